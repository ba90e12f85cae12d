/*
 * Adapter for TestBean items using the item_test layout. convert looks up the item for the
 * position and sets nothing on the row. A single no-argument click callback can be stored through
 * setOnClickListener.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.content.Context;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.TestBean;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;

import java.util.List;

public class TestAdapter extends CommonAdapter<TestBean> {


    public TestAdapter(Context context, List<TestBean> datas) {
        super(context, datas, R.layout.item_test);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        final TestBean testBean = dataList.get(position);


    }

    /**
     * A no-argument callback held in onClickListener.
     */
    public interface OnClickListener {
        void onTestClick();
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
