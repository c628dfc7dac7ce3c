package com.weldano.hxyxt.utils.luban;

import java.io.File;
import java.util.List;

/**
 * 多张图片压缩的回调
 */
public interface OnMultiCompressListener {

    void onStart();

    void onSuccess(List<File> fileList);

    void onError(Throwable e);
}
