/*
 * Connects the contact-us view to a new ContactUsModelImpl through the base presenter, and adds no
 * request methods beyond the constructor and the model factory.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.zenbefen.app6857ug38pd.mvp.contract.ContactUsContract;
import com.zenbefen.app6857ug38pd.mvp.model.ContactUsModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class ContactUsPresenterImpl extends BasePresenterImpl<ContactUsContract.View,ContactUsContract.Model> implements ContactUsContract.Presenter {

    public ContactUsPresenterImpl(ContactUsContract.View view) {
        super(view);
    }

    @Override
    public ContactUsContract.Model createModel() {
        return new ContactUsModelImpl();
    }

}
