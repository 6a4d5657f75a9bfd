/*
 * Turns handwriting photos into recognition requests, either from the camera or from the gallery.
 * A camera shot is decoded, rotated by the angle ImageUtils reports for its data, saved as a JPEG
 * and handed to the recognition screen; gallery picks go to the recognition screen when one image
 * is chosen and to the word list screen when several are. startCapture must run before takePicture
 * so a listener is registered to receive the shot.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.AppConstants;
import com.galbefen.graphic.app.util.ImageUtils;
import com.galbefen.graphic.contract.view.HandWriteCameraView;
import com.galbefen.graphic.core.contract.HandWriteCameraContractModel;
import com.galbefen.graphic.mvp.ui.activity.PictureRecognitionActivity;
import com.galbefen.graphic.mvp.ui.activity.WordListActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.velvovan.libhairsalon.util.GlideImageEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HandWriteCameraPresenter extends BasePresenter<HandWriteCameraContractModel, HandWriteCameraView> {
  RxErrorHandler errorHandler;
  Application application;
  ImageLoader imageLoader;
  AppManager appManager;

  /**
   * Most recent camera shot after rotation, passed straight on to saveAndRecognize.
   */
  private Bitmap capturedBitmap;
  File savedFile;
  /**
   * Millisecond timestamp set for each shot and used as the file name, so a value such as 123456
   * becomes 123456.jpg.
   */
  String photoName;

  public HandWriteCameraPresenter(HandWriteCameraContractModel model, HandWriteCameraView rootView) {
    super(model, rootView);
  }

  private void captureForRecognition() {
    // Registers a listener whose onPictureTaken names, decodes, saves and opens recognition for
    // every picture taken, in that order.
    mRootView.getCameraView().addCameraListener(new CameraListener() {
      @Override
      public void onPictureTaken(PictureResult result) {
        super.onPictureTaken(result);
        //保存图片
        photoName = "" + System.currentTimeMillis();
        capturedBitmap = decodeCapturedBitmap(result);
        saveAndRecognize(capturedBitmap);
      }
    });
  }

  public void startCapture() {
    captureForRecognition();
  }
  /**
   * 选择图片
   */
  public void selectPictures() {
    // 进入相册
    PictureSelector.create(mRootView.getActivity())
      .themeStyle(R.style.picture_default_style) // 主题样式设置
      .imageEngine(GlideImageEngine.getInstance()) // 外部传入图片加载引擎
      .isCamera(false) // 是否显示拍照按钮
      .isEnableCrop(true) // 是否裁剪
      .isAndroidQTransform(true) // 是否需要处理Android Q 拷贝至应用沙盒的操作
      .isCompress(true)
      .showCropGrid(true)// 是否显示裁剪矩形网格
      .maxSelectNum(6)// 可选择图片的数量
      .selectionMode(PictureConfig.MULTIPLE) // 多选
      .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
      .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
      .forResult(new OnResultCallbackListener<LocalMedia>() {
        // The selected list, up to six images after cropping and compression, goes to
        // startRecognition to pick the target screen.
        @Override
        public void onResult(List<LocalMedia> result) {
          startRecognition(result);
        }
        // Backing out of the picker does nothing, leaving the current screen as it is.
        @Override
        public void onCancel() {

        }
      });
  }

  public void takePicture() {
    mRootView.getCameraView().takePicture();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  public Bitmap decodeCapturedBitmap(PictureResult result) {
    // The same byte array is read twice, once for the rotation angle and once to decode the
    // pixels.
    int rotation = ImageUtils.getRotation(result.getData());
    Bitmap originalBitmap = BitmapFactory.decodeByteArray(result.getData(),0,result.getData().length);
    Matrix matrix = new Matrix();
    matrix.postRotate(rotation);
    // createBitmap over the full width and height with the rotation matrix yields a new rotated
    // bitmap with filtering on; a 90-degree turn makes a 4000x3000 image 3000x4000.
    return Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
  }

  public void saveAndRecognize(Bitmap bitmap) {
    String photoFullName = photoName + ".jpg";
    // The file goes in the shared picture folder under the name set in the camera listener, so
    // photoName must be assigned before this runs.
    savedFile = new File(AppConstants.BASE_PICTURE_PATH, photoFullName);
    try {
      FileOutputStream out = new FileOutputStream(savedFile);
      // Quality 100 writes the JPEG at maximum quality, and the stream is flushed and closed
      // before the activity starts so the file is complete when the next screen reads it.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
      out.flush();
      out.close();
      Intent intent = new Intent(mRootView.getActivity(), PictureRecognitionActivity.class);
      intent.putExtra("number", 3);
      intent.putExtra("onePic", String.valueOf(savedFile));
      ArmsUtils.startActivity(intent);
    } catch (IOException ex){
      ex.printStackTrace();
    }
  }

  private void startRecognition(List<LocalMedia> result) {
    // One picked image goes to the recognition screen with number 4 under path; two or more go to
    // the word list as a String array under addressPicture.
    if (result.size() < 2) {
      String path;
      //图片选择结果回调
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        path = result.get(0).getAndroidQToPath();
      } else {
        path = result.get(0).getCutPath();
      }
      Intent intent = new Intent(mRootView.getActivity(), PictureRecognitionActivity.class);
      intent.putExtra("path", path);
      intent.putExtra("number", 4);
      ArmsUtils.startActivity(intent);
    } else {
      String[] picturePaths = new String[result.size()];
      for (int i = 0; i < result.size(); i++) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
          picturePaths[i] = result.get(i).getAndroidQToPath();
        } else {
          picturePaths[i] = result.get(i).getCutPath();
        }
      }

      Intent intent = new Intent(mRootView.getActivity(), WordListActivity.class);
      intent.putExtra("addressPicture", picturePaths);
      ArmsUtils.startActivity(intent);
    }
  }
}
