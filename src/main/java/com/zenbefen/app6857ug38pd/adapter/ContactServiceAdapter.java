/*
 * Lists contact entries as cards, each with an icon, name, content and one action button. The
 * entry's type selects the behaviour: type 3 gets the ic_contact_wx icon and a copy button that
 * calls onCopy with the content. Every other type gets the cell icon and a call button that calls
 * onCell with the name and content.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;
import com.elnoto.lib_commom.entity.ContactServiceBean;
import com.elnoto.lib_commom.util.ViewUtils;

import java.util.List;

public class ContactServiceAdapter extends CommonAdapter<ContactServiceBean> {

    /**
     * Public as well as settable through setOnClickListener; while null, the action button does
     * nothing.
     */
    public OnClickListener onClickListener;

    public ContactServiceAdapter(Context context, List<ContactServiceBean> dataList) {
        super(context, dataList, R.layout.item_contact_service);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        ConstraintLayout bg_ct = holder.getView(R.id.bg_ct);
        // The last card gets 12 in the fourth margin slot; all others get 0.
        ViewUtils.setMargin(bg_ct, 16, 16, 12, position == dataList.size() - 1 ? 12 : 0);
        final ContactServiceBean bean = dataList.get(position);
        boolean isWx = bean.getType() == 3;
        ((ImageView) holder.getView(R.id.type_iv)).setImageResource(isWx
                ? R.mipmap.ic_contact_wx : R.mipmap.ic_contact_cell);
        holder.setText(R.id.type_tv, bean.getName());
        ((TextView) holder.getView(R.id.content_tv)).setText(bean.getContent());
        holder.setText(R.id.operation_tv, context.getString(isWx
                ? R.string.string_copy : R.string.string_call));
        // Final copy captured by the click listener, so the listener reads the type checked at
        // bind time.
        final boolean isWeChat = isWx;
        holder.getView(R.id.operation_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the null check and AntiShake.check must pass before either callback fires.
                if (onClickListener != null && !AntiShake.check(view.getId())) {
                    if (!isWeChat) {
                        onClickListener.onCell(bean.getName(), bean.getContent());
                    } else {
                        onClickListener.onCopy(bean.getContent());
                    }
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onCell(String titleText, String cellText);

        void onCopy(String wxText);
    }
}
