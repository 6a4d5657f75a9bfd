/*
 * Presents the login screen with WeChat, QQ and phone options, agreement and privacy links, and a
 * Google sign-in path whose button initData hides. The third-party logins need the agreement
 * checkbox ticked. WeChat and QQ go straight to the presenter. Google sign-in goes through an
 * activity result: the click starts the sign-in intent with signInRequestCode, onActivityResult
 * matches that code, and handleSignInResult passes the account to loginToServer. onLoginSuccess
 * only finishes the activity.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.hjq.shape.view.ShapeTextView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.util.FileUtils;
import com.galbefen.graphic.app.util.LoadingDialog;
import com.galbefen.graphic.app.util.ToastUtils;
import com.galbefen.graphic.di.contract.LoginView;
import com.galbefen.graphic.di.LoginComponent;
import com.galbefen.graphic.di.LoginComponentImpl;
import com.galbefen.graphic.mvp.presenter.LoginPresenter;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.wxLogin)
    ImageView wxLogin;
    @BindView(R.id.qqLogin)
    ImageView qqLogin;
    @BindView(R.id.confirmIv)
    CheckBox checkBox;
    @BindView(R.id.userAgree)
    TextView userAgree;
    @BindView(R.id.privacyPolicy)
    TextView privacyPolicy;
    @BindView(R.id.otherLoginType)
    LinearLayout otherLoginType;
    @BindView(R.id.google_login)
    ShapeTextView googleLogin;

    /**
     * Built in initData and read when the Google option is clicked to produce the sign-in intent.
     */
    private GoogleSignInClient googleSignInClient;

    /**
     * Request code that links the sign-in intent to its result in onActivityResult.
     */
    int signInRequestCode = 2023;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        LoginComponent.Builder builder = LoginComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissDialog();
    }

    @Override
    public Activity getActivity() {
        return LoginActivity.this;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is logged, but only the sign-in request code is handled here. Results with
        // other codes go only to super.
        LogUtils.debugInfo("TAG", "onActivityResult: " + (requestCode));
        if (requestCode == this.signInRequestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Shows the other login options and hides the Google button. While it stays GONE it cannot
        // be clicked, so the google_login case in onViewClicked is not reached.
        otherLoginType.setVisibility(View.VISIBLE);
        googleLogin.setVisibility(View.GONE);
        // DEFAULT_SIGN_IN asks for the user id and basic profile, and requestEmail adds the email
        // address.
        GoogleSignInOptions.Builder gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        gso.requestEmail();
        googleSignInClient = GoogleSignIn.getClient(this, gso.build());
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult rethrows a failed sign-in as ApiException. The catch only logs the status
            // code and its name, so nothing reaches the presenter.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            LogUtils.debugInfo("TAG", "account--------------->>>" + account.getId() + " ," + account.getAccount().name + " ,");
            // The photo URL goes through String.valueOf, so an account without a photo sends the
            // text "null" rather than a null value.
            mPresenter.loginToServer(account.getId(), account.getDisplayName(), String.valueOf(account.getPhotoUrl()));

        } catch (ApiException e) {
            LogUtils.debugInfo("TAG", "signInResult:failed code=" + e.getStatusCode() + "  " + GoogleSignInStatusCodes.getStatusCodeString(e.getStatusCode()));
        }
    }

    @OnClick({R.id.google_login, R.id.wxLogin, R.id.phone_tv, R.id.qqLogin, R.id.userAgree, R.id.privacyPolicy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wxLogin:
                // All three third-party logins share one rule: with the agreement box unticked
                // they only show a check-to-agree toast.
                if (checkBox.isChecked()) {
                    mPresenter.loginWechat();
                } else {
                    ToastUtils.show(getString(R.string.check_to_agree));
                }
                break;
            case R.id.google_login:
                if (checkBox.isChecked()) {
                    Intent signInIntent = googleSignInClient.getSignInIntent();
                    startActivityForResult(signInIntent, signInRequestCode);
                } else {
                    ToastUtils.show(getString(R.string.check_to_agree));
                }

                break;
            case R.id.qqLogin:
                if (checkBox.isChecked()) {
                    mPresenter.loginQq();
                } else {
                    ToastUtils.show(getString(R.string.check_to_agree));
                }
                break;
            // Phone login opens its own screen and is not gated by the checkbox.
            case R.id.phone_tv:
                ArmsUtils.startActivity(PhoneLoginActivity.class);
                break;
            case R.id.userAgree:
                // The agreement and privacy pages open only when FileUtils.isClickAllowed returns
                // true. Otherwise a do-not-click-repeatedly toast is shown.
                if (FileUtils.isClickAllowed()) {
                    ArmsUtils.startActivity(UserAgreementActivity.class);
                } else {
                    ToastUtils.show(getString(R.string.not_click_repeatedly));
                }
                break;
            case R.id.privacyPolicy:
                if (FileUtils.isClickAllowed()) {
                    ArmsUtils.startActivity(PrivacyPolicyActivity.class);
                } else {
                    ToastUtils.show(getString(R.string.not_click_repeatedly));
                }
                break;
        }
    }
}
