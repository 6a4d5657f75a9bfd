/*
 * Base for stickers: subclasses supply the size and the drawing, while this class keeps a
 * transform matrix and two flip flags and uses them to hit-test touches. Corners in sticker space
 * come from the width, height and flips. They are mapped through the matrix, then rotated back by
 * the matrix's own rotation, so a plain axis-aligned box can test a touch point that gets the same
 * rotation. The scratch arrays are fields reused by every call, so two calls running at once on
 * one sticker would overwrite each other's data.
 */
package com.velvovan.libhairsalon.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * 贴纸的基类，保存变换矩阵和翻转状态
 */
public abstract class Sticker {

    /**
     * Scratch buffers shared by getMatrixValue and containsPoint; what they hold is only valid
     * during one call.
     */
    private final float[] matrixValues = new float[9];
    private final float[] rotatedCorners = new float[8];
    private final float[] touchPoint = new float[2];
    private final float[] corners = new float[8];
    private final float[] transformedCorners = new float[8];
    private final RectF bounds = new RectF();

    private boolean flipHorizontal;
    private boolean flipVertical;

    private final Matrix matrix = new Matrix();

    public Sticker setFlipHorizontal(boolean flipHorizontal) {
        this.flipHorizontal = flipHorizontal;
        return this;
    }

    public Sticker setFlipVertical(boolean flipVertical) {
        this.flipVertical = flipVertical;
        return this;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public boolean isFlipHorizontal() {
        return flipHorizontal;
    }

    public boolean isFlipVertical() {
        return flipVertical;
    }

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();
    public abstract int getHeight();

    public void release() {}

    float getAspectRatio() {
        return getWidth() / (float) getHeight();
    }

    /**
     * Copies the values into the sticker's own matrix, so later changes to the argument do not
     * move the sticker.
     */
    public Sticker setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    public void mapPoints(float[] dst, float[] src) {
        matrix.mapPoints(dst, src);
    }

    /**
     * Writes four corners as x,y pairs into dst, which needs at least 8 slots, in the order
     * top-left, top-right, bottom-left, bottom-right of the drawn image. A flip swaps the
     * coordinates: with a horizontal flip on a 100x50 sticker, the first corner is (100,0) instead
     * of (0,0).
     */
    public void computeCorners(float[] dst) {
        if (!flipHorizontal) {
            if (!flipVertical) {
                dst[0] = 0.0f;
                dst[1] = 0.0f;
                dst[2] = getWidth();
                dst[3] = 0.0f;
                dst[4] = 0.0f;
                dst[5] = getHeight();
                dst[6] = getWidth();
                dst[7] = getHeight();
            } else {
                dst[0] = 0.0f;
                dst[1] = getHeight();
                dst[2] = getWidth();
                dst[3] = getHeight();
                dst[4] = 0.0f;
                dst[5] = 0.0f;
                dst[6] = getWidth();
                dst[7] = 0.0f;
            }
        } else {
            if (!flipVertical) {
                dst[0] = getWidth();
                dst[1] = 0.0f;
                dst[2] = 0.0f;
                dst[3] = 0.0f;
                dst[4] = getWidth();
                dst[5] = getHeight();
                dst[6] = 0.0f;
                dst[7] = getHeight();
            } else {
                dst[0] = getWidth();
                dst[1] = getHeight();
                dst[2] = 0.0f;
                dst[3] = getHeight();
                dst[4] = getWidth();
                dst[5] = 0.0f;
                dst[6] = 0.0f;
                dst[7] = 0.0f;
            }
        }
    }

    /**
     * 将中心点填充到center 中
     */
    public void getCenter(PointF center) {
        float x = getWidth() * 1.0f / 2.0f;
        float y = getHeight() * 1.0f / 2.0f;
        center.set(x, y);
    }

    /**
     * 已知图片的宽高和matrix 获取该贴纸的变换后的中心
     */
    public void mapCenter(PointF center, float[] point, float[] temp) {
        // Maps the untransformed center through the matrix; point and temp are arrays of at least
        // two floats supplied by the caller, and center ends up in view coordinates.
        getCenter(center);
        point[0] = center.x;
        point[1] = center.y;
        mapPoints(temp, point);
        center.set(temp[0], temp[1]);


    }


    /**
     * For a rotation by θ, possibly with uniform scale, skew-x holds -sin θ and scale-x holds cos
     * θ, so negating atan2 gives θ back. For a 90° rotation, skew-x is -1 and scale-x is 0, atan2
     * gives -90, and the result is 90.
     */
    public float calculateRotation(Matrix matrix) {
        return (float) Math.toDegrees(-Math.atan2(getMatrixValue(matrix, Matrix.MSKEW_X), getMatrixValue(matrix, Matrix.MSCALE_X)));
    }



    public float getMatrixValue(Matrix matrix, int valueIndex) {
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    /**
     * point is in view coordinates. The mapped corners and the touch are both rotated by minus the
     * sticker's rotation, which turns the rotated box back into an axis-aligned one.
     * RectF.contains then tests the sticker's true outline rather than its larger outer box.
     */
    public boolean containsPoint(float[] point) {
        Matrix tempMatrix = new Matrix();
        tempMatrix.setRotate(-getRotation());

        computeCorners(corners);
        mapPoints(transformedCorners, corners);
        tempMatrix.mapPoints(rotatedCorners, transformedCorners);

        tempMatrix.mapPoints(touchPoint, point);

        BoundsUtils.computeBounds(bounds, rotatedCorners);

        return bounds.contains(touchPoint[0], touchPoint[1]);

    }

    public float getRotation() {
        return calculateRotation(matrix);
    }


}
