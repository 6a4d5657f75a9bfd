/*
 * Shows the payment screen. initData copies the price extra into the presenter and shows it with
 * the pay_amount format. It then creates the countdown timer, stores it on the presenter and
 * starts it. Finally it wires the pay button, which passes whether the Alipay button is checked.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.util.ScreenUtils;
import com.galbefen.graphic.core.contract.PayView;
import com.galbefen.graphic.di.PayComponent;
import com.galbefen.graphic.di.PayComponentImpl;
import com.galbefen.graphic.mvp.presenter.PayPresenter;

/**
 * 支付页: 显示会员页传来的价格 ("price") 和限时优惠倒计时, 选支付宝或微信后支付
 */
public class PayActivity extends BaseActivity<PayPresenter> implements PayView {

    /**
     * 15 * 60 * 1000 = 900000 ms, which is fifteen minutes.
     */
    private static final long OFFER_MILLIS = 15 * 60 * 1000;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        PayComponent.Builder builder = PayComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        View placeholderLl = findViewById(R.id.placeholderLl);
        placeholderLl.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.pay_title);
        // If the extra is absent, price is null, and that null is what the amount format receives.
        mPresenter.price = getIntent().getStringExtra("price");
        ((TextView) findViewById(R.id.payPriceTv)).setText(getString(R.string.pay_amount, mPresenter.price));
        // Ticks every 1000 ms; the timer object is kept on the presenter, not in this activity.
        mPresenter.countDownTimer = new PayCountDownTimer(OFFER_MILLIS, 1000, findViewById(R.id.payCountDownTv));
        mPresenter.countDownTimer.start();
        RadioButton alipayRb = findViewById(R.id.alipayRb);
        // isChecked is read at click time, so the choice in effect at the moment of tapping is
        // what gets passed.
        findViewById(R.id.payBtn).setOnClickListener(v -> mPresenter.pay(alipayRb.isChecked()));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 限时优惠倒计时, 显示剩余的 分:秒
     */
    public static class PayCountDownTimer extends CountDownTimer {
        /**
         * Text view rewritten on every tick and once more at the end.
         */
        private final TextView countDownTv;

        public PayCountDownTimer(long millisInFuture, long countDownInterval, TextView countDownTv) {
            super(millisInFuture, countDownInterval);
            this.countDownTv = countDownTv;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds are split into minutes and seconds: 754321 ms gives 754 s, shown as 12
            // and 34.
            long seconds = millisUntilFinished / 1000;
            countDownTv.setText(countDownTv.getContext().getString(R.string.pay_countdown, seconds / 60, seconds % 60));
        }

        @Override
        public void onFinish() {
            // Replaces the countdown with the end text once the time is up.
            countDownTv.setText(R.string.pay_countdown_end);
        }
    }
}
