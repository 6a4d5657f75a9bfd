/*
 * Drives a drawing screen over a picture. On creation it reads an image path from the launching
 * Intent, shows the decoded bitmap in the view's PhotoEditorView, builds a PhotoEditor on that
 * view and prepares a PropertiesBSFragment. The fragment reports brush size, colour and opacity
 * back through the Properties callbacks, which this presenter forwards to the editor. savePicture
 * writes the edited image to the path it was loaded from and returns that path to the caller.
 * OnCreate has to run before any other method, because photoEditor and propertiesFragment are
 * assigned only there.
 */
package com.galbefen.graphic.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.util.ToastUtils;
import com.galbefen.graphic.arch.contract.ScribblePageContractModel;
import com.galbefen.graphic.contract.view.ScribblePageView;
import com.galbefen.graphic.mvp.ui.activity.PictureLiteracyActivity;
import com.galbefen.graphic.mvp.ui.fragment.PropertiesBSFragment;

import ja.burhanrashid52.photoeditor.PhotoEditor;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ScribblePagePresenter extends BasePresenter<ScribblePageContractModel, ScribblePageView> implements PropertiesBSFragment.Properties {


    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    public PhotoEditor photoEditor;
    private PropertiesBSFragment propertiesFragment;
    private String imagePath;
    private Bitmap bitmap;

    /**
     * These are the starting values handed to the properties sheet: black, size 50 and opacity 50.
     * The change callbacks pass new values to photoEditor and leave these fields unchanged.
     */
    private int brushColor = Color.BLACK;
    private int brushSize = 50;
    private int opacity = 50;


    public ScribblePagePresenter(ScribblePageContractModel model, ScribblePageView rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void OnCreate() {
        imagePath = mRootView.getActivity().getIntent().getStringExtra("scribble_pic");
        Log.e(TAG, "OnCreate: " + imagePath);
        // The bitmap is shown only when the path is non-null and the file decodes. Otherwise the
        // editor is still built, over whatever the source view already shows.
        if (imagePath != null && BitmapFactory.decodeFile(imagePath) != null) {
            bitmap = BitmapFactory.decodeFile(imagePath);
            mRootView.getPhotoEditorView().getSource().setImageBitmap(bitmap);
        }
        initPhotoEditor();
        propertiesFragment = new PropertiesBSFragment(mRootView.getActivity());
    }

    public void showPropertiesDialog() {
        // Brush mode is switched on before the sheet opens, so drawing is active as soon as the
        // user has picked values.
        photoEditor.setBrushDrawingMode(true);
        propertiesFragment.show(mRootView.provideFragmentManager(), "propertiesBSFragment");
        // The presenter registers itself as the sheet's listener each time the sheet is shown.
        propertiesFragment.setPropertiesChangeListener(this);
        Log.e(TAG, "onShapeChanged: " + opacity);
        propertiesFragment.setValues(brushSize, opacity, brushColor);
    }

    public void initPhotoEditor() {
        PhotoEditor.Builder editBuilder = new PhotoEditor.Builder(mRootView.getActivity(), mRootView.getPhotoEditorView());
        editBuilder.setPinchTextScalable(false);
        //创建编辑器对象
        photoEditor = editBuilder.build();
    }

    @SuppressLint("MissingPermission")
    public void savePicture() {
        // imagePath is both the source and the destination, so a successful save replaces the
        // contents of the file the picture was loaded from.
        photoEditor.saveAsFile(imagePath, new PhotoEditor.OnSaveListener() {
            @Override
            public void onFailure(Exception e) {
                // On failure only a toast is shown, and the screen stays open so the user can save
                // again.
                ToastUtils.showResId(R.string.save_failed);
            }

            @Override
            public void onSuccess(String savedPath) {
                // On success, the saved path is returned to the caller under "scribbled" with
                // RESULT_OK, and then the screen is closed, unless it was left while saving.
                if (mRootView == null) {
                    return;
                }
                Intent intent = new Intent(mRootView.getActivity(), PictureLiteracyActivity.class);
                intent.putExtra("scribbled", savedPath);
                mRootView.getActivity().setResult(Activity.RESULT_OK, intent);
                mRootView.killMyself();
            }
        });
    }

    @Override
    public void onBrushSizeChanged(int brushSize) {
        this.photoEditor.setBrushSize(brushSize);
    }

    @Override
    public void onColorChanged(int colorCode) {
        this.photoEditor.setBrushColor(colorCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // application is released here; the save callbacks do not read it.
        this.application = null;
    }

    @Override
    public void onOpacityChanged(int opacity) {
        this.photoEditor.setOpacity(opacity);
    }
}
