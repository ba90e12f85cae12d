/*
 * Draws one day cell per sign-in date, choosing backgrounds and selected states from two flags:
 * whether the day is signed (isSign equals 1) and whether its calendarDate string equals today's
 * date formatted as yyyy-MM-dd.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.content.Context;
import android.view.View;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.SignInBean;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;
import com.elnoto.lib_commom.util.TimeUtils;
import com.elnoto.lib_commom.util.ViewUtils;

import java.util.List;

public class SignInAdapter extends CommonAdapter<SignInBean.SignDateVoListDTO> {
    public SignInAdapter(Context context, List<SignInBean.SignDateVoListDTO> itemList) {
        super(context, itemList, R.layout.item_sign_in);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        SignInBean.SignDateVoListDTO bean = dataList.get(position);
        //margin
        ViewUtils.setMargin(holder.itemView,position == 0 ? 0 : 8,0,0,0);
        //是否签到
        boolean isSign = bean.getIsSign().equals(1);
        //今日
        boolean isToday = TimeUtils.long2String(System.currentTimeMillis(),"yyyy-MM-dd").equals(bean.getCalendarDate());
        //背景颜色
        holder.getView(R.id.background_normal_v).setVisibility(isToday ? View.GONE : View.VISIBLE);
        // Example: today unsigned hides the normal background and shows background_v unselected; a
        // signed day other than today shows both, unselected; an unsigned day other than today
        // shows only the normal background. The selected look appears only on today once it is
        // signed.
        holder.getView(R.id.background_v).setVisibility((isSign || isToday) ? View.VISIBLE : View.GONE);
        holder.getView(R.id.background_v).setSelected(isToday && isSign);
        //文字颜色
        holder.getView(R.id.day_tv).setSelected(isToday && isSign);
        //日期
        holder.setText(R.id.day_tv,context.getString(R.string.string_day2,TimeUtils.getMothDay(TimeUtils.str2Long(bean.getCalendarDate(),"yyyy-MM-dd"))));
        //金币图标
        holder.getView(R.id.coin_v).setSelected(TimeUtils.compareToday(bean.getCalendarDate()) || bean.getIsSign().equals(1));
        //积分
        holder.getView(R.id.integral_tv).setSelected(isToday && isSign);
        // The integral value is turned into a string before it is placed in the string_integral
        // text.
        holder.setText(R.id.integral_tv,context.getString(R.string.string_integral,String.valueOf(bean.getIntegral())));
    }
}
