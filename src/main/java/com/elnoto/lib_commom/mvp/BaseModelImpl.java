/*
 * Shared network calls for MVP models: each method takes the base API service from the NetManager
 * singleton, builds one request, applies RxHelper's scheduler transformer and subscribes the
 * caller's observer, which receives the raw ResponseBody. The class is abstract, so concrete
 * models inherit these calls. The upload resolves its URL from the domain registered under
 * "basearea" in RetrofitUrlManager.
 */
package com.elnoto.lib_commom.mvp;

import com.elnoto.lib_commom.entity.MultipleFileIm;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public abstract class BaseModelImpl implements BaseContract.BaseModel {


    @Override
    public void mLogout(Observer<ResponseBody> tObserver) {
        NetManager.getInstance().getBaseApiService()
                .logout()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(tObserver);
    }

    @Override
    public void mUpLoadField(Observer<ResponseBody> tObserver, List<MultipleFileIm> multipleFileImList) {
        // The HttpUrl is turned into a string and "upload/files" is appended directly, so the
        // registered domain must end with a slash for the path to join correctly.
        HttpUrl baseUrl = RetrofitUrlManager.getInstance().fetchDomain("basearea");
// 文件的 MultipartBody.Part 列表
        List<MultipartBody.Part> partsFileBody = new ArrayList<>();

// 创建包含文本值的 RequestBody
        RequestBody keyFile = RequestBody.create(MediaType.parse("multipart/form-data"), "basearea");

        for (int i = 0; i < multipleFileImList.size(); i++) {
            // Only entries marked local are uploaded; others are skipped, and if none are local
            // the request is still sent with an empty part list.
            if (multipleFileImList.get(i).getMultipleFileBean().isLocal()) {
                // 创建 File 的请求体
                File file = new File(multipleFileImList.get(i).getMultipleFileBean().getPath());
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // 将请求体转换为 MultipartBody.Part
                MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                partsFileBody.add(fileBody);
            }
        }

        // 使用Retrofit发送请求
        NetManager.getInstance().getBaseApiService().upLoadFields(baseUrl + "upload/files", keyFile, partsFileBody)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(tObserver);

    }

    @Override
    public void mCheckVersion(Observer<ResponseBody> tObserver) {
        NetManager.getInstance().getBaseApiService()
                .getByVersion()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(tObserver);
    }

    @Override
    public void mThirdSms(Observer<ResponseBody> tObserver, String loginType, String telesales_phone, String device_token) {
        // The three values are joined into one argument with "@", so loginType "a", phone "b" and
        // token "c" become "a@b@c".
        NetManager.getInstance().getBaseApiService()
                .thirdSms(loginType + "@" + telesales_phone + "@" + device_token, "social", "server")
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(tObserver);
    }
}
