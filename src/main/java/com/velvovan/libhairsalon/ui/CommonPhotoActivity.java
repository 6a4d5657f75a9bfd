/*
 * Photo home screen: it asks for storage permission, lets the user pick one image, stores that
 * image's path under headUrl, then opens the hair-change screen and closes itself. On start it
 * also settles a device id that is kept both in shared preferences and in a local file. Whichever
 * copy exists is written to the other, and a new id is made when both are empty.
 */
package com.velvovan.libhairsalon.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import com.gtdev5.geetolsdk.mylibrary.util.DeviceUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvovan.libhairsalon.R;
import com.velvovan.libhairsalon.base.BaseActivity;
import com.velvovan.libhairsalon.binding.CommonPhotoBinding;
import com.velvovan.libhairsalon.util.GlideImageEngine;
import com.velvovan.libhairsalon.util.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片首页
 */
public class CommonPhotoActivity extends BaseActivity<CommonPhotoBinding> {


    /**
     * isAndroidQTransform asks the picker for a transformed copy, whose path is read back in
     * onActivityResult.
     */
    private void openImagePicker(){
        //在用户同意授权后展示图片选择器
        PermissionHelper.requestPermissions(this, PermissionHelper.storagePermissions, "是否同意获取存储权限，需要存储权限才能获取到用户图片文件，用于接下来的处理。", () -> {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideImageEngine.getInstance())
                    .minSelectNum(1).maxSelectNum(1)
                    .isAndroidQTransform(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
    }


    /**
     * 绑定设备
     */
    private void bindDevice() {
        // There are three cases. If both stores are empty, a new id is taken from getIMEI, or from
        // a UUID when that is empty, and written to both. If only preferences are empty, the
        // file's id is copied into them. Otherwise the preferences value overwrites the file.
        if (TextUtils.isEmpty(DeviceUtils.getSpDeviceId()) && TextUtils.isEmpty(DeviceUtils.readDeviceID(this))) {
            String deviceId = DeviceUtils.getIMEI(this);
            if(TextUtils.isEmpty(deviceId)||deviceId.equals("")){
                deviceId = DeviceUtils.getUUID();
            }
            DeviceUtils.saveDeviceID(deviceId, this);
            DeviceUtils.putSpDeviceId(deviceId);
        } else if (TextUtils.isEmpty(DeviceUtils.getSpDeviceId()) && !TextUtils.isEmpty(DeviceUtils.readDeviceID(this))) {
            //sp被清而本地文件没删除的话 应该进行覆盖
            DeviceUtils.putSpDeviceId(DeviceUtils.readDeviceID(this));
        } else {
            DeviceUtils.saveDeviceID(DeviceUtils.getSpDeviceId(), this);
        }
    }

    @Override
    public void initFinish() {
        binding.backIcon.setOnClickListener(v->{
            finish();
        });

        binding.uploadPic.setOnClickListener(v->{
            //上传图片
            openImagePicker();
        });
    }

    @Override
    protected void init() {
        super.init();
        // Set after super.init(); initView sets up the status bar itself with ImmersionBar.
        useImmersion = false;
    }

    @Override
    protected void initView() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();

        binding.title.setText("发型设计");
        binding.rlView.setBackgroundResource(R.drawable.hair_sign_bg);
        //绑定设备到sp
        bindDevice();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected path is kept; finish() removes this screen, so going back from
        // the hair screen does not land here.
        if (RESULT_OK == resultCode && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            //保存用户选择的图片路径，跳转到换发型页面
            List<String> selects = new ArrayList<>();
            for (LocalMedia localMedia : images) {
                String androidQToPath = localMedia.getAndroidQToPath();
                Log.e("TAG", "onActivityResult: "+androidQToPath );
                // Before Android 10 no transformed copy is made, and the real path is used.
                selects.add(TextUtils.isEmpty(androidQToPath) ? localMedia.getRealPath() : androidQToPath);
            }
            SpUtils.getInstance().putString("headUrl",selects.get(0));
            startActivity(new Intent(this, ChangeHairActivity.class));
            finish();
        }
    }

    @Override
    public CommonPhotoBinding createBinding() {
        return CommonPhotoBinding.inflate(LayoutInflater.from(this));
    }


}
