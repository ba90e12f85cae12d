package com.zenbefen.app6857ug38pd.base.fragment;

/**
 * Implemented by an activity that offers Back to one of its fragments first (MainActivity).
 */
public interface BackHandledInterface {

    /**
     * Called by a back-handling fragment when it comes to the front.
     */
    void setSelectedFragment(BackHandledFragment backHandledFragment);
}
