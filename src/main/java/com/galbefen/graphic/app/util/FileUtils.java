/*
 * Static helpers for files, time and clicks: reading a file as bytes or Base64, copying, deleting,
 * clearing cache directories, choosing a storage path, formatting the current time, and debouncing
 * clicks. lastClickTime is the only state shared between calls.
 */
package com.galbefen.graphic.app.util;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.jess.arms.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {

    /**
     * Starts at 0, so the first isClickAllowed call always passes.
     */
    private static long lastClickTime = 0L;
    public static boolean deleteFile(String filePath) {
        LogUtils.debugInfo("FileUtil", "deleteSingleFile: 删除啦啦啦啦啦啦");
        File file = new File(filePath);
        // Short-circuits, so a missing path or a directory returns false without deleting
        // anything.
        return file.exists() && file.isFile() && file.delete();
    }


    /**
     * 日期转时间戳
     * @param date
     * @return 秒级时间戳
     */
    public static long dateToTimestamp(String date) {
        // Null, empty or blank input gives 0, the same result as an unparsable string.
        if (date == null || date.trim().equals("")) {
            return 0;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Milliseconds divided by 1000 truncate to whole seconds; the text is read in the
            // device's default time zone.
            return dateFormat.parse(date).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * @return 时间戳
     */
    public static String getTimestampName() {
        // Millisecond precision gives a 17-digit name, but two calls in the same millisecond
        // produce the same name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date date = new Date(System.currentTimeMillis());

        return  sdf.format(date);
    }

    // 文件转字节
    public static byte[] readFileBytes(String filePath) throws IOException {

        File file = new File(filePath);
        if (!file.exists()) {
            throw new FileNotFoundException(filePath);
        }

        // The output buffer is sized to the file length up front, so it need not grow while
        // reading.
        ByteArrayOutputStream bos = new ByteArrayOutputStream((int) file.length());
        BufferedInputStream in = null;

        try {
            in = new BufferedInputStream(new FileInputStream(file));
            byte[] buf = new byte[1024];
            int len;
            // Reads up to 1024 bytes per pass until read returns -1 at end of file.
            while ((len = in.read(buf, 0, buf.length)) != -1) {
                bos.write(buf, 0, len);
            }
            return bos.toByteArray();
        } finally {
            // A failure closing the input is only printed, so it cannot replace the returned
            // bytes; closing a ByteArrayOutputStream has no effect.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            bos.close();
        }
    }

    /**
     * 判断一个文件是否存在
     * @param filePath 本地文件路径
     * @return true:存在，否则不存在
     */
    public static boolean fileExists(String filePath){

        File file = new File(filePath);
        // exists is also true for directories, not only files.
        if(file.exists()) {
            return true;
        }

        return false;
    }


    /**
     * 复制文件
     * @param sourceFile 原文件
     * @param targetFile 复制到哪里
     * @return 复制是否成功
     */
    public static boolean copyFile(String sourceFile, String targetFile) {
        try {
            File file = new File(sourceFile);

            // 文件是否存在，是否为文件，是否可读
            if (file.exists() && file.isFile() && file.canRead()) {
                // An existing target is overwritten. On an exception partway through, both
                // streams are closed and false is returned.
                try (FileInputStream inStream = new FileInputStream(sourceFile);
                     FileOutputStream outStream = new FileOutputStream(targetFile)) {
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = inStream.read(buffer)) != -1) {
                        outStream.write(buffer, 0, len);
                    }
                    outStream.flush();
                }
                // Reached only after both streams have closed without error.
                return true;
            }
            // A missing, non-regular or unreadable source returns false without touching the
            // target.
            return false;
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true when at least 1000 ms have passed since the last call,
     * meaning the click is allowed. Every call resets the timer, even a rejected one.
     */
    public static boolean isClickAllowed() {
        long curClickTime = System.currentTimeMillis();  //当前点击时间
        // For example, with calls at 5000 and 5600 ms the gap is 600, so the second is rejected
        // and the timer moves to 5600. A call at 6400 ms is then rejected too (a gap of 800), even
        // though 1400 ms have passed since the last allowed click.
        boolean isAllowed = curClickTime - lastClickTime >= 1000;   //与上一次点击时间差
        lastClickTime = curClickTime;
        return isAllowed;
    }

    public static String getCurrentDateTime() {
        // Uses the same pattern dateToTimestamp parses, so its output can be fed back to it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());

        return  sdf.format(date);
    }

    public static String getStoragePath(@NonNull Context context, @NonNull String type) {
        // Prefers the app-specific external directory for type while storage is mounted. Otherwise
        // it returns a type-named subfolder of internal files, a path this method does not create.
        File appExternalDir = context.getExternalFilesDir(type);
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)
                && appExternalDir != null) {
            return appExternalDir.getAbsolutePath();
        }
        return context.getFilesDir() + File.separator + type;
    }

    public static void clearCache(@NonNull Context context) {
        deleteRecursively(context.getCacheDir());
        // The external cache is cleared only while external storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    private static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            // Children are deleted depth-first, and the first failure stops the walk with false,
            // leaving the remaining entries in place.
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // Then removes dir itself, which is the only step for a plain file. clearCache therefore
        // deletes the cache directories themselves, not just their contents.
        return dir.delete();
    }

    /**
     * 文件转 Base64 (不换行), 读取失败返回 null
     */
    public static String fileToBase64(File file) {
        try {
            // NO_WRAP yields a single line with no newlines. A missing file throws
            // FileNotFoundException, which is caught as IOException and gives null.
            return Base64.encodeToString(FileUtils.readFileBytes(file.getAbsolutePath()), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
