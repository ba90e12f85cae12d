/*
 * Model that fetches the message center with one argument-free request and delivers the raw
 * response to the caller's observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.MessageFContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class MessageFModelImpl extends BaseModelImpl implements MessageFContract.Model {
  @Override
  public void mGetMessageCenter(Observer<ResponseBody> observer) {
    // The same chain as the other models, on one line: build the call, apply RxHelper's
    // transformer, then subscribe.
    NetManager.getInstance().getBaseApiService().getMessageCenter().compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
  }
}
