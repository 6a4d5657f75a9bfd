/*
 * Binds the views of layout activity_fx. inflate builds the layout and hands its root to bind,
 * which looks up 24 child IDs in a fixed order and throws on the first one missing. The
 * constructor receives all 24 views but keeps only 13 as public fields, renamed from their IDs;
 * for example iv_back_btn becomes backButton and rv_hair becomes hairList. The other 11 views
 * (llBottom, the seven radio buttons, rl, tvTest and tvTiShi) are required to exist but are
 * dropped after the check.
 */
package com.velvovan.libhairsalon.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.velvovan.libhairsalon.R;
import com.velvovan.libhairsalon.sticker.HairStickerView;

public final class FxBinding implements ViewBinding {
  private final LinearLayout root;

  public final CardView cardView;

  /**
   * girlIcon holds the view found at R.id.iv_1 and boyIcon the one at R.id.iv_2.
   */
  public final ImageView girlIcon;

  public final ImageView boyIcon;

  public final ImageView backButton;

  public final ImageView cameraButton;

  /**
   * girlGroup is the group at R.id.rg_girl and sexGroup the one at R.id.rg_sex. The radio buttons
   * inside them are found by bind but not kept, so code that needs a button must look it up again
   * or read the group's checked id.
   */
  public final RadioGroup girlGroup;

  public final RadioGroup sexGroup;

  public final RecyclerView hairList;

  /**
   * stickerView is the HairStickerView found at R.id.sticker_View_layout, an ID whose mixed case
   * must match the layout exactly.
   */
  public final HairStickerView stickerView;

  public final TextView changeText;

  public final BLTextView saveImage;

  public final TextView titleContent;

  public final ImageView userImage;

  private FxBinding(LinearLayout root, CardView cardview, ImageView girlIcon, ImageView boyIcon,
      ImageView ivBackBtn, ImageView ivCamera, LinearLayout llBottom, RadioButton rb1336,
      RadioButton rb1337, RadioButton rb1338, RadioButton rb1339, RadioButton rb1340,
      RadioButton rbBoy, RadioButton rbGirl, RadioGroup rgGirl, RadioGroup rgSex, RelativeLayout rl,
      RecyclerView rvHair, HairStickerView stickerViewLayout, TextView tvChange,
      BLTextView tvSaveImg, TextView tvTest, TextView tvTiShi, TextView tvTitleContent,
      ImageView userImg) {
    this.root = root;
    this.cardView = cardview;
    this.girlIcon = girlIcon;
    this.boyIcon = boyIcon;
    this.backButton = ivBackBtn;
    this.cameraButton = ivCamera;
    this.girlGroup = rgGirl;
    this.sexGroup = rgSex;
    this.hairList = rvHair;
    this.stickerView = stickerViewLayout;
    this.changeText = tvChange;
    this.saveImage = tvSaveImg;
    this.titleContent = tvTitleContent;
    this.userImage = userImg;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new view and not parent, which is what bind
    // must receive. parent.addView then attaches it, and a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.activity_fx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FxBinding bind(View rootView) {
    // Each missing view breaks out of the block with the name of its ID.
    String missingId;
    // Each lookup first sets missingId, so a break leaves the name of the view just not found. The
    // names come from the IDs, not the fields, so a missing R.id.iv_1 reports iv1 even though the
    // field is girlIcon.
    missingId: {
      missingId = "cardview";
      CardView cardview = rootView.findViewById(R.id.cardview);
      if (cardview == null) {
        break missingId;
      }

      missingId = "iv1";
      ImageView girlIcon = rootView.findViewById(R.id.iv_1);
      if (girlIcon == null) {
        break missingId;
      }

      missingId = "iv2";
      ImageView boyIcon = rootView.findViewById(R.id.iv_2);
      if (boyIcon == null) {
        break missingId;
      }

      missingId = "ivBackBtn";
      ImageView ivBackBtn = rootView.findViewById(R.id.iv_back_btn);
      if (ivBackBtn == null) {
        break missingId;
      }

      missingId = "ivCamera";
      ImageView ivCamera = rootView.findViewById(R.id.iv_camera);
      if (ivCamera == null) {
        break missingId;
      }

      missingId = "llBottom";
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      // The five numbered radio buttons are required here even though no field keeps them;
      // removing one from the layout makes bind throw with its name, for example rb1338.
      missingId = "rb1336";
      RadioButton rb1336 = rootView.findViewById(R.id.rb_1336);
      if (rb1336 == null) {
        break missingId;
      }

      missingId = "rb1337";
      RadioButton rb1337 = rootView.findViewById(R.id.rb_1337);
      if (rb1337 == null) {
        break missingId;
      }

      missingId = "rb1338";
      RadioButton rb1338 = rootView.findViewById(R.id.rb_1338);
      if (rb1338 == null) {
        break missingId;
      }

      missingId = "rb1339";
      RadioButton rb1339 = rootView.findViewById(R.id.rb_1339);
      if (rb1339 == null) {
        break missingId;
      }

      missingId = "rb1340";
      RadioButton rb1340 = rootView.findViewById(R.id.rb_1340);
      if (rb1340 == null) {
        break missingId;
      }

      missingId = "rbBoy";
      RadioButton rbBoy = rootView.findViewById(R.id.rb_boy);
      if (rbBoy == null) {
        break missingId;
      }

      missingId = "rbGirl";
      RadioButton rbGirl = rootView.findViewById(R.id.rb_girl);
      if (rbGirl == null) {
        break missingId;
      }

      missingId = "rgGirl";
      RadioGroup rgGirl = rootView.findViewById(R.id.rg_girl);
      if (rgGirl == null) {
        break missingId;
      }

      missingId = "rgSex";
      RadioGroup rgSex = rootView.findViewById(R.id.rg_sex);
      if (rgSex == null) {
        break missingId;
      }

      missingId = "rl";
      RelativeLayout rl = rootView.findViewById(R.id.rl);
      if (rl == null) {
        break missingId;
      }

      missingId = "rvHair";
      RecyclerView rvHair = rootView.findViewById(R.id.rv_hair);
      if (rvHair == null) {
        break missingId;
      }

      missingId = "stickerViewLayout";
      HairStickerView stickerViewLayout = rootView.findViewById(R.id.sticker_View_layout);
      if (stickerViewLayout == null) {
        break missingId;
      }

      missingId = "tvChange";
      TextView tvChange = rootView.findViewById(R.id.tv_change);
      if (tvChange == null) {
        break missingId;
      }

      missingId = "tvSaveImg";
      BLTextView tvSaveImg = rootView.findViewById(R.id.tv_saveImg);
      if (tvSaveImg == null) {
        break missingId;
      }

      missingId = "tvTest";
      TextView tvTest = rootView.findViewById(R.id.tv_test);
      if (tvTest == null) {
        break missingId;
      }

      missingId = "tvTiShi";
      TextView tvTiShi = rootView.findViewById(R.id.tvTiShi);
      if (tvTiShi == null) {
        break missingId;
      }

      missingId = "tvTitleContent";
      TextView tvTitleContent = rootView.findViewById(R.id.tv_title_content);
      if (tvTitleContent == null) {
        break missingId;
      }

      missingId = "userImg";
      ImageView userImg = rootView.findViewById(R.id.user_img);
      if (userImg == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is of another
      // type. The argument order must match the constructor's parameter order, since several views
      // share a type and a swap would still compile.
      return new FxBinding((LinearLayout) rootView, cardview, girlIcon, boyIcon, ivBackBtn, ivCamera,
          llBottom, rb1336, rb1337, rb1338, rb1339, rb1340, rbBoy, rbGirl, rgGirl, rgSex, rl, rvHair,
          stickerViewLayout, tvChange, tvSaveImg, tvTest, tvTiShi, tvTitleContent, userImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
