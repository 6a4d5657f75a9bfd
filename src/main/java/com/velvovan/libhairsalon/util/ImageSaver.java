/*
 * Writes a Bitmap into shared media storage and reports the outcome through SaveCallback. save
 * first inserts a MediaStore row named by the constructor's fileName under Pictures/folderName,
 * then opens that row's stream and compresses the bitmap into it. From Android 10 the row carries
 * a RELATIVE_PATH. On earlier versions the code creates the folder itself and sets an absolute
 * DATA path. Failures in inserting, opening or writing go to onError.
 */
package com.velvovan.libhairsalon.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaver {

    /**
     * Type codes read by insertMediaUri to choose the folder and collection; save always passes
     * typeImage.
     */
    public static int typeImage = 1;
    public static int typeAudio = 2;
    public static int typeVideo = 3;
    static String folderName = "Remove_watermark_in_seconds";
    SaveCallback callback;
    private String fileName;

    public ImageSaver(String fileName, SaveCallback callback) {
        this.callback = callback;
        this.fileName = fileName;
    }

    public void save(Context context, Bitmap bitmap, String mime, Bitmap.CompressFormat compressFormat) {
        Uri insertUri = insertMediaUri(context, typeImage, mime);
        if (insertUri == null) {
            callback.onError("路径出错");
            return;
        }
        OutputStream os = null;
        try {
            os = context.getContentResolver().openOutputStream(insertUri);
        } catch (FileNotFoundException e) {
            callback.onError(e.getMessage());
            return;
        }
        if (os != null) {
            // Quality 100 affects lossy formats only. Success is reported only when encoding and
            // closing, which writes the last bytes, both succeed.
            boolean saved = bitmap.compress(compressFormat, 100, os);
            try {
                os.close();
            } catch (IOException e) {
                saved = false;
            }
            if (saved) {
                // 你可以通知用户图片已保存成功
                callback.onSuccess("");
            } else {
                callback.onError("图片保存失败");
            }
        }
    }

    /**
     * Returns null for an unknown type, or when the resolver insert yields null, and save reports
     * null as a path error. The folder is nested under the standard directory, so images go to
     * Pictures/Remove_watermark_in_seconds.
     */
    private Uri insertMediaUri(Context context, int type, String mime) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        String relativePath;
        if (typeAudio == type) {
            relativePath = Environment.DIRECTORY_MUSIC;
        } else if (typeVideo == type) {
            relativePath = Environment.DIRECTORY_MOVIES;
        } else if (typeImage == type) {
            relativePath = Environment.DIRECTORY_PICTURES;
        } else {
            return null;
        }
        //Android10以上使用MediaStore相册
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath + "/" + folderName);
        } else {
            //Android10以下使用绝对路径
            //获得被管理用户的目录  /storage/emulated/0
            String path = Environment.getExternalStorageDirectory().getPath();
            //自己需要的文件夹目录
            String filePath = path + "/" + relativePath + "/" + folderName + "/";
            File folder = new File(filePath);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // For example, a fileName of a.png gives external storage path + /Pictures/ +
            // folderName + /a.png.
            values.put(MediaStore.MediaColumns.DATA, filePath + fileName);
        }
        Uri contentUri;
        if (typeAudio == type) {
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else if (typeVideo == type) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (typeImage == type) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        // The insert only creates the row; save writes the bytes later through openOutputStream on
        // the returned Uri.
        return context.getContentResolver().insert(contentUri, values);
    }


    public interface SaveCallback {
        /**
         * save calls this with an empty string, not with a file path.
         */
        void onSuccess(String path);

        void onError(String error);
    }

}
