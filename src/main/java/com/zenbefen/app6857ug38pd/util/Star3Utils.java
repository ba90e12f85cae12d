/*
 * Fills a LinearLayout with three star ImageViews that show a score. Each public method first
 * removes every child of the group. It then picks a full, half or empty star image for each
 * position and adds it through addImg, which also applies the left margin. addGroup3Image reads
 * the score as stars with halves. addGroup6Image maps a whole-number score from 0 to 6 onto the
 * same three stars, with each point worth half a star.
 */
package com.zenbefen.app6857ug38pd.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenbefen.app6857ug38pd.R;
import com.elnoto.lib_commom.util.ViewUtils;

/**
 * 评分工具
 *  addGroup3Image  3个评分  传入的分数 可以带0.5
 *  addGroup6Image  6个评分  传入整数分数
 *
 */
public class Star3Utils {

    /**
     * Takes a score from 0 to 3 in steps of 0.5. A whole number, as judged by isIntegerForDouble,
     * shows that many full stars. Any other score shows the full stars below it plus one half
     * star; for example, 2.3 gives full, full, half. Whole scores outside 0 to 3, and non-whole
     * scores of 3 or more, leave the group empty after clearing.
     */
    public static void addGroup3Image(Context context, LinearLayout group, double num, int leftMargin) {
        group.removeAllViews();
        if (num == 0) {
            addImg(context, group, R.mipmap.ic_star_zero, leftMargin);
            addImg(context, group, R.mipmap.ic_star_zero, leftMargin);
            addImg(context, group, R.mipmap.ic_star_zero, leftMargin);
            return;
        }
        if (isIntegerForDouble(num)) {
            if (num == 1) {
                addImg(context, group, R.mipmap.ic_star_one, leftMargin);
                addImg(context, group, R.mipmap.ic_star_zero, leftMargin);
                addImg(context, group, R.mipmap.ic_star_zero, leftMargin);
            } else if (num == 2) {
                addImg(context, group, R.mipmap.ic_star_one, leftMargin);
                addImg(context, group, R.mipmap.ic_star_one, leftMargin);
                addImg(context, group, R.mipmap.ic_star_zero, leftMargin);
            } else if (num == 3) {
                addImg(context, group, R.mipmap.ic_star_one, leftMargin);
                addImg(context, group, R.mipmap.ic_star_one, leftMargin);
                addImg(context, group, R.mipmap.ic_star_one, leftMargin);
            }
        } else {
            // A non-whole score below 1, including any negative one, starts with a half star.
            if (num < 1) {
                addImg(context, group, R.mipmap.ic_star_half, leftMargin);
                addImg(context, group, R.mipmap.ic_star_zero, leftMargin);
                addImg(context, group, R.mipmap.ic_star_zero, leftMargin);
            } else if (num < 2) {
                addImg(context, group, R.mipmap.ic_star_one, leftMargin);
                addImg(context, group, R.mipmap.ic_star_half, leftMargin);
                addImg(context, group, R.mipmap.ic_star_zero, leftMargin);
            } else if (num < 3) {
                addImg(context, group, R.mipmap.ic_star_one, leftMargin);
                addImg(context, group, R.mipmap.ic_star_one, leftMargin);
                addImg(context, group, R.mipmap.ic_star_half, leftMargin);
            }
        }
    }

    /**
     * Each point is half a star: 3 gives full, half, empty, and 6 gives three full stars. Only
     * exact values from 0 to 6 draw anything. Any other value, such as 2.5 or 7, leaves the group
     * empty.
     */
    public static void addGroup6Image(Context context, LinearLayout group, double num, int leftMargin) {
        group.removeAllViews();
        if (num == 0) {
            addImg(context, group, R.mipmap.ic_star_zero, leftMargin);
            addImg(context, group, R.mipmap.ic_star_zero, leftMargin);
            addImg(context, group, R.mipmap.ic_star_zero, leftMargin);
            return;
        }
        if (num == 1) {
            addImg(context, group, R.mipmap.ic_star_half, leftMargin);
            addImg(context, group, R.mipmap.ic_star_zero, leftMargin);
            addImg(context, group, R.mipmap.ic_star_zero, leftMargin);
        } else if (num == 2) {
            addImg(context, group, R.mipmap.ic_star_one, leftMargin);
            addImg(context, group, R.mipmap.ic_star_zero, leftMargin);
            addImg(context, group, R.mipmap.ic_star_zero, leftMargin);
        } else if (num == 3) {
            addImg(context, group, R.mipmap.ic_star_one, leftMargin);
            addImg(context, group, R.mipmap.ic_star_half, leftMargin);
            addImg(context, group, R.mipmap.ic_star_zero, leftMargin);
        } else if (num == 4) {
            addImg(context, group, R.mipmap.ic_star_one, leftMargin);
            addImg(context, group, R.mipmap.ic_star_one, leftMargin);
            addImg(context, group, R.mipmap.ic_star_zero, leftMargin);
        } else if (num == 5) {
            addImg(context, group, R.mipmap.ic_star_one, leftMargin);
            addImg(context, group, R.mipmap.ic_star_one, leftMargin);
            addImg(context, group, R.mipmap.ic_star_half, leftMargin);
        } else if (num == 6) {
            addImg(context, group, R.mipmap.ic_star_one, leftMargin);
            addImg(context, group, R.mipmap.ic_star_one, leftMargin);
            addImg(context, group, R.mipmap.ic_star_one, leftMargin);
        }
    }

    /**
     * num is a drawable resource id. Each call appends one wrap-content ImageView, so the stars
     * appear in the order of the calls. The left value is passed to ViewUtils.setMargin along with
     * zeros.
     */
    public static void addImg(Context context, LinearLayout group, int num, int left) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(num);
        ViewUtils.setMargin(imageView, 0, 0, left, 0);
        group.addView(imageView);
    }

    /**
     * Treats a value as whole when its fractional part, obj - floor(obj), is below 1e-10. Example:
     * 2.0 gives 0 and counts as whole, while 1.9999999 gives about 0.9999999 and does not.
     */
    public static boolean isIntegerForDouble(double obj) {
        double eps = 1e-10;
        return obj - Math.floor(obj) < eps;
    }
}
