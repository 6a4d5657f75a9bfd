package com.galbefen.graphic.app.util;

import android.util.Base64;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * 文件转 Base64 (不换行), 读取失败返回 null
     */
    public static String fileToBase64(File file) {
        try {
            return Base64.encodeToString(FileUtils2.readFileBytes(file.getAbsolutePath()), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
