/*
 * Connects the picture test view passed to the constructor with a fresh YPictureModelImpl from
 * createModel; everything else this presenter does comes from BasePresenterImpl.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.zenbefen.app6857ug38pd.mvp.contract.YPictureContract;
import com.zenbefen.app6857ug38pd.mvp.model.YPictureModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

/**
 * 功能：图片选择上传测试。上传使用基类的 pUpLoadField，本类不另加请求。
 */
public class YPicturePresenterImpl extends BasePresenterImpl<YPictureContract.View, YPictureContract.Model> implements YPictureContract.Presenter {
    public YPicturePresenterImpl(YPictureContract.View view) {
        super(view);
    }

    @Override
    public YPictureContract.Model createModel() {
        return new YPictureModelImpl();
    }
}
