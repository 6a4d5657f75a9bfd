/*
 * Reads the rotation stored in a JPEG's EXIF data straight from bytes in memory.
 */
package com.galbefen.graphic.app.util;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * 读取 JPEG 的 EXIF 方向, 返回需要旋转的角度 (0/90/180/270)
     */
    public static int getRotation(byte[] jpeg) {
        try {
            // getRotationDegrees converts the orientation tag to clockwise degrees; a missing tag
            // gives 0, as does unreadable data via the catch below.
            return new ExifInterface(new ByteArrayInputStream(jpeg)).getRotationDegrees();
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
