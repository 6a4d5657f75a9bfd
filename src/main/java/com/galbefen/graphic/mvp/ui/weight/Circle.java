/*
 * Draws a round color swatch with a thin gray ring, centered in the view and sized to its shorter
 * side.
 */
package com.galbefen.graphic.mvp.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 颜色选择列表中的圆形色块, 带一圈灰色描边 (白色也能看清)
 */
public class Circle extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Circle(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);
        strokePaint.setColor(Color.GRAY);
    }

    public void setColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The 2 px stroke straddles the circle's edge by 1 px, so 1 is taken off the radius to
        // keep the ring inside the view. For example, a 40×30 view gives radius 14 at (20, 15).
        float radius = Math.min(getWidth(), getHeight()) / 2f - 1;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, fillPaint);
        // The ring is drawn after the fill so it sits on top of the fill's edge.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, strokePaint);
    }
}
