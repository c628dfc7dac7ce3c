package com.weldano.hxyxt.utils.luban;

import android.content.Context;

import java.io.File;
import java.util.List;

/**
 * 图片压缩（最简版本：不压缩，原样交回所给的图片）
 */
public class Luban {

    private List<File> files;

    public static Luban get(Context context) {
        return new Luban();
    }

    public Luban load(List<File> files) {
        this.files = files;
        return this;
    }

    public Luban setMaxSize(int maxSize) {
        return this;
    }

    public Luban putGear(int gear) {
        return this;
    }

    public void launch(OnMultiCompressListener listener) {
        listener.onStart();
        listener.onSuccess(files);
    }
}
