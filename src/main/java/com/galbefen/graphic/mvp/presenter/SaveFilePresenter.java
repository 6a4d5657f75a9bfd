/*
 * Drives the list of saved records and its search field. init loads saved records into wordList,
 * shows a placeholder when there are none, and registers a watcher that reloads from a title
 * search or from all saved records as the field changes. setupList builds a fresh adapter over
 * wordList and wires its item actions: select unsaves a record and flashes a short notice, and a
 * click opens the record in PictureLiteracyActivity, gated by login and by membership or remaining
 * free uses. Both popups dim the host window through setWindowAlpha.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.prefs.AppPrefs;
import com.galbefen.graphic.app.util.UserSession;
import com.galbefen.graphic.app.util.WordModelQuery;
import com.galbefen.graphic.core.contract.SaveFileView;
import com.galbefen.graphic.core.contract.SaveFileContractModel;
import com.galbefen.graphic.model.WordModel;
import com.galbefen.graphic.mvp.ui.activity.LoginActivity;
import com.galbefen.graphic.mvp.ui.activity.MemberActivity;
import com.galbefen.graphic.mvp.ui.activity.PictureLiteracyActivity;
import com.galbefen.graphic.mvp.ui.adapter.CollectionAdapter;
import com.galbefen.graphic.mvp.ui.weight.CustomPopup;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 文件保存
 */
public class SaveFilePresenter extends BasePresenter<SaveFileContractModel, SaveFileView> {
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;
    ImageLoader imageLoader;
    /**
     * Replaced with a new adapter on each setupList call, so it wraps the wordList current at that
     * call.
     */
    public CollectionAdapter collectionAdapter;
    // region 类属性
    private CustomPopup memberPopup;
    /**
     * Latest unsave notice; the touch handler, the dismiss listener and the one-second timer all
     * act on it.
     */
    private PopupWindow cancelPopup;
    /**
     * Rows on screen: search results while the field has text, otherwise all saved records.
     */
    private List<WordModel> wordList = new ArrayList<>();

    // endregion

    // region 构造函数
    public SaveFilePresenter(SaveFileContractModel model, SaveFileView rootView) {
        super(model, rootView);
    }
    // endregion

    // region 生命周期
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    // endregion

    // region 业务相关

    public void showCancelPopup() {
        // A notice still showing is closed instead of opening another over it.
        if (cancelPopup != null && cancelPopup.isShowing()) {
            cancelPopup.dismiss();
            return;
        }
        // One second with 10 ms ticks; only onFinish acts, so the notice closes about a second
        // after the last start.
        CountDownTimer timer = new CountDownTimer(1000, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                cancelPopup.dismiss();
            }
        };
        // Dimmed before showing; the dismiss listener restores full alpha however the notice
        // closes.
        setWindowAlpha(0.5f);
        View contentView = LayoutInflater.from(mRootView.getHostActivity())
                .inflate(R.layout.popup_cancel_collection, null, false);
        //创建Popupwindow对象
        cancelPopup = new PopupWindow(contentView, FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, true);
        //点击外围取消显示
        cancelPopup.setOutsideTouchable(true);
        cancelPopup.setAnimationStyle(R.style.PopInAnimal);
        // A touch outside closes the notice and restores alpha at once; any other touch starts the
        // countdown again, and returning false lets that touch through to the content.
        cancelPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 如果超出popUpWindow的内容
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    cancelPopup.dismiss();
                    setWindowAlpha(1f);
                    return true;
                } else {
                    timer.start();
                }
                return false;
            }
        });
        cancelPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        //显示弹窗

        cancelPopup.showAtLocation(mRootView.getHostActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Started right after showing, which gives the one-second auto-close.
        timer.start();
    }

    public void init() {
        // Registered before the first load; clearing the field reloads all saved records rather
        // than an empty search.
        mRootView.getSearchTitleView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mRootView.getSearchTitleView().length() > 0) {
                    wordList = WordModelQuery.searchByTitle(mRootView.getSearchTitleView().getText().toString());
                } else {
                    wordList = WordModelQuery.findSaved();
                }
                // The placeholder is shown first in both branches; with results, setupList is what
                // reveals the list and hides the placeholder.
                if (wordList.size() < 1) {
                    mRootView.getCollectionRecyclerView().setVisibility(View.GONE);
                    mRootView.getPlaceholderImageView().setVisibility(View.VISIBLE);
                } else {
                    mRootView.getCollectionRecyclerView().setVisibility(View.GONE);
                    mRootView.getPlaceholderImageView().setVisibility(View.VISIBLE);
                    setupList();
                }
            }
        });
        LogUtils.debugInfo(TAG, "init: " + wordList.size());
        // Initial list: every saved record, handled with the same visibility rule as the watcher.
        wordList = WordModelQuery.findSaved();

        if (wordList.size() < 1) {
            mRootView.getCollectionRecyclerView().setVisibility(View.GONE);
            mRootView.getPlaceholderImageView().setVisibility(View.VISIBLE);
        } else {
            mRootView.getCollectionRecyclerView().setVisibility(View.GONE);
            mRootView.getPlaceholderImageView().setVisibility(View.VISIBLE);
            setupList();
        }
    }

    public void setupList() {
        mRootView.getCollectionRecyclerView().setVisibility(View.VISIBLE);
        mRootView.getPlaceholderImageView().setVisibility(View.GONE);
        // A new layout manager and adapter on each call, so a search rebinds the view to the new
        // wordList.
        LinearLayoutManager manager = new LinearLayoutManager(mRootView.getHostActivity());
        mRootView.getCollectionRecyclerView().setLayoutManager(manager);

        collectionAdapter = new CollectionAdapter(mRootView.getHostActivity(), wordList);
        mRootView.getCollectionRecyclerView().setAdapter(collectionAdapter);

        collectionAdapter.setOnItemClickListener(new CollectionAdapter.CollectionItemListener() {
            @Override
            public void onSelect(int position) {
                // Only saved items can be unsaved. setWords refills the adapter's list, which is
                // wordList itself, so later positions refer to the fresh saved list.
                if (wordList.get(position).isSaved()) {
                    wordList.get(position).setSaved(false);
                    WordModelQuery.update(wordList.get(position));
                    showCancelPopup();
                    collectionAdapter.setWords(WordModelQuery.findSaved());
                    // Becomes empty when the last saved record was unsaved; the list then gives
                    // way to the placeholder.
                    if (wordList.size() < 1) {
                        mRootView.getCollectionRecyclerView().setVisibility(View.GONE);
                        mRootView.getPlaceholderImageView().setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onItemClick(View view, int position) {
                // Gate order: not logged in opens LoginActivity; logged in with a sharedKey value
                // other than 1 and no free uses left shows the member popup; otherwise the record
                // opens. For example, sharedKey 0 with 2 free uses opens it.
                if (UserSession.isLoggedIn()) {
                    if (DataHelper.getIntergerSF(mRootView.getHostActivity(), AppPrefs.sharedKey) != 1 && AppPrefs.getFreeCount() <= 0) {
                        showMemberPopup();
                    } else {
                        Intent intent = new Intent(mRootView.getHostActivity(), PictureLiteracyActivity.class);
                        // The id under "Identifyed" with ocrname 4 puts PictureLiteracyPresenter
                        // in record mode, loading the record by id with isSingleMode false.
                        intent.putExtra("Identifyed", wordList.get(position).getId());
                        intent.putExtra("ocrname", 4);
                        ArmsUtils.startActivity(intent);
                    }
                } else {
                    ArmsUtils.startActivity(LoginActivity.class);
                }

            }
        });
        collectionAdapter.setOnItemLongClickListener(new CollectionAdapter.CollectionClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    public void showMemberPopup() {
        // An open member popup is left as is rather than stacked.
        if (memberPopup != null && memberPopup.isShowing()) return;
        CustomPopup.CustomPopupBuilder builder = new CustomPopup.CustomPopupBuilder(mRootView.getHostActivity());
        builder.setContentLayout(R.layout.popup_member);
        builder.setBackgroundAlpha(0.25f);
        builder.setOutsideTouchable(true);
        builder.setOnViewCreatedListener((View view, int layoutResId) -> {
            TextView title = view.findViewById(R.id.title);
            TextView determine = view.findViewById(R.id.determine);
            TextView cancel = view.findViewById(R.id.cancelTv);

            // memberPopup is read at click time, after create() below has assigned it; the confirm
            // button opens MemberActivity and closes the popup, and cancel only closes it.
            determine.setOnClickListener(v -> {
                ArmsUtils.startActivity(MemberActivity.class);
                memberPopup.dismiss();
            });
            cancel.setOnClickListener(v -> {
                memberPopup.dismiss();
            });
        });
        builder.setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setAnimationStyle(R.style.PopInAnimal);
        memberPopup = builder.create();
        memberPopup.showAtLocation(mRootView.getHostActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void setWindowAlpha(Float alpha) {
        WindowManager.LayoutParams params = mRootView.getHostActivity().getWindow().getAttributes();
        // Sets the whole host window's alpha, 0.5 while a notice is up and 1 after;
        // FLAG_DIM_BEHIND is added alongside before the attributes are applied.
        params.alpha = alpha;
        mRootView.getHostActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mRootView.getHostActivity().getWindow().setAttributes(params);
    }
    // endregion
}
