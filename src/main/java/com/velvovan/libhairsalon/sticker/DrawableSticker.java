/*
 * Sticker that draws a Drawable at its intrinsic size, transformed by the sticker's own matrix.
 */
package com.velvovan.libhairsalon.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * 以 Drawable 作为内容的贴纸，按自身的变换矩阵绘制
 */
public class DrawableSticker extends Sticker {

    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds are set once from the intrinsic size. A drawable with no intrinsic size reports
        // -1 for it.
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // save and restore limit the sticker's matrix to this drawing, so later stickers start
        // from the untouched canvas.
        canvas.concat(getMatrix());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }
}
