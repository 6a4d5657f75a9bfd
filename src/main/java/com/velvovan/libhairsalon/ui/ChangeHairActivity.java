/*
 * Hairstyle try-on screen: it shows the chosen head photo and loads a grid of hairstyles for the
 * selected category. After payment, a picked style is downloaded as a bitmap and added to the
 * sticker view over the photo. Downloads run on a background thread and reach the UI through the
 * handler, which makes the sticker changes. isPay gates both adding styles and saving, and a
 * successful save clears it, so each save needs a fresh payment. Saving draws the sticker view's
 * drawing cache centred on the photo and passes the result to the host's listener.
 */
package com.velvovan.libhairsalon.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.velvovan.libhairsalon.R;
import com.velvovan.libhairsalon.adapter.HairAdapter;
import com.velvovan.libhairsalon.base.BaseActivity;
import com.velvovan.libhairsalon.base.HairManager;
import com.velvovan.libhairsalon.bean.HairBean;
import com.velvovan.libhairsalon.binding.FxBinding;
import com.velvovan.libhairsalon.custom.SelectPayPopup;
import com.velvovan.libhairsalon.http.ResourceApi;
import com.velvovan.libhairsalon.pay.PayManager;
import com.velvovan.libhairsalon.pay.PayResponseListener;
import com.velvovan.libhairsalon.sticker.DrawableSticker;
import com.velvovan.libhairsalon.sticker.HairStickerView;
import com.velvovan.libhairsalon.util.GlideImageEngine;
import com.velvovan.libhairsalon.util.PermissionHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 更换头发
 */
public class ChangeHairActivity extends BaseActivity<FxBinding> implements View.OnClickListener {

    private HairAdapter adapter;
    private HairStickerView stickerView;
    /**
     * Null until the price request answers; showPayPopup will not open the popup while it is still
     * null.
     */
    private String price;
    //是否支付了，支付了才可以下载保存
    private boolean isPay = false;

    /**
     * Filled from the check made in initData and passed on to the pay popup.
     */
    private boolean supperAiPay = false;

    private boolean addStick = true;

    //图片选择获取的路径
    private ArrayList<String> selectList = new ArrayList<>();


    private PayManager payManager = new PayManager();

    @Override
    public void initFinish() {
        binding.backButton.setOnClickListener(v -> finish());
        // Picking boy loads one category and hides the girl sub-tabs. Picking girl also checks the
        // first sub-tab, which can fire the sub-tab listener below and request the same list.
        binding.sexGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_boy) {
                requestHairList(1334);
                binding.girlGroup.setVisibility(View.GONE);
                binding.girlIcon.setVisibility(View.GONE);
                binding.boyIcon.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_girl) {
                binding.girlGroup.check(R.id.rb_1336);
                binding.girlGroup.setVisibility(View.VISIBLE);
                requestHairList(1336);
                binding.girlIcon.setVisibility(View.VISIBLE);
                binding.boyIcon.setVisibility(View.GONE);
            }
        });

        binding.girlGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_1336) {
                requestHairList(1336);
            } else if (checkedId == R.id.rb_1337) {
                requestHairList(1337);
            } else if (checkedId == R.id.rb_1338) {
                requestHairList(1338);
            } else if (checkedId == R.id.rb_1339) {
                requestHairList(1339);
            } else if (checkedId == R.id.rb_1340) {
                requestHairList(1340);
            }
        });

        // Tapping the photo clears the sticker selection.
        binding.userImage.setOnClickListener(v->{
            stickerView.unselectSticker();
        });
    }

    /**
     * 下载图片
     */
    public void downloadHairImage(String url) {
        // Runs off the UI thread because Android refuses network I/O on the main thread; only the
        // decoded bitmap comes back, through the handler.
        new Thread(() -> {
            URL downloadUrl = null;
            try {
                downloadUrl = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // A malformed URL ends the download with no message sent, so the view stays as it
                // was.
                return;
            }
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) downloadUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                try (InputStream is = conn.getInputStream()) {// 关闭流
                    // Each download hands its own picture to the handler, so two at once don't mix.
                    Bitmap hair = BitmapFactory.decodeStream(is);
                    // decodeStream returns null for data it cannot decode, and in that case
                    // nothing is posted.
                    if (hair != null) { //如果bitmap文件存在则发送消息
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = hair;
                        handler.sendMessage(msg);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Disconnect runs whether the read succeeded or threw.
                if (conn != null) conn.disconnect();
            }
        }).start();
    }

    /**
     * 加载头像图片
     */
    private void loadHeadImage() {
        // The path was stored by a photo picker, either on this screen or on the photo home
        // screen.
        String url = SpUtils.getInstance().getString("headUrl");
        Glide.with(ChangeHairActivity.this).load(url).into(binding.userImage);
    }


    /**
     * 保存合成的图片
     */
    private void saveImage() {
        //获取合成的图片
        Bitmap saveBitmap = null;
        // When a sticker is present, the selection is cleared first so the selection state is not
        // captured in the cache, and the cache is then laid centred over the photo. When there is
        // no sticker, the photo bitmap is saved as it is.
        if (!stickerView.hasNoSticker()) {
            stickerView.unselectSticker();
            Bitmap drawingCache = stickerView.getDrawingCache(true);
            saveBitmap = overlayBitmap(((BitmapDrawable) binding.userImage.getDrawable()).getBitmap(), drawingCache);
        } else
            saveBitmap = ((BitmapDrawable) binding.userImage.getDrawable()).getBitmap();

        Log.e("TAG", "saveBitmap: " + (saveBitmap == null));
        // Saving reports back through a callback; isPay is reset only on success, so a failed save
        // can be tried again without paying again.
        HairManager.getInstance().getHairListener().saveImage(this, saveBitmap, saved -> {
            Log.e("TAG", "saveBitmap: " + saved);
            if (saved) {
                isPay = false;
            }
        });
        // Drops the cache built for this save; the next getDrawingCache call builds it again.
        if (!stickerView.hasNoSticker()) stickerView.destroyDrawingCache();

    }


    private void showPayPopup() {
        // With no price yet, a new price request is made and the user is told to wait; the popup
        // opens on a later tap once the price has arrived.
        if (price == null) {
            //刷新图片价格
            payManager.getPrice(this, HairManager.getInstance().getHairListener().getPriceType(), price -> {
                this.price = price;
            });
            showErrorMessage("正在获取价格");
            return;
        }

        //图片支付弹框
        SelectPayPopup selectPayPopup = new SelectPayPopup(this);
        // payType 0 creates one kind of order and any other value creates the other kind, both for
        // the price chosen in the popup.
        selectPayPopup.setSelectPayPopupPayListener((payPrice, payType) -> {
            if (payType == 0) {
                //申请订单
                payManager.createWeChatOrder(this, payPrice);
            } else {
                payManager.createAlipayOrder(this, payPrice);
            }
        });
        selectPayPopup.setPrice(price);
        selectPayPopup.setIsSupperAiPay(supperAiPay);
        new XPopup.Builder(this)
                .asCustom(selectPayPopup);
        selectPayPopup.show();
    }


    private void requestStoragePermission() {
        //在用户同意授权后展示图片选择器
        PermissionHelper.requestPermissions(this, PermissionHelper.storagePermissions, "是否同意获取存储权限，需要存储权限才能获取到用户图片文件，用于接下来的处理。", () -> {
            // The crop is square (1:1) with free-style cropping allowed, and exactly one image is
            // picked; the result arrives in onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideImageEngine.getInstance())
                    .enableCrop(true)//是否裁切
                    .withAspectRatio(1, 1)
                    .scaleEnabled(true)
                    .rotateEnabled(false)
                    .freeStyleCropEnabled(true)
                    .minSelectNum(1)
                    .maxSelectNum(1)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
    }

    /**
     * Created along with the activity, so it runs on the main thread and the sticker changes
     * happen on the UI thread; message 1 carries a downloaded hair bitmap.
     */
    Handler handler = new Handler() {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Drops the old drawing cache before adding, so the next save also captures the
                // new sticker.
                if (!stickerView.hasNoSticker()) {
                    stickerView.unselectSticker();
                    stickerView.destroyDrawingCache();
                }
                BitmapDrawable hairDrawable = new BitmapDrawable((Bitmap) msg.obj);
                DrawableSticker drawableSticker = new DrawableSticker(hairDrawable);
                stickerView.addSticker(drawableSticker);
                // Turns caching on so saveImage can read the sticker layer with getDrawingCache.
                stickerView.setDrawingCacheEnabled(true);
                addStick = true;
            }
        }
    };

    @Override
    protected void initData() {
        // Once the card has been laid out, its measured size is written back as fixed layout
        // params, which pins it at that first size.
        binding.cardView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Remove the listener to avoid being called multiple times.
                        binding.cardView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        // Get the width and height of the card view.
                        int width = binding.cardView.getWidth();
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.cardView.getLayoutParams();
                        params.width = width;
                        params.height = binding.cardView.getHeight();
                        binding.cardView.setLayoutParams(params);
                    }
                });

        // On payment success, the current order number's state is refreshed and the screen counts
        // as paid.
        HairManager.getInstance().setPayResponseListener(new PayResponseListener() {
            @Override
            public void success() {
                payManager.refreshOrderState(ChangeHairActivity.this, payManager.getOrderNo());
                isPay = true;
                showErrorMessage("支付成功，请记住不要退出本页面");

            }
        });

        //获取图片价格
        payManager.getPrice(this, HairManager.getInstance().getHairListener().getPriceType(), price -> {
            // Stores the price that showPayPopup needs; the popup cannot open until this has run.
            this.price = price;
        });

        // Kept for the pay popup.
        payManager.checkAiPayEnabled(this,isAiPay->{
            supperAiPay = isAiPay;
        });
    }

    @Override
    protected void initView() {
        binding.titleContent.setText("试戴发型");
        stickerView = binding.stickerView;
        // Starts with no data; requestHairList fills it.
        adapter = new HairAdapter(ChangeHairActivity.this, null);
        binding.hairList.setLayoutManager(new GridLayoutManager(this, 5));
        // A footer view is added after the grid items.
        View view = getLayoutInflater().inflate(R.layout.item_recycler_footer2, null, false);
        adapter.addFooterView(view);
        binding.hairList.setAdapter(adapter);
        // A null item asks the user for a photo first. Otherwise an unpaid user gets the pay
        // popup, and a paid user starts downloading that style's image.
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            if (adapter.getData().get(position) != null) {
                if (!isPay) {
                    showPayPopup();
                } else {
                    if (addStick) {
                        addStick = false;
                    }
                    downloadHairImage(adapter.getData().get(position).getResource_url());
                }
            } else {
                showErrorMessage("请先上传图片");
            }
        });

        loadHeadImage();
        binding.saveImage.setOnClickListener(this);
        binding.cameraButton.setOnClickListener(this);
        binding.changeText.setOnClickListener(this);
        // The first list loaded is the same category as the first girl sub-tab.
        requestHairList(1336);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picker started here is handled. A cropped file is used
        // when one exists, and the first path replaces the stored head photo.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (selectList.size() > 0) {
                selectList.clear();
            }
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : images) {

                if (localMedia.isCut() && !TextUtils.isEmpty(localMedia.getCutPath())) {
                    selectList.add(localMedia.getCutPath());
                } else
                    selectList.add(localMedia.getRealPath());
            }
            SpUtils.getInstance().putString("headUrl", selectList.get(0));
            loadHeadImage();
        }
    }

    @Override
    public void onClick(View v) {
        // The camera icon and the change text both reopen the picker; saving requires payment, and
        // otherwise the pay popup is shown.
        if (v.getId() == R.id.iv_camera || v.getId() == R.id.tv_change) {
            requestStoragePermission();
        } else if (v.getId() == R.id.tv_saveImg) {
            if (isPay) {
                saveImage();
            } else {
                showPayPopup();

            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 请求发型列表
     */
    private void requestHairList(int hairSort) {
        // Scrolls to the top so the new list starts at its first item.
        binding.hairList.scrollToPosition(0);
        // The list is replaced only when the response reports success; success, error and failure
        // all hide the loading state.
        ResourceApi.postResourceList(hairSort, 0, 1, 100, new BaseCallback<HairBean>() {
            @Override
            public void onSuccess(Response response, HairBean hairBean) {
                hideLoading();
                if (hairBean != null && hairBean.isIssucc()) {
                    adapter.setList(hairBean.getItems());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                hideLoading();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                hideLoading();

            }

            @Override
            public void onRequestBefore() {
                showToast("加载中..");
            }
        });
    }

    /**
     * 根据传入的bitmap 生成新的bitmap B在A 的 重心，由于A 的背景图重心就是，头像的重心 也就是，A,B 是同重心进行合并
     */
    private Bitmap overlayBitmap(Bitmap bitmapA, Bitmap bitmapB) {
        // bitmapA sets the output size and bitmapB is drawn centred on it. A 600x600 A with a
        // 400x300 B puts B at (100,150); a B larger than A gets negative offsets and is clipped.
        if (bitmapA == null) return null;
        int widthA = bitmapA.getWidth();
        int heightA = bitmapA.getHeight();
        int widthB = bitmapB.getWidth();
        int heightB = bitmapB.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(widthA, heightA, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmapA, 0, 0, null);
        canvas.drawBitmap(bitmapB, (widthA - widthB) / 2, (heightA - heightB) / 2, null);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    @Override
    public FxBinding createBinding() {
        return FxBinding.inflate(LayoutInflater.from(this));
    }


}
