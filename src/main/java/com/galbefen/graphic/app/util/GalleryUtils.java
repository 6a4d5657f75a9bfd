package com.galbefen.graphic.app.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jess.arms.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GalleryUtils {
    public static String getFirstImagePath(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1; the grant result goes to the Activity's onRequestPermissionsResult,
            // not back to this method.
            ActivityCompat.requestPermissions(activity, new String[]
                    {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            List<String> imgUrlList = getGalleryPhotos(activity.getContentResolver());
            LogUtils.debugInfo("tgw所有图片地址","initAbbreviation: "+imgUrlList.toString());
            // Returns the newest image; an empty gallery falls through to null, the same as a
            // missing permission.
            if (imgUrlList != null && !imgUrlList.isEmpty()) {
                String img = imgUrlList.get(0);
                LogUtils.debugInfo("TAG","initData2323232323: " + img);
                return img;
            }
        }

        return null;
    }

    public static ArrayList<String> getGalleryPhotos(ContentResolver contentResolver) {
        ArrayList<String> galleryList = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
        // Sorted by _ID ascending, then reversed below so the newest-inserted image comes
        // first. The cursor is closed when the block ends, also on an exception.
        try (Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media._ID)) {
            // A null cursor, zero rows or an exception all leave the list empty rather than
            // failing.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext())
                {
                    String imageLocation = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    imageLocation = "file://" + imageLocation;
                    LogUtils.debugInfo("tgw5","getGalleryPhotos: "+imageLocation);
                    galleryList.add(imageLocation);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Collections.reverse(galleryList);
        return galleryList;
    }
}
