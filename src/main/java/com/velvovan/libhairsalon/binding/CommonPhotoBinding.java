/*
 * Binds the views of layout activity_common_photo. inflate builds the layout and passes its root
 * to bind, which looks up six child IDs in order and either returns a holder or throws, naming the
 * first one not found. Four of the looked-up views are kept as public fields. commPic and linTop
 * are checked but not stored, so the layout must still contain them.
 */
package com.velvovan.libhairsalon.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velvovan.libhairsalon.R;

public final class CommonPhotoBinding implements ViewBinding {
  private final RelativeLayout root;

  public final ImageView backIcon;

  public final RelativeLayout rlView;

  public final TextView title;

  public final LinearLayout uploadPic;

  private CommonPhotoBinding(RelativeLayout root, ImageView backIcon, ImageView commPic,
      RelativeLayout linTop, RelativeLayout rlView, TextView title, LinearLayout uploadPic) {
    this.root = root;
    this.backIcon = backIcon;
    this.rlView = rlView;
    this.title = title;
    this.uploadPic = uploadPic;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static CommonPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the new view itself rather than parent, which is
    // what bind needs; the view is then added to parent by hand. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_common_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonPhotoBinding bind(View rootView) {
    // Each missing view breaks out of the block with the name of its ID.
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the view that failed, while
    // the return inside the block skips the throw. Example: if back_icon is found but comm_pic is
    // not, the message ends with commPic.
    missingId: {
      missingId = "backIcon";
      ImageView backIcon = rootView.findViewById(R.id.back_icon);
      if (backIcon == null) {
        break missingId;
      }

      missingId = "commPic";
      ImageView commPic = rootView.findViewById(R.id.comm_pic);
      if (commPic == null) {
        break missingId;
      }

      missingId = "linTop";
      RelativeLayout linTop = rootView.findViewById(R.id.lin_top);
      if (linTop == null) {
        break missingId;
      }

      missingId = "rlView";
      RelativeLayout rlView = rootView.findViewById(R.id.rlView);
      if (rlView == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "uploadPic";
      LinearLayout uploadPic = rootView.findViewById(R.id.upload_pic);
      if (uploadPic == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a RelativeLayout.
      return new CommonPhotoBinding((RelativeLayout) rootView, backIcon, commPic, linTop, rlView,
          title, uploadPic);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
