package com.galbefen.graphic.core.contract;

import com.jess.arms.mvp.IModel;

/**
 * 文档识别拍照页面的 Model
 */
public interface HandWriteCameraContractModel extends IModel {
}
