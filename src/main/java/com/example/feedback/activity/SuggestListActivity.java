/*
 * Loads the current account's feedback threads into a RecyclerView through one form POST and shows
 * an empty-state text when there are none. onCreate styles the status bar, then calls initView,
 * then loadList. This order matters because the callback in loadList writes to adapter and
 * emptyText, which only initView creates. Tapping a thread and tapping the add button both use the
 * same request code. onActivityResult therefore reloads the whole list after either kind of
 * successful return.
 */
package com.example.feedback.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.feedback.R;
import com.example.feedback.http.ApiClient;
import com.example.feedback.http.BaseObserver;
import com.example.feedback.service.entity.BaseResultBean;
import com.example.feedback.service.entity.Contains;
import com.example.feedback.service.entity.SuggestBean;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The user's feedback threads with their replies; a thread opens SuggestAddActivity to reply, the
 * button opens it for a new thread, and the list reloads when either succeeds.
 */
public class SuggestListActivity extends AppCompatActivity {

    /**
     * Shared by both ways of opening SuggestAddActivity, so onActivityResult cannot tell a reply
     * from a new thread and reloads for both.
     */
    private static final int REQUEST_ADD = 1;

    /**
     * Set in initView; stays null until then.
     */
    TextView emptyText;
    /**
     * Built in initView; loadList replaces its data wholesale on each successful response.
     */
    BaseQuickAdapter<SuggestBean, BaseViewHolder> adapter;

    private void loadList() {
        // The account and app name are read from the Contains statics at call time. The request
        // runs on the io scheduler and results arrive on the main thread, because the callbacks
        // touch views. The true flag makes BaseObserver show a loading dialog until the request
        // ends.
        ApiClient.getService().getFeedbackList(Contains.ACCOUNT, Contains.APPNAME)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultBean<List<SuggestBean>>>(SuggestListActivity.this, true) {
                    @Override
                    public void onNext(BaseResultBean<List<SuggestBean>> resultBean) {
                        // On success the server's list replaces every row. On failure the old rows
                        // stay, and only a non-empty msg is toasted.
                        if (resultBean.isIssucc()) {
                            adapter.setList(resultBean.getData());
                            // Judged from the adapter's data after setList rather than from the
                            // response, so the empty text shows only when no rows are displayed.
                            emptyText.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        } else if (!TextUtils.isEmpty(resultBean.getMsg())) {
                            Toast.makeText(SuggestListActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initView() {
        emptyText = findViewById(R.id.suggest_empty);
        RecyclerView recyclerView = findViewById(R.id.suggest_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row uses item_suggest; convert binds one thread's title, content, time and reply
        // list into it.
        adapter = new BaseQuickAdapter<SuggestBean, BaseViewHolder>(R.layout.item_suggest) {
            @Override
            protected void convert(BaseViewHolder holder, SuggestBean item) {
                holder.setText(R.id.suggest_item_title, item.getTitle());
                holder.setText(R.id.suggest_item_content, item.getContent());
                holder.setText(R.id.suggest_item_time, item.getTime());
                LinearLayout replies = holder.getView(R.id.suggest_item_replies);
                // Row views are recycled, so reply views left from a previously bound thread must
                // be cleared before this thread's replies are added.
                replies.removeAllViews();
                // A thread with null replies shows none.
                if (item.getReplies() != null) {
                    for (SuggestBean.ReplyBean reply : item.getReplies()) {
                        TextView replyText = (TextView) getLayoutInflater().inflate(R.layout.item_suggest_reply, replies, false);
                        // The suggest_reply string resource receives the reply's time as its first
                        // argument and its content as the second.
                        replyText.setText(getString(R.string.suggest_reply, reply.getTime(), reply.getContent()));
                        replies.addView(replyText);
                    }
                }
            }
        };
        // The tapped thread's int id travels as the "data" extra; the add button below opens the
        // same screen with no extra.
        adapter.setOnItemClickListener((quickAdapter, view, position) ->
                startActivityForResult(new Intent(this, SuggestAddActivity.class)
                        .putExtra("data", adapter.getItem(position).getId()), REQUEST_ADD));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.suggest_back).setOnClickListener(v -> finish());
        findViewById(R.id.suggest_add).setOnClickListener(v ->
                startActivityForResult(new Intent(this, SuggestAddActivity.class), REQUEST_ADD));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling or backing out of the add screen leaves the list untouched.
        if (requestCode == REQUEST_ADD && resultCode == Activity.RESULT_OK) {
            loadList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_list);
        // The status bar gets the main color with light icons; fitsSystemWindows keeps content out
        // from under it, and init applies these settings.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.gt_main_color);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
        // Views and adapter must exist before loadList, whose callback uses them.
        initView();
        loadList();
    }
}
