/*
 * Binds the views of layout activity_hair_result. inflate builds the layout and passes its root to
 * bind, which looks up 25 child IDs in a fixed order and throws a NullPointerException naming the
 * first one missing. The constructor receives all 25 views but keeps 12 as public fields: the back
 * icon, commPic, seven MyVerticalSeekBar views, two text views and the user image. The other 13,
 * including commVip, ivHair, the ivNoVip views and several containers and text views, must exist
 * in the layout but cannot be reached through this class after binding.
 */
package com.velvovan.libhairsalon.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velvovan.libhairsalon.R;
import com.velvovan.libhairsalon.custom.MyVerticalSeekBar;

public final class HairResultBinding implements ViewBinding {
  private final RelativeLayout root;

  public final ImageView backIcon;

  public final ImageView commPic;

  public final MyVerticalSeekBar eyeBar;

  public final MyVerticalSeekBar eyebrowsBar;

  public final MyVerticalSeekBar mouthBar;

  public final MyVerticalSeekBar noseBar;

  /**
   * upperBar, lowerBar and middleBar are the bars at R.id.sbShang, R.id.sbXia and R.id.sbZhong
   * respectively; bind's error messages use those ID-based names, not the field names.
   */
  public final MyVerticalSeekBar upperBar;

  public final MyVerticalSeekBar lowerBar;

  public final MyVerticalSeekBar middleBar;

  /**
   * titleText is the view at R.id.title and infoText the one at R.id.tvHairContent.
   */
  public final TextView titleText;

  public final TextView infoText;

  public final ImageView userImage;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field is set
   * to a view that bind found non-null.
   */
  private HairResultBinding(RelativeLayout root, ImageView backIcon, ImageView commPic,
      ImageView commVip, ImageView ivHair, ImageView ivNoVip, ImageView ivNoVipButton,
      RelativeLayout linTop, RelativeLayout rlImgView, RelativeLayout rlSeekbar,
      RelativeLayout rlView, MyVerticalSeekBar sbEye, MyVerticalSeekBar sbEyebrows,
      MyVerticalSeekBar sbMouth, MyVerticalSeekBar sbNose, MyVerticalSeekBar sbShang,
      MyVerticalSeekBar sbXia, MyVerticalSeekBar sbZhong, TextView title, TextView tv1,
      TextView tvFxsj, TextView tvHairContent, TextView tvLxfx, TextView tvVipPro, TextView tvVipPro2,
      ImageView userImg) {
    this.root = root;
    this.backIcon = backIcon;
    this.commPic = commPic;
    this.eyeBar = sbEye;
    this.eyebrowsBar = sbEyebrows;
    this.mouthBar = sbMouth;
    this.noseBar = sbNose;
    this.upperBar = sbShang;
    this.lowerBar = sbXia;
    this.middleBar = sbZhong;
    this.titleText = title;
    this.infoText = tvHairContent;
    this.userImage = userImg;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static HairResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HairResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated view itself, which bind casts to
    // RelativeLayout. When attachToParent is true the view is added to parent afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_hair_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HairResultBinding bind(View rootView) {
    // Each missing view breaks out of the block with the name of its ID.
    String missingId;
    // Lookups run in the listed order and each sets missingId first, so only the first missing
    // view is reported. With back_icon, comm_pic and comm_vip present but iv_hair absent, the
    // message is "Missing required view with ID: ivHair".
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

      missingId = "commVip";
      ImageView commVip = rootView.findViewById(R.id.comm_vip);
      if (commVip == null) {
        break missingId;
      }

      missingId = "ivHair";
      ImageView ivHair = rootView.findViewById(R.id.iv_hair);
      if (ivHair == null) {
        break missingId;
      }

      missingId = "ivNoVip";
      ImageView ivNoVip = rootView.findViewById(R.id.ivNoVip);
      if (ivNoVip == null) {
        break missingId;
      }

      missingId = "ivNoVipButton";
      ImageView ivNoVipButton = rootView.findViewById(R.id.ivNoVipButton);
      if (ivNoVipButton == null) {
        break missingId;
      }

      missingId = "linTop";
      RelativeLayout linTop = rootView.findViewById(R.id.lin_top);
      if (linTop == null) {
        break missingId;
      }

      missingId = "rlImgView";
      RelativeLayout rlImgView = rootView.findViewById(R.id.rl_img_view);
      if (rlImgView == null) {
        break missingId;
      }

      missingId = "rlSeekbar";
      RelativeLayout rlSeekbar = rootView.findViewById(R.id.rl_seekbar);
      if (rlSeekbar == null) {
        break missingId;
      }

      missingId = "rlView";
      RelativeLayout rlView = rootView.findViewById(R.id.rlView);
      if (rlView == null) {
        break missingId;
      }

      // The seven bars are all typed MyVerticalSeekBar, so if the layout declares one of them as
      // another view type, the assignment from findViewById throws ClassCastException before the
      // null check is reached.
      missingId = "sbEye";
      MyVerticalSeekBar sbEye = rootView.findViewById(R.id.sbEye);
      if (sbEye == null) {
        break missingId;
      }

      missingId = "sbEyebrows";
      MyVerticalSeekBar sbEyebrows = rootView.findViewById(R.id.sbEyebrows);
      if (sbEyebrows == null) {
        break missingId;
      }

      missingId = "sbMouth";
      MyVerticalSeekBar sbMouth = rootView.findViewById(R.id.sbMouth);
      if (sbMouth == null) {
        break missingId;
      }

      missingId = "sbNose";
      MyVerticalSeekBar sbNose = rootView.findViewById(R.id.sbNose);
      if (sbNose == null) {
        break missingId;
      }

      missingId = "sbShang";
      MyVerticalSeekBar sbShang = rootView.findViewById(R.id.sbShang);
      if (sbShang == null) {
        break missingId;
      }

      missingId = "sbXia";
      MyVerticalSeekBar sbXia = rootView.findViewById(R.id.sbXia);
      if (sbXia == null) {
        break missingId;
      }

      missingId = "sbZhong";
      MyVerticalSeekBar sbZhong = rootView.findViewById(R.id.sbZhong);
      if (sbZhong == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv_1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "tvFxsj";
      TextView tvFxsj = rootView.findViewById(R.id.tv_fxsj);
      if (tvFxsj == null) {
        break missingId;
      }

      missingId = "tvHairContent";
      TextView tvHairContent = rootView.findViewById(R.id.tvHairContent);
      if (tvHairContent == null) {
        break missingId;
      }

      missingId = "tvLxfx";
      TextView tvLxfx = rootView.findViewById(R.id.tv_lxfx);
      if (tvLxfx == null) {
        break missingId;
      }

      missingId = "tvVipPro";
      TextView tvVipPro = rootView.findViewById(R.id.tvVipPro);
      if (tvVipPro == null) {
        break missingId;
      }

      missingId = "tvVipPro2";
      TextView tvVipPro2 = rootView.findViewById(R.id.tvVipPro2);
      if (tvVipPro2 == null) {
        break missingId;
      }

      missingId = "userImg";
      ImageView userImg = rootView.findViewById(R.id.user_img);
      if (userImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout. Many
      // arguments share a type, so this order must stay aligned with the constructor's parameters
      // for each field to get the right view.
      return new HairResultBinding((RelativeLayout) rootView, backIcon, commPic, commVip, ivHair,
          ivNoVip, ivNoVipButton, linTop, rlImgView, rlSeekbar, rlView, sbEye, sbEyebrows, sbMouth,
          sbNose, sbShang, sbXia, sbZhong, title, tv1, tvFxsj, tvHairContent, tvLxfx, tvVipPro,
          tvVipPro2, userImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
