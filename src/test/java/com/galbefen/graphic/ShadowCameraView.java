package com.galbefen.graphic;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the phone's camera behind CameraView (com.otaliastudios.cameraview): under Robolectric
 * no camera delivers a frame, so when the app takes a picture this hands over the picture file that the
 * JVM setting camera.picture names (a JPEG or PNG path) to the CameraListeners the app registered, as
 * the camera does. Everything else is CameraView's own code. Registered in robolectric.properties.
 */
@Implements(CameraView.class)
public class ShadowCameraView extends ShadowViewGroup {
    /**
     * The CameraView this shadow replaces; its facing and its listener list are read from it.
     */
    @RealObject
    private CameraView view;

    @Implementation
    protected void takePicture() throws Exception {
        // Read on every call, so a test may change the picture between two shots.
        String path = System.getProperty("camera.picture");
        // Without the setting no listener is called for this picture.
        if (path == null || path.isEmpty()) {
            System.out.println("[camera] no picture: set -Dcamera.picture=<jpeg or png>");
            return;
        }
        // Read and checked before anything is posted, so a missing file or a non-picture throws
        // from takePicture itself.
        PictureResult result = result(Files.readAllBytes(Paths.get(path)));
        // A copy of CameraView's private mListeners, taken now: listeners added or removed before
        // the post runs do not change who receives this picture.
        List<CameraListener> listeners = new ArrayList<>(ReflectionHelpers.<List<CameraListener>>getField(view, "mListeners"));
        System.out.println("[camera] picture taken: " + path);
        // Listeners run only when the main looper runs this post, after takePicture has returned.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (CameraListener listener : listeners) {
                listener.onPictureTaken(result);
            }
        });
    }

    private PictureResult result(byte[] data) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the size is read; no bitmap is allocated. When the bytes are no image, outWidth
        // stays at or below 0.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0) {
            throw new IOException("camera.picture is not a picture");
        }
        // Neither constructor is accessible from here, so both are reached by reflection.
        Constructor<PictureResult.Stub> stubMaker = PictureResult.Stub.class.getDeclaredConstructor();
        stubMaker.setAccessible(true);
        PictureResult.Stub stub = stubMaker.newInstance();
        stub.data = data;
        stub.size = new Size(bounds.outWidth, bounds.outHeight);
        stub.format = PictureFormat.JPEG;
        // Taken from the view, so the result carries the facing the app chose.
        stub.facing = view.getFacing();
        Constructor<PictureResult> maker = PictureResult.class.getDeclaredConstructor(PictureResult.Stub.class);
        maker.setAccessible(true);
        return maker.newInstance(stub);
    }
}
