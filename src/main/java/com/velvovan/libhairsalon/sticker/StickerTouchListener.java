/*
 * Callbacks that the sticker view hands its touch events to, split into press, release and move,
 * each given the view so the handler can act on it.
 */
package com.velvovan.libhairsalon.sticker;

import android.view.MotionEvent;

/**
 * 处理贴纸的事件，按下，抬起，移动
 */
public interface StickerTouchListener {

    void onTouchDown(HairStickerView hairStickerView, MotionEvent event);

    void onTouchUp(HairStickerView hairStickerView, MotionEvent event);

    void onTouchMove(HairStickerView hairStickerView, MotionEvent event);
}
