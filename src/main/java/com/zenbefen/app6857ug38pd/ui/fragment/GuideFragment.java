/*
 * One page of a four-page intro guide. The page index from the arguments picks one of four
 * background images, and only the last page (index 3) shows an enter button that opens the main
 * screen and closes the host activity.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.MainActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.fragment.BaseFragment;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;

/**
 *Class describe：引导页
 */ 
public class GuideFragment extends BaseFragment {

    /**
     * Argument key for the page index.
     */
    private static final String ARG_POSITION = "pos";
    @BindView(R.id.bg_iv)
    public ImageView bgIv;
    @BindView(R.id.enter_tv)
    public TextView enterTv;

    /**
     * Stays 0 when there are no arguments, so the first image is shown.
     */
    private int pos = 0;

    public static GuideFragment newInstance(int position) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);

        fragment.setArguments(args);
        return fragment;


    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            pos = args.getInt(ARG_POSITION);
        }
        // Index 3 shows the enter button, and indexes 0 to 2 hide it.
        enterTv.setVisibility(pos==3 ? View.VISIBLE : View.GONE);
        // An index outside 0 to 3 sets no image.
        switch (pos) {
            case 0:
                bgIv.setImageResource(R.mipmap.ic_guide1);
                break;
            case 1:
                bgIv.setImageResource(R.mipmap.ic_guide2);
                break;
            case 2:
                bgIv.setImageResource(R.mipmap.ic_guide3);
                break;
            case 3:
                bgIv.setImageResource(R.mipmap.ic_guide4);
                break;
        }
    }

    @OnClick({R.id.enter_tv})
    public void onClick(View v){
        // Drops the click when AntiShake.check reports true for this view id.
        if(AntiShake.check(v.getId()))return;
        switch (v.getId()){
            case R.id.enter_tv:
                MainActivity.startThis(context);
                // Finishing the host activity takes the guide off the back stack, so pressing back
                // does not return to it.
                getActivity().finish();

                break;
        }
    }
}
