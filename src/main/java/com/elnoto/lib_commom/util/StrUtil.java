package com.elnoto.lib_commom.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String and list helpers.
 */
public class StrUtil {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for null or an empty list.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * True for null, and also for 0 when zeroIsEmpty is set.
     */
    public static boolean isEmpty(Integer value, boolean zeroIsEmpty) {
        return value == null || (zeroIsEmpty && value == 0);
    }

    /**
     * True when the text holds letters and digits only (no special characters).
     */
    public static boolean isNotSpec(String str) {
        return str != null && str.matches("[A-Za-z0-9]*");
    }

    /**
     * Plain decimal text without trailing zeros: 99.0 gives "99", 99.50 gives "99.5".
     */
    public static String doubleToString(double value) {
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    /**
     * Joins the items with ","; null gives "".
     */
    public static String listToString(List<String> list) {
        if (list == null) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) builder.append(",");
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    /**
     * Splits on separator (taken literally) and drops empty pieces; null or "" gives an empty list.
     * The result is a new modifiable list.
     */
    public static List<String> stringToList(String str, String separator) {
        List<String> list = new ArrayList<>();
        if (isEmpty(str)) return list;
        for (String s : str.split(Pattern.quote(separator))) {
            if (!s.isEmpty()) list.add(s);
        }
        return list;
    }

    /**
     * Shows text in textView with every run of digits (with a decimal point) in the colour
     * resource colorRes.
     */
    public static void setNumberTextColor(String text, TextView textView, Context context, int colorRes) {
        if (text == null) text = "";
        SpannableString spannable = new SpannableString(text);
        int color = ContextCompat.getColor(context, colorRes);
        Matcher matcher = Pattern.compile("\\d+(\\.\\d+)?").matcher(text);
        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }
}
