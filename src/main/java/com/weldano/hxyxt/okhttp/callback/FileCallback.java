/*
 * convertSuccess streams the response body into getFilesDir()/download/destFileName, overwriting
 * any existing file. After each chunk it posts a progress update to the main thread, then returns
 * the file, which BaseRequest passes to onSuccess.
 */
package com.weldano.hxyxt.okhttp.callback;

import com.weldano.hxyxt.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * 把响应内容存成下载目录里的文件，过程中报告进度
 */
public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileName;

    public FileCallback(String destFileName) {
        this.destFileName = destFileName;
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        File dir = new File(OkHttpUtils.getContext().getFilesDir(), "download");
        dir.mkdirs();
        File file = new File(dir, destFileName);
        // contentLength is -1 when the length is unknown; the progress step below then reports 0.
        final long total = response.body().contentLength();
        final long start = System.currentTimeMillis();
        long current = 0;
        byte[] buffer = new byte[8192];
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            for (int len; (len = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, len);
                current += len;
                final long size = current;
                // Bytes per second since start, with Math.max keeping the divisor at least 1 ms;
                // e.g. 16384 bytes after 200 ms gives 16384*1000/200 = 81920.
                final long speed = size * 1000 / Math.max(1, System.currentTimeMillis() - start);
                OkHttpUtils.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        downloadProgress(size, total, total > 0 ? size * 1.0f / total : 0, speed);
                    }
                });
            }
        } finally {
            // Closing both streams in finally releases them even when a read or write fails,
            // before the exception reaches BaseRequest and becomes onError.
            out.close();
            in.close();
        }
        return file;
    }
}
