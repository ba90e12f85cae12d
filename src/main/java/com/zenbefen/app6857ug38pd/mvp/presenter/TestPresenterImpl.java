/*
 * Presenter that sends three requests through a TestModelImpl and routes each result back to the
 * view. Successful String data goes to the matching view callback, and any error message goes to
 * view.doPrompt. Each request builds its own anonymous observer that carries the expected response
 * type.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.TestContract;
import com.zenbefen.app6857ug38pd.mvp.model.TestModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class TestPresenterImpl extends BasePresenterImpl<TestContract.View, TestContract.Model> implements TestContract.Presenter {

    public TestPresenterImpl(TestContract.View view){
        super(view);
    }

    @Override
    public TestContract.Model createModel() {
        return new TestModelImpl();
    }

    @Override
    public void pGetData(int page, int size) {
        model.mGetData(
                new TestCommonObserver(new TypeToken<BaseObjectModel<String>>(){}.getType()){
                    @Override
                    public void onResultSuccess(String data) {
                        view.vGetData(data);
                    }

                    @Override
                    public void onResultError(String message) {
                        // Failures show only the message text through doPrompt, the same error
                        // path all three requests use.
                        view.doPrompt(message);
                    }
                }, page, size);
    }

    @Override
    public void pGetUsers(int page, int size) {
        model.mGetUsers(
                new TestCommonObserver(new TypeToken<BaseObjectModel<String>>(){}.getType()){
                    @Override
                    public void onResultSuccess(String data) {
                        view.vGetUsers(data);
                    }

                    @Override
                    public void onResultError(String message) {
                        view.doPrompt(message);
                    }
                }, page, size);
    }

    @Override
    public void pRequestDefault() {
        model.mRequestDefault(
                new TestCommonObserver(new TypeToken<BaseObjectModel<String>>(){}.getType()){
                    @Override
                    public void onResultSuccess(String data) {
                        // The decoded String is ignored, because vRequestDefault takes no data and
                        // only signals success.
                        view.vRequestDefault();
                    }

                    @Override
                    public void onResultError(String message) {
                        view.doPrompt(message);
                    }
                });
    }
}
