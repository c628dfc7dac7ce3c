/*
 * Compresses a batch of image files on a background thread and reports the result on the main
 * looper. The builder calls only store settings, and launch does the work. For each file, compress
 * picks a power-of-two sample size that brings the longer side to 1280 or less. It then lowers
 * JPEG quality in steps of 10 until the output fits maxSize KB or quality reaches 10, and writes
 * it under the cache dir's "luban" folder. Input files are never modified.
 */
package com.weldano.hxyxt.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传前压缩图片：边长缩到不超过 1280，再降 JPEG 质量直到不超过 maxSize KB，写进缓存目录。
 * 用法：Luban.get(context).load(files).setMaxSize(kb).putGear(gear).launch(listener)
 */
public class Luban {

    private static final int MAX_SIDE = 1280;

    private final File cacheDir;
    private List<File> files;
    /**
     * Default limit is 200 KB, which is 204800 bytes, used when setMaxSize is not called.
     */
    private int maxSize = 200;

    private Luban(Context context) {
        cacheDir = new File(context.getCacheDir(), "luban");
    }

    public static Luban get(Context context) {
        return new Luban(context);
    }

    public Luban load(List<File> files) {
        this.files = files;
        return this;
    }

    /** 压缩后的最大大小，单位 KB */
    public Luban setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /** 压缩档位：这里只有一种压缩方式，档位不起作用 */
    public Luban putGear(int gear) {
        return this;
    }

    /** 在后台线程压缩，结果回到主线程 */
    public void launch(final OnMultiCompressListener listener) {
        // Captured before the worker thread starts, so results are posted to the main thread
        // whatever thread called launch.
        final Handler main = new Handler(Looper.getMainLooper());
        // onStart runs synchronously on the calling thread, before any file is touched.
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<File> result = new ArrayList<>();
                    // Files are processed in order; the first IOException aborts the batch, so
                    // onSuccess is never called with a partial list.
                    for (File file : files) {
                        result.add(compress(file));
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private File compress(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only pass fills outWidth and outHeight without allocating pixels; for an
        // unreadable file they stay non-positive, the loop below does not run, and the full decode
        // returns null.
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        // Doubles until the longer side divided by the sample size is at most 1280; for example,
        // 4000x3000 goes 1 to 2 (2000) to 4 (1000), which decodes to about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + file);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        // Quality runs 90, 80, and so on down to 10; at 10 the loop stops even if the output is
        // still over the limit, so maxSize is not guaranteed.
        while (bytes.size() > maxSize * 1024 && quality > 10) {
            bytes.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        cacheDir.mkdirs();
        // A millisecond timestamp prefix plus the original name keeps outputs distinct, and ".jpg"
        // is appended even when the name already has an extension.
        File out = new File(cacheDir, System.currentTimeMillis() + "_" + file.getName() + ".jpg");
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bytes.writeTo(stream);
        } finally {
            stream.close();
        }
        return out;
    }
}
