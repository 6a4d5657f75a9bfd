/*
 * Default touch handling for the sticker view: a press goes back to the view's own
 * handleTouchDown, a release tells the view's operation listener, if one is set, which sticker is
 * current, and a move does nothing.
 */
package com.velvovan.libhairsalon.sticker;

import android.view.MotionEvent;

public class DefaultStickerTouchListener implements StickerTouchListener{
    @Override
    public void onTouchDown(HairStickerView hairStickerView, MotionEvent event) {
        hairStickerView.handleTouchDown(event);
    }

    @Override
    public void onTouchUp(HairStickerView hairStickerView, MotionEvent event) {
        if (hairStickerView.getOnStickerOperationListener() != null) {
            hairStickerView.getOnStickerOperationListener().onStickerTouchUp(hairStickerView.getCurrentSticker());
        }
    }

    @Override
    public void onTouchMove(HairStickerView hairStickerView, MotionEvent event) {

    }
}
