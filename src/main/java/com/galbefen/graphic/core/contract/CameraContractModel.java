package com.galbefen.graphic.core.contract;

import com.jess.arms.mvp.IModel;

/**
 * 拍照识别页面的 Model
 */
public interface CameraContractModel extends IModel {
}
