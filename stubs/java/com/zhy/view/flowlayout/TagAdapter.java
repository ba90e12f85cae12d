// Stand-in for the unserved FlowLayout (hongyangAndroid) library: only the members the app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Makes one tag view per item of the list it was given (the same list object, so changes to it
 * show after notifyDataChanged()).
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private TagFlowLayout tagFlowLayout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Rebuilds the tag views of the TagFlowLayout that shows this adapter.
     */
    public void notifyDataChanged() {
        if (tagFlowLayout != null) {
            tagFlowLayout.changeAdapter();
        }
    }

    void attach(TagFlowLayout layout) {
        this.tagFlowLayout = layout;
    }
}
