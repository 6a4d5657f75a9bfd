/*
 * View contract for the mine page: exposes the host FragmentActivity, the avatar and user-name
 * views, and takes a time string through showFreeUsage.
 */
package com.galbefen.graphic.core.contract;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * "我的"页的视图
 */
public interface MineView extends IView {
    FragmentActivity getHostActivity();

    RoundedImageView getUserAvatarView();

    TextView getUserNameView();

    void showFreeUsage(String time);
}
