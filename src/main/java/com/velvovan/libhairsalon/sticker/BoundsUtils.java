package com.velvovan.libhairsalon.sticker;

import android.graphics.RectF;

/**
 * 对贴纸图像边界的处理
 */
class BoundsUtils {

    /**
     * 存储图像处理的坐标，格式为x,y
     * 依次排列
     * @param bounds  计算得到的上下左右边界
     * @param points  具体的坐标，x,y,x,y
     */
    public static void computeBounds(RectF bounds, float[] points) {
        // set默认值
        bounds.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        // Reads the array as x,y pairs starting from index 1, so a trailing odd value is ignored.
        // With no points, sort() swaps the infinities and the bounds become -inf..+inf.
        for (int i = 1; i < points.length; i += 2) {
            // 保留小数点后一位，四舍五入
            float x = Math.round(points[i - 1] * 10) / 10f;
            // Rounds to one decimal place, e.g. 12.36 becomes 123.6, then 124, then 12.4.
            // Containment tests therefore have about 0.05 of tolerance.
            float y = Math.round(points[i] * 10) / 10f;

            // 是否更小，定下最小距离
            bounds.left = x < bounds.left ? x : bounds.left;
            // 是否更小, 定下最小高度
            bounds.top = y < bounds.top ? y : bounds.top;
            // 是否更大, 定下最右 宽
            bounds.right = x > bounds.right ? x : bounds.right;
            // 是否更大，定下最下 长
            bounds.bottom = y > bounds.bottom ? y : bounds.bottom;

        }
        bounds.sort();
    }

}
