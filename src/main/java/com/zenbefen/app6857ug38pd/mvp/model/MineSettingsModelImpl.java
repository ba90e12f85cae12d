/*
 * Model that updates member data by sending a caller-built map to the API service and returning
 * the raw response through the observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.MineSettingsContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import java.util.Map;

import okhttp3.ResponseBody;

public class MineSettingsModelImpl extends BaseModelImpl
    implements MineSettingsContract.Model {
  /**
   * The body map goes out as given; no key is added or checked, so missing fields are up to the
   * caller.
   */
  @Override
  public void mMemberUpdateById(Observer<ResponseBody> observer, Map<String, Object> body) {
    NetManager.getInstance()
        .getBaseApiService()
        .memberUpdateById(body)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }
}
