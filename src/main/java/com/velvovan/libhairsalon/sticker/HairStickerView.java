/*
 * Holds a list of stickers drawn in insertion order and lets the user select, drag, scale, rotate
 * and delete them by touch. Each sticker carries its own matrix. A gesture copies that matrix into
 * downMatrix when it starts, and each move rebuilds the matrix from the copy plus the total change
 * since then, so errors do not add up. Touch-down goes to the StickerTouchListener, and the view
 * keeps the gesture only if mode is no longer MODE_NONE afterwards, which handleTouchDown does on
 * a hit. The selected sticker gets a white outline and a red delete button at its first mapped
 * corner.
 */
package com.velvovan.libhairsalon.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 发型贴纸视图：单指拖动当前贴纸，双指缩放和旋转，点选中贴纸左上角的删除按钮移除它。
 * 没有点到贴纸的触摸不消费，交给下面的视图（如头像）。
 */
public class HairStickerView extends View {

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;
    private static final int MODE_DELETE = 3;
    /**
     * In view pixels. The same value sets the drawn button's size and the tap area for deleting.
     */
    private static final float DELETE_RADIUS = 30f;

    /**
     * List order is drawing order: the last sticker is drawn on top and is hit-tested first.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final StickerTouchListener touchListener = new DefaultStickerTouchListener();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Four corners as x,y pairs, reused on every draw and touch to avoid allocating.
     */
    private final float[] corners = new float[8];
    private final float[] mappedCorners = new float[8];
    /**
     * The selected sticker's matrix when the current gesture started; moves are applied on top of
     * this copy.
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * Scratch matrix reused for each move. It is passed to the sticker in setMatrix.
     */
    private final Matrix moveMatrix = new Matrix();
    /**
     * Zoom pivot, fixed at the midpoint of the two fingers when the second finger goes down.
     */
    private final PointF midPoint = new PointF();

    private Sticker currentSticker;
    private OnStickerOperationListener onStickerOperationListener;
    private int mode = MODE_NONE;
    private float downX;
    private float downY;
    private float oldDistance;
    private float oldRotation;

    public HairStickerView(Context context) {
        this(context, null);
    }

    public HairStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        deletePaint.setColor(Color.RED);
        deletePaint.setStrokeWidth(4f);
    }

    public void addSticker(Sticker sticker) {
        Matrix matrix = new Matrix();
        // Before layout, or for a sticker with no size, the matrix stays identity and the sticker
        // sits at the top-left corner.
        if (getWidth() > 0 && getHeight() > 0 && sticker.getWidth() > 0 && sticker.getHeight() > 0) {
            // Fits the sticker inside the view without enlarging it, then centers it. For example,
            // a 2160×1000 sticker in a 1080×1920 view gets scale 0.5 and an offset of (0, 710).
            float scale = Math.min(1f, Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()));
            matrix.postScale(scale, scale);
            matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        }
        sticker.setMatrix(matrix);
        stickers.add(sticker);
        // The newly added sticker becomes the selected one.
        currentSticker = sticker;
        invalidate();
    }

    public void unselectSticker() {
        // Only clears the selection; the sticker stays in the list and is still drawn.
        currentSticker = null;
        invalidate();
    }

    public boolean hasNoSticker() {
        return stickers.isEmpty();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null) {
            currentSticker.computeCorners(corners);
            currentSticker.mapPoints(mappedCorners, corners);
            // 角点顺序：左上、右上、左下、右下
            canvas.drawLine(mappedCorners[0], mappedCorners[1], mappedCorners[2], mappedCorners[3], borderPaint);
            canvas.drawLine(mappedCorners[2], mappedCorners[3], mappedCorners[6], mappedCorners[7], borderPaint);
            canvas.drawLine(mappedCorners[6], mappedCorners[7], mappedCorners[4], mappedCorners[5], borderPaint);
            canvas.drawLine(mappedCorners[4], mappedCorners[5], mappedCorners[0], mappedCorners[1], borderPaint);
            float x = mappedCorners[0];
            float y = mappedCorners[1];
            canvas.drawCircle(x, y, DELETE_RADIUS, deletePaint);
            // The paint turns white for the cross and is set back to red afterwards, so the next
            // frame's circle is red again.
            deletePaint.setColor(Color.WHITE);
            canvas.drawLine(x - DELETE_RADIUS / 2, y - DELETE_RADIUS / 2, x + DELETE_RADIUS / 2, y + DELETE_RADIUS / 2, deletePaint);
            canvas.drawLine(x - DELETE_RADIUS / 2, y + DELETE_RADIUS / 2, x + DELETE_RADIUS / 2, y - DELETE_RADIUS / 2, deletePaint);
            deletePaint.setColor(Color.RED);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchListener.onTouchDown(this, event);
                // Returning false when nothing was hit means the rest of this gesture is not
                // delivered here and goes to the views below.
                return mode != MODE_NONE;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Zoom starts only when the second finger lands on a selected sticker; a third
                // finger does not restart it.
                if (currentSticker != null && event.getPointerCount() == 2) {
                    oldDistance = distance(event);
                    oldRotation = rotation(event);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    // Snapshots the matrix again, so the zoom builds on wherever the drag left the
                    // sticker.
                    downMatrix.set(currentSticker.getMatrix());
                    mode = MODE_ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                touchListener.onTouchMove(this, event);
                handleTouchMove(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the zoom, and the finger still down does not go back
                // to dragging.
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_UP:
                touchListener.onTouchUp(this, event);
                mode = MODE_NONE;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 按下：点到删除按钮则移除当前贴纸；否则选中最上层被点到的贴纸并开始拖动
     */
    public void handleTouchDown(MotionEvent event) {
        // Reset first, so a tap on empty space leaves mode at MODE_NONE and the gesture is passed
        // on.
        mode = MODE_NONE;
        downX = event.getX();
        downY = event.getY();
        if (currentSticker != null) {
            currentSticker.computeCorners(corners);
            currentSticker.mapPoints(mappedCorners, corners);
            // The delete button is checked before any selection, so it wins even where it overlaps
            // another sticker.
            if (Math.hypot(downX - mappedCorners[0], downY - mappedCorners[1]) <= DELETE_RADIUS) {
                stickers.remove(currentSticker);
                currentSticker.release();
                currentSticker = null;
                // A mode other than MODE_NONE makes the view keep the gesture, so the tap does not
                // reach the views below. Moves do nothing because no sticker is selected.
                mode = MODE_DELETE;
                invalidate();
                return;
            }
        }
        float[] point = new float[]{downX, downY};
        // Searches from the top sticker down. If nothing is hit, the previous selection stays as
        // it is.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).containsPoint(point)) {
                currentSticker = stickers.get(i);
                downMatrix.set(currentSticker.getMatrix());
                mode = MODE_DRAG;
                invalidate();
                return;
            }
        }
    }

    private void handleTouchMove(MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        if (mode == MODE_DRAG) {
            moveMatrix.set(downMatrix);
            // Offset from the touch-down point, added to the starting matrix, not to the previous
            // move.
            moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
            currentSticker.setMatrix(moveMatrix);
            invalidate();
        } else if (mode == MODE_ZOOM && event.getPointerCount() >= 2 && oldDistance > 0) {
            // For example, fingers 100 px apart at the start and 150 px now give a scale of 1.5
            // about the fixed midpoint.
            float scale = distance(event) / oldDistance;
            moveMatrix.set(downMatrix);
            moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
            // A jump of 360° in atan2's -180..180 range gives the same rotation, so the sticker
            // does not visibly flip when the angle crosses that edge.
            moveMatrix.postRotate(rotation(event) - oldRotation, midPoint.x, midPoint.y);
            currentSticker.setMatrix(moveMatrix);
            invalidate();
        }
    }

    private float distance(MotionEvent event) {
        // Uses only pointers 0 and 1.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private float rotation(MotionEvent event) {
        // Angle in degrees of the line from pointer 1 to pointer 0, measured with screen y
        // pointing down.
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    public interface OnStickerOperationListener {
        void onStickerTouchUp(Sticker sticker);
    }
}
