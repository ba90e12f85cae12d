package com.zenbefen.app6857ug38pd.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * A fragment that the host activity can ask to handle Back before it does. Only
 * BaseBackMVPFragment registers itself with the host (see BackHandledInterface); for other
 * fragments Back is not consumed.
 */
public abstract class BackHandledFragment extends Fragment {

    /**
     * @return true when the fragment consumed Back, false to let the activity handle it
     */
    public boolean onBackPressed() {
        return false;
    }
}
