/*
 * Launches the camera and turns album or camera results into a centre-cropped bitmap at a given
 * aspect ratio. getByCamera registers an empty image entry in the media store, saves its uri in
 * SharedPreferences and asks the camera to write there. onActivityResult reads that saved uri back
 * when the camera result has no Bitmap under the "data" extra. getUriPath turns either kind of uri
 * into a file path for BitmapFactory. onActivityResult then saves the crop as a JPEG and records
 * its path in the static filePath, which every call that succeeds overwrites.
 */
package com.weldano.hxyxt.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.weldano.hxyxt.base.app.AppPopupWindow;
import com.weldano.hxyxt.utils.util.SharedpreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照、相册选图：拍照的图片先在媒体库登记，地址记在 SP_SETTING 的 photouri 下，结果回到请求码 102。
 */
public class SelectPicUtil {

    /** onActivityResult 最后存下的图片路径 */
    public static String filePath;

    /** 打开相机，照片写进媒体库新登记的地址 */
    public static void getByCamera(Activity activity) {
        // Empty ContentValues still creates a row, and its uri becomes the camera's output target.
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        // The uri string is persisted so that onActivityResult can find the photo, because the
        // camera result may not carry it.
        SharedpreferencesUtil.write(activity.getApplicationContext(), "SP_SETTING", "photouri", String.valueOf(uri));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, AppPopupWindow.REQUEST_CAMERA);
    }

    /** 文件地址取路径；媒体库地址查它的 DATA 列 */
    public static String getUriPath(Context context, Uri uri) {
        // A file uri already holds the path; any other scheme is looked up in the DATA column, and
        // an empty or null cursor falls back to uri.getPath().
        if (!"file".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) return cursor.getString(0);
                } finally {
                    cursor.close();
                }
            }
        }
        return uri.getPath();
    }

    /**
     * 相册（101）或拍照（102）的结果：取图片中间按 ratio（如 "16:9"）的宽高比裁下，存为文件（filePath），
     * 返回裁好的图；没有图片时 null。
     */
    public static Bitmap onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, String ratio) {
        // Cancelled or failed results return null before anything is decoded, and filePath keeps
        // its previous value.
        if (resultCode != Activity.RESULT_OK) return null;
        Bitmap source = null;
        if (requestCode == AppPopupWindow.REQUEST_ALBUM && data != null && data.getData() != null) {
            source = BitmapFactory.decodeFile(getUriPath(activity, data.getData()));
        } else if (requestCode == AppPopupWindow.REQUEST_CAMERA) {
            // A Bitmap under the "data" extra takes precedence over the saved photouri.
            if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                source = (Bitmap) data.getExtras().get("data");
            } else {
                String photouri = SharedpreferencesUtil.readString(activity.getApplicationContext(), "SP_SETTING", "photouri");
                if (photouri != null) source = BitmapFactory.decodeFile(getUriPath(activity, Uri.parse(photouri)));
            }
        }
        if (source == null) return null;
        // ratio must be two numbers joined by ':'; any other shape makes split or parseFloat
        // throw.
        String[] wh = ratio.split(":");
        float aspect = Float.parseFloat(wh[0]) / Float.parseFloat(wh[1]);
        // The crop width is capped by the source height times the aspect ratio, and the height is
        // then derived from it. For example, 4000x3000 with "16:9" gives w=min(4000,5333)=4000 and
        // h=min(3000,2250)=2250, at offset (0,375); "1:1" gives a 3000x3000 crop at offset
        // (500,0).
        int w = Math.min(source.getWidth(), Math.round(source.getHeight() * aspect));
        int h = Math.min(source.getHeight(), Math.round(w / aspect));
        Bitmap bitmap = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        File file = new File(activity.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        // If the write fails the method returns null and filePath is left unchanged.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        filePath = file.getPath();
        return bitmap;
    }
}
