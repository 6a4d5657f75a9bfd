/*
 * Holds fixed values for the camera and certificate screens. The picture directory is computed in
 * a static initializer the first time the class is used, so ContextHolder must already hold a
 * context by then; App.onCreate sets it. The three certificate arrays are parallel: index i in
 * each describes the same certificate.
 */
package com.galbefen.graphic.app;

import com.galbefen.graphic.R;
import com.galbefen.graphic.app.util.ContextHolder;

import java.io.File;

public class AppConstants {

    /**
     * 拍照图片的保存目录, 以分隔符结尾, 首次使用时创建
     */
    public static final String BASE_PICTURE_PATH;

    /**
     * 证件模式可选的证件
     */
    public static final String[] CERTIFICATE_TITLES = {"身份证", "银行卡", "驾驶证", "护照"};

    /**
     * 证件选中时的图片
     */
    public static final int[] CERTIFICATE_SELECTED_IMAGES = {R.drawable.certificate_selected, R.drawable.certificate_selected,
            R.drawable.certificate_selected, R.drawable.certificate_selected};

    /**
     * 证件未选中时的图片
     */
    public static final int[] CERTIFICATE_NORMAL_IMAGES = {R.drawable.certificate_normal, R.drawable.certificate_normal,
            R.drawable.certificate_normal, R.drawable.certificate_normal};

    static {
        // Lives under the app's internal files directory. The result of mkdirs is ignored, since
        // it is false when the directory already exists.
        File dir = new File(ContextHolder.getContext().getFilesDir(), "picture");
        dir.mkdirs();
        // The trailing separator lets callers append a file name directly, as in BASE_PICTURE_PATH
        // + name.
        BASE_PICTURE_PATH = dir.getAbsolutePath() + File.separator;
    }
}
