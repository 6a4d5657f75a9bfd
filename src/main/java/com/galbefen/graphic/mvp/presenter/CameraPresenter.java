/*
 * Drives a camera screen with three capture modes: multi-page, single-page and certificate.
 * captureMode records the mode picked in the radio group (0, 1 or 2), takePicture turns it into
 * the multipleMode and certificateMode flags, and the camera listener reads those flags to choose
 * which FileCallback saves the shot. Multi-page shots accumulate in the pictures and picturePaths
 * lists shown in a horizontal strip until openPictureLiteracy sends the paths on, while single and
 * certificate shots open the literacy screen at once. initViews must run before takePicture so the
 * adapters and camera listener exist.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.AppConstants;
import com.galbefen.graphic.app.util.FileUtils;
import com.galbefen.graphic.app.util.ToastUtils;
import com.galbefen.graphic.core.contract.CameraContractModel;
import com.galbefen.graphic.inject.module.CameraContractView;
import com.galbefen.graphic.mvp.model.entity.CertificateBeen;
import com.galbefen.graphic.mvp.model.entity.ManyPictures;
import com.galbefen.graphic.mvp.ui.activity.PictureLiteracyActivity;
import com.galbefen.graphic.mvp.ui.adapter.CertificateAdapter;
import com.galbefen.graphic.mvp.ui.adapter.PicturesAdapter;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CameraPresenter extends BasePresenter<CameraContractModel, CameraContractView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    /**
     * Current capture mode: 0 is multi-page, 1 is single-page (the default), 2 is certificate.
     */
    private int captureMode = 1;
    /**
     * Multi-page shots in capture order, kept index-aligned with picturePaths.
     */
    private List<ManyPictures> pictures = new ArrayList<>();
    private List<CertificateBeen> certificates = new ArrayList<>();
    private PicturesAdapter picturesAdapter;
    private CertificateAdapter certificateAdapter;
    /**
     * Set by takePicture just before shooting and read in onPictureTaken; multipleMode is checked
     * first, so it wins over certificateMode.
     */
    private boolean multipleMode, certificateMode;
    /**
     * Index of the certificate type last tapped in the certificate list.
     */
    private int selectedCertificate;

    public CameraPresenter(CameraContractModel model, CameraContractView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initPictureList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mRootView.getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRootView.getPicturesRecyclerView().setLayoutManager(linearLayoutManager);
        picturesAdapter = new PicturesAdapter(pictures, mRootView.getActivity());
        mRootView.getPicturesRecyclerView().setAdapter(picturesAdapter);

        //删除对应的图片
        picturesAdapter.setOnDelClickListener(position -> {
            //删除对应的图片文件
            FileUtils.deleteFile(pictures.get(position).getPhotoImages());

            //移除数据集中对应的数据
            pictures.remove(position);
            picturePaths.remove(position);

            //刷新适配器
            picturesAdapter.setPhotos(pictures);
            LogUtils.debugInfo(TAG, "inAdapter: " + pictures.size());
        });
    }

    private void initCertificateList() {
        // Builds one entry per title, taking the selected and normal image at the same index, so
        // both image arrays must be at least as long as the titles array or the lookup fails.
        for (int i = 0; i < AppConstants.CERTIFICATE_TITLES.length; i++) {
            CertificateBeen certificateBeen = new CertificateBeen(AppConstants.CERTIFICATE_TITLES[i],
                    AppConstants.CERTIFICATE_SELECTED_IMAGES[i], AppConstants.CERTIFICATE_NORMAL_IMAGES[i]);
            certificates.add(certificateBeen);
        }

        LogUtils.debugInfo(TAG, "inCertifiAdapter: " + certificates.size() + "    " + certificates.get(0).getTitle());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mRootView.getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRootView.getCertificateRecyclerView().setLayoutManager(linearLayoutManager);
        certificateAdapter = new CertificateAdapter(certificates, mRootView.getActivity());
        mRootView.getCertificateRecyclerView().setAdapter(certificateAdapter);

        //设置证件选择
        certificateAdapter.setOnItemClickListener(position -> {
            certificateAdapter.selectedPosition = position;
            certificateAdapter.notifyDataSetChanged();
            selectedCertificate = position;
            if (position == 0) {
                mRootView.getFirstCertificateView().setVisibility(View.VISIBLE);
                mRootView.getOtherCertificateView().setVisibility(View.GONE);
            } else {
                mRootView.getFirstCertificateView().setVisibility(View.GONE);
                mRootView.getOtherCertificateView().setVisibility(View.VISIBLE);
            }
        });
    }

    private FileCallback singlePhotoCallback = new FileCallback() {
        @Override
        public void onFileReady(File picture) {
            // A null file means the shot could not be saved, so an error toast is shown and no
            // screen opens.
            if (picture == null) {
                ToastUtils.showResId(R.string.camera_error_tip);
                return;
            }
            String path = picture.getAbsolutePath();

            Intent intent = new Intent(mRootView.getActivity(), PictureLiteracyActivity.class);
            // Single-page shots open the literacy screen with ocrname 6 and the one file path
            // under onePic.
            intent.putExtra("ocrname", 6);
            intent.putExtra("onePic", path);
            ArmsUtils.startActivity(intent);
        }
    };

    private FileCallback certificateCallback = new FileCallback() {
        @Override
        public void onFileReady(File picture) {
            if (picture == null) {
                ToastUtils.showResId(R.string.camera_error_tip);
                return;
            }
            String path = picture.getAbsolutePath();

            Intent intent = new Intent(mRootView.getActivity(), PictureLiteracyActivity.class);
            // Certificate shots use the same screen and onePic key as single-page shots but pass
            // ocrname 2.
            intent.putExtra("ocrname", 2);
            intent.putExtra("onePic", path);
            ArmsUtils.startActivity(intent);
        }
    };

    private void initCameraCallback() {
        //设置核心回调
        mRootView.getCameraView().addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                // Each shot is written to a new timestamp-named JPEG in the shared picture folder;
                // only the callback differs by mode.
                if (multipleMode) {
                    result.toFile(new File(AppConstants.BASE_PICTURE_PATH + FileUtils.getTimestampName() + ".jpg"), multiplePhotoCallback);
                } else {
                    if (certificateMode)
                        result.toFile(new File(AppConstants.BASE_PICTURE_PATH + FileUtils.getTimestampName() + ".jpg"), certificateCallback);
                    else
                        result.toFile(new File(AppConstants.BASE_PICTURE_PATH + FileUtils.getTimestampName() + ".jpg"), singlePhotoCallback);
                }
            }
        });
    }

    /**
     * Absolute paths of the multi-page shots, sent as the addressPicture list by
     * openPictureLiteracy.
     */
    ArrayList<String> picturePaths = new ArrayList<>();

    private FileCallback multiplePhotoCallback = new FileCallback() {
        @Override
        public void onFileReady(File picture) {
            if (picture == null) {
                ToastUtils.showResId(R.string.camera_error_tip);
                return;
            }
            String path = picture.getAbsolutePath();
            ManyPictures image = new ManyPictures();
            image.setPhotoImages(path);
            // Stores the resource entry name of the delete icon, not its numeric id.
            image.setDelImg(mRootView.getActivity().getResources().getResourceEntryName(R.mipmap.photo_delete));
            pictures.add(image);
            // The adapter receives the whole list again after each add, and the path is appended
            // right after so picturePaths stays index-aligned with pictures.
            picturesAdapter.setPhotos(pictures);
            //添加路径
            picturePaths.add(path);
        }
    };

    private void initModeSwitch() {
        // An Identi extra of 2 on the launching intent opens the screen straight in certificate
        // mode with any multi-page data cleared.
        if (mRootView.getActivity().getIntent().getIntExtra("Identi", 0) == 2) {
            mRootView.getCertificateRadioButton().setChecked(true);
            captureMode = 2;
            mRootView.getPicturesLayout().setVisibility(View.GONE);
            mRootView.getCertificateRecyclerView().setVisibility(View.VISIBLE);
            mRootView.getFirstCertificateView().setVisibility(View.VISIBLE);
            pictures.clear();
            picturePaths.clear();
        }

        //设置RadioGroup监听
        mRootView.getModeRadioGroup().setOnCheckedChangeListener((group, checkedId) -> {
            // Switching to single or certificate mode clears both lists, discarding pending
            // multi-page shots; choosing multi-page keeps them and leaves the strip hidden until
            // the next shot.
            switch (group.getCheckedRadioButtonId()) {
                case R.id.multipleTv:
                    //多页模式
                    captureMode = 0;
                    mRootView.getCertificateRecyclerView().setVisibility(View.GONE);
                    mRootView.getFirstCertificateView().setVisibility(View.GONE);
                    mRootView.getOtherCertificateView().setVisibility(View.GONE);
                    break;
                case R.id.photoTv:
                    //单页模式
                    captureMode = 1;
                    mRootView.getPicturesLayout().setVisibility(View.GONE);
                    mRootView.getCertificateRecyclerView().setVisibility(View.GONE);
                    mRootView.getFirstCertificateView().setVisibility(View.GONE);
                    mRootView.getOtherCertificateView().setVisibility(View.GONE);
                    pictures.clear();
                    picturePaths.clear();
                    break;
                case R.id.certificateTv:
                    //证件模式
                    captureMode = 2;
                    mRootView.getPicturesLayout().setVisibility(View.GONE);
                    mRootView.getCertificateRecyclerView().setVisibility(View.VISIBLE);
                    mRootView.getFirstCertificateView().setVisibility(View.VISIBLE);
                    pictures.clear();
                    picturePaths.clear();
                    break;
                default:
                    break;
            }
        });
    }

    public void openPictureLiteracy() {
        // With no multi-page shots there is nothing to send, so the call returns without opening a
        // screen.
        if (pictures.size() == 0) return;
        Intent intent = new Intent(mRootView.getActivity(), PictureLiteracyActivity.class);
        intent.putStringArrayListExtra("addressPicture", picturePaths);
        intent.putExtra("ocrname", 1);
        ArmsUtils.startActivity(intent);
    }

    public void initViews() {
        initModeSwitch();
        initPictureList();
        initCertificateList();
        initCameraCallback();
    }

    public void takePicture() {
        switch (captureMode) {
            case 0:
                //多页模式
                multipleMode = true;
                mRootView.getPicturesLayout().setVisibility(View.VISIBLE);
                // The strip is shown first, then capture is refused once five photos are held, so
                // at most five multi-page shots accumulate.
                if (pictures.size() >= 5) {
                    ToastUtils.showResId(R.string.count_tip);
                    return;
                }
                multipleMode = true;
                mRootView.getCameraView().takePicture();
                break;
            case 1:
                //单页模式
                multipleMode = false;
                // Both flags are reset here so an earlier multi-page or certificate choice cannot
                // route this shot.
                certificateMode = false;
                mRootView.getCameraView().takePicture();
                break;
            case 2:
                //证件模式
                multipleMode = false;
                certificateMode = true;
                mRootView.getCameraView().takePicture();
                break;
            default:
                break;
        }
    }
}
