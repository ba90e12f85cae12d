package com.zenbefen.app6857ug38pd.base.fragment;

import com.elnoto.lib_commom.mvp.BaseContract;

/**
 * MVP fragment that handles Back itself (e.g. a web page walking its history): while it is
 * started it registers with a host implementing BackHandledInterface, which then asks
 * onBackPressed() first.
 */
public abstract class BaseBackMVPFragment<P extends BaseContract.BasePresenter> extends BaseMVPFragment<P> {

    @Override
    public abstract boolean onBackPressed();

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof BackHandledInterface) {
            ((BackHandledInterface) getActivity()).setSelectedFragment(this);
        }
    }

    @Override
    public void onStop() {
        if (getActivity() instanceof BackHandledInterface) {
            ((BackHandledInterface) getActivity()).setSelectedFragment(null);
        }
        super.onStop();
    }
}
