/*
 * Connects MineFragment's annotated fields and click handler to the inflated layout, and undoes
 * that connection in unbind. The constructor looks up each required view by id, which fails with
 * an exception if the view is missing or has the wrong type. It then assigns the view to the
 * fragment field and keeps its own reference to each of the six clickable views. Every click
 * listener forwards to target.onViewClicked, and unbind later uses the kept references to detach
 * those listeners.
 */
package com.galbefen.graphic.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbefen.graphic.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
    // 声明绑定目标对象
    private MineFragment target;
    // 声明点击事件监听器的视图
    private View loginRlView;
    /**
     * These references exist so that unbind can remove the listeners. Rows without a fragment
     * field, such as feedBackRL, are reachable only through them.
     */
    private View contactServiceRLView;
    private View feedBackRLView;
    private View aboutUsRLView;
    private View settingRLView;
    private View openVipView;

    // 绑定视图的构造方法
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;
        // 绑定各种视图元素
        target.placeholderLl = Utils.findRequiredViewAsType(source, R.id.placeholderLl, "field 'placeholderLl'", LinearLayout.class);
        target.tbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'tbBack'", ImageView.class);
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tbTitle'", TextView.class);
        target.userIv = Utils.findRequiredViewAsType(source, R.id.userloginIv, "field 'userIv'", RoundedImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.freeUsage = Utils.findRequiredViewAsType(source, R.id.vipTime, "field 'freeUsage'", TextView.class);


        // A single local variable is reused for each clickable view, one after another.
        View view;
        // loginRl is looked up once and serves two purposes: it is cast into the fragment field
        // and it gets the click listener.
        view = Utils.findRequiredView(source, R.id.loginRl, "field 'loginRl' and method 'onViewClicked'");
        // 将视图转换为RelativeLayout类型，并赋值给target.loginRl
        target.loginRl = Utils.castView(view, R.id.loginRl, "field 'loginRl'", RelativeLayout.class);
        loginRlView = view;
        // The debouncing listener drops a second click that arrives too soon after the first, so a
        // double tap opens at most one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.contactServiceRL, "field 'contactServiceRL' and method 'onViewClicked'");
        // 将视图转换为RelativeLayout类型，并赋值给target.contactServiceRL
        target.contactServiceRL = Utils.castView(view, R.id.contactServiceRL, "field 'contactServiceRL'", RelativeLayout.class);
        contactServiceRLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // feedBackRL has no field in the fragment; it is bound only to route clicks.
        view = Utils.findRequiredView(source, R.id.feedBackRL, "method 'onViewClicked'");
        feedBackRLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aboutUsRl, "method 'onViewClicked'");
        aboutUsRLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.settingRl, "method 'onViewClicked'");
        settingRLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The openVip row is bound the same way. Its click reaches the case in onViewClicked that
        // opens the member screen.
        view = Utils.findRequiredView(source, R.id.openVip, "method 'onViewClicked'");
        openVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }


    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second call to unbind throws, because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any repeat call fails before it touches the views.
        this.target = null;
        target.placeholderLl = null;
        target.tbBack = null;
        target.tbTitle = null;
        target.userIv = null;
        target.userName = null;
        target.freeUsage = null;
        target.loginRl = null;
        target.contactServiceRL = null;
        // Each listener is removed before its reference is dropped. Each listener captures the
        // fragment, so leaving it on the view would keep the fragment reachable from the view.
        loginRlView.setOnClickListener(null);
        loginRlView = null;
        contactServiceRLView.setOnClickListener(null);
        contactServiceRLView = null;
        feedBackRLView.setOnClickListener(null);
        feedBackRLView = null;
        aboutUsRLView.setOnClickListener(null);
        aboutUsRLView = null;
        settingRLView.setOnClickListener(null);
        settingRLView = null;
        openVipView.setOnClickListener(null);
        openVipView = null;
    }
}
