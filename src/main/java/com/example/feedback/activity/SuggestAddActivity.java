/*
 * Screen for sending either a new feedback entry or a reply to an existing one, selected by the
 * integer "data" intent extra. onCreate sets the layout and status bar, then initView reads the
 * extra and the user fields and hides the title row for replies. submit checks the input, builds a
 * string parameter map and sends it through ApiClient on an io thread, handling the answer on the
 * main thread. When the server reports success, the screen returns RESULT_OK to its caller and
 * closes.
 */
package com.example.feedback.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.feedback.R;
import com.example.feedback.http.ApiClient;
import com.example.feedback.http.BaseObserver;
import com.example.feedback.service.entity.BaseResultBean;
import com.example.feedback.service.entity.Contains;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SuggestAddActivity extends AppCompatActivity {

    EditText titleEdit;
    EditText contentEdit;
    LinearLayout titleLayout;
    Button submitButton;
    /**
     * A value of -1 means a new feedback entry; any other value is the id of the feedback being
     * replied to.
     */
    int feedbackId = -1;
    String userId;
    String userName;

    private void submit() {
        // Content is required in both modes; when it is empty a toast is shown and nothing is
        // sent.
        if (TextUtils.isEmpty(contentEdit.getText().toString())) {
            Toast.makeText(SuggestAddActivity.this, getString(R.string.please_input_content), Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("content", contentEdit.getText().toString());
        // Only a new entry carries title, user and app fields; a reply sends content plus the
        // feedback id.
        if (feedbackId == -1) {
            // The title check lives only in this branch because the title row is hidden for
            // replies; a title made only of spaces passes.
            if (titleEdit.getText().toString().equals("")) {
                Toast.makeText(SuggestAddActivity.this, getString(R.string.please_input_content), Toast.LENGTH_SHORT).show();
                return;
            }
            param.put("userid", userId);
            param.put("username", userName);
            param.put("title", titleEdit.getText().toString());
            param.put("appname", Contains.APPNAME);

            // The request runs on the io scheduler while callbacks run on the main thread, so
            // Toast, setResult and finish touch the UI on that thread.
            ApiClient.getService().addFeedback(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResultBean>(SuggestAddActivity.this, false) {
                        @Override
                        public void onNext(BaseResultBean baseResultBean) {
                            if (baseResultBean.isIssucc()) {
                                Toast.makeText(SuggestAddActivity.this, baseResultBean.getMsg(), Toast.LENGTH_SHORT).show();
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else {
                                // On failure the screen stays open, and the server message is
                                // shown only when it is non-empty.
                                if (!TextUtils.isEmpty(baseResultBean.getMsg())) {
                                    Toast.makeText(SuggestAddActivity.this, baseResultBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            super.onError(e);
                        }
                    });
        } else {
            // Every parameter is a string, so the id is converted, for example 42 becomes "42".
            param.put("feedbackid", String.valueOf(feedbackId));
            ApiClient.getService().addFeedbackReply(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResultBean>(SuggestAddActivity.this, false) {
                        @Override
                        public void onNext(BaseResultBean baseResultBean) {
                            // Unlike the new-entry path, an unsuccessful reply result shows
                            // nothing and leaves the screen open.
                            if (baseResultBean.isIssucc()) {
                                Toast.makeText(SuggestAddActivity.this, baseResultBean.getMsg(), Toast.LENGTH_SHORT).show();
                                setResult(Activity.RESULT_OK);
                                finish();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            super.onError(e);
                        }
                    });
        }
    }

    private void initView(){
        // A missing extra falls back to -1, which selects new-entry mode.
        feedbackId = getIntent().getIntExtra("data", -1);
        // Name and account are copied here once, while APPNAME is read from Contains at submit
        // time.
        userName = Contains.NAME;
        userId = Contains.ACCOUNT;
        titleLayout = findViewById(R.id.ll_title);
        // replying to an existing feedback needs no title
        if (feedbackId != -1) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
        }
        submitButton = findViewById(R.id.f_sub);
        titleEdit = findViewById(R.id.f_title);
        contentEdit = findViewById(R.id.f_edit);
        findViewById(R.id.feedback_back).setOnClickListener(v -> finish());
        submitButton.setOnClickListener(v -> submit());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_add);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.gt_main_color);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
        // initView runs after setContentView so that findViewById can find the layout's views.
        initView();
    }
}
