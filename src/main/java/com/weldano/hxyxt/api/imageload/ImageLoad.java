/*
 * Loads images with Glide into an ImageView or a caller's SimpleTarget, through one instance that
 * getInstance creates on first use. The string-address overloads first resolve the address with
 * getUrlToUri, which picks a server, web or local-file Uri. They then run the same Glide chain:
 * static bitmap, source-only disk caching, placeholder and error images, no animation and center
 * crop. The File overload skips address resolution, and clearCache empties Glide's memory and disk
 * caches.
 */
package com.weldano.hxyxt.api.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.utils.log.MyLog;

import java.io.File;

/**
 * 加载图片帮助类
 */
public class ImageLoad {
    /**
     * Set on the first getInstance call and returned from then on; the class keeps no other state.
     */
    private static ImageLoad instance = null;

    private ImageLoad() {
    }

    public static ImageLoad getInstance() {
        if (instance == null)
            instance = new ImageLoad();
        return instance;
    }

    /**
     * 使用Glide加载到自定义目标，可设置占位图和错误图
     */
    public void displayImage(Context context, SimpleTarget<Bitmap> target, String url, int placeHolder, int errorImage) {

        // An empty or null url yields a null uri, and then this overload starts no request and
        // does nothing with the target.
        Uri uri = getUrlToUri(url);
        if (uri != null) {
            Glide.with(context)
                    .load(uri).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(placeHolder)
                    .error(errorImage)
                    .dontAnimate()
                    .centerCrop()
                    .into(target);
        }
    }

    /**
     * 根据图片地址确定最终uri
     */
    private static Uri getUrlToUri(String url) {
        Uri uri = null;
        // TextUtils.isEmpty counts both null and "" as empty, so either one yields no Uri.
        if (TextUtils.isEmpty(url)) {
            uri = null;
        } else if (url.startsWith("http") || url.startsWith("resources")) {
            // Example: "resources/a.png" becomes ApiConstants.API_URL + "resources/a.png", while
            // an address starting with "http" is parsed unchanged.
            if (url.startsWith("resources")) {
                uri = Uri.parse(ApiConstants.API_URL + url);
            } else {
                uri = Uri.parse(url);
            }
        } else {
            File imageFile = new File(url);
            if (imageFile.exists()) {
                uri = Uri.fromFile(imageFile);
            } else {
                uri = Uri.parse(url);
            }
        }
        return uri;
    }

    /**
     * 使用Glide加载图片，地址为空时显示占位图
     */
    public void displayImage(Context context, final ImageView imageView, String url, int placeHolder, int errorImage) {
        Uri uri = getUrlToUri(url);

        // With no resolvable address the placeholder is set directly and no Glide request is
        // started.
        if (uri == null) {
            imageView.setImageResource(placeHolder);
        } else {
            MyLog.i(url);
            Glide.with(context)
                    .load(uri).asBitmap()//asBitmap静态图
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)// 本地存储 RESOURCE 本地会仅仅只存储处理好的图片, SOURCE 只存储远程服务器的图片
                    .placeholder(placeHolder)// 占位图
                    .error(errorImage)// 错误占位图
                    .dontAnimate()// 禁止动画
                    .centerCrop()
                    .into(imageView);
        }
    }

    /**
     * 使用Glide加载本地图片文件
     */
    public void displayImage(Context context, ImageView imageView, File file, int placeHolder, int errorImage) {
        // The file goes to Glide without an existence check.
        Glide.with(context)
                .load(file).asBitmap()//asBitmap静态图
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)// 本地存储 RESOURCE 本地会仅仅只存储处理好的图片, SOURCE 只存储远程服务器的图片
                .placeholder(placeHolder)// 占位图
                .error(errorImage)// 错误占位图
                .dontAnimate()// 禁止动画
                .centerCrop()
                .into(imageView);
    }

    /**
     * Glide requires clearMemory on the main thread, so this must be called from there; the disk
     * clear runs on a new thread that the caller does not wait for.
     */
    public void clearCache(final Context context) {
        Glide.get(context).clearMemory();
        // 磁盘缓存需在后台线程清除
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }
}
