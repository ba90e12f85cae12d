/*
 * Keeps the signed-in user, the token, two int settings, first-run flags, update and agreement
 * state, search history and cached home data in one SharedPrefUtil store named "ProjectStructure",
 * reopened by name on every call. Writers and readers are paired by key, and several readers
 * substitute a default when a key is unset: an empty UserBean, "", 1,
 * PurchasedClassFragment.TYPE_IMP, 0, false or an empty list. The token is kept twice, under its
 * own key and inside the stored user, and a later putUser replaces the user copy without touching
 * the "token" key. removeAll clears only four keys.
 */
package com.zenbefen.app6857ug38pd.helper;

import com.zenbefen.app6857ug38pd.entity.CommunitySearchHistoryBean;
import com.zenbefen.app6857ug38pd.entity.CourseHomeBean;
import com.zenbefen.app6857ug38pd.entity.CourseHomeDataBean;
import com.zenbefen.app6857ug38pd.ui.fragment.PurchasedClassFragment;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.util.SharedPrefUtil;
import com.elnoto.lib_commom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class AppHelper {

    public static void putUser(UserBean user) {
        SharedPrefUtil.open("ProjectStructure").putEntity("user", user);
    }

    public static void removeUser() {
        SharedPrefUtil.open("ProjectStructure").remove("user");
    }

    public static UserBean getUser() {
        UserBean userBean = (UserBean) SharedPrefUtil.open("ProjectStructure").getEntity("user");
        // Never returns null, so callers can change the result and pass it back to putUser, as
        // putToken does.
        return userBean == null ? new UserBean() : userBean;
    }

    public static void putToken(String token) {
        SharedPrefUtil.open("ProjectStructure").putString("token", token);
        // Read-modify-write of the stored user: if none is stored yet, a new empty UserBean
        // carrying only this token is saved.
        UserBean user = getUser();
        user.setAccess_token(token);
        putUser(user);
    }

    public static void removeToken() {
        // Clears only the separate key; the copy in the stored user's access_token stays until
        // removeUser.
        SharedPrefUtil.open("ProjectStructure").remove("token");
    }

    public static String getToken() {
        String token = SharedPrefUtil.open("ProjectStructure").getString("token");
        // Null is mapped to "" so callers can call string methods on the result without a check.
        return token == null ? "" : token;
    }

    public static void putMain(int courseHome) {
        SharedPrefUtil.open("ProjectStructure").putInt("courseHome", courseHome);
    }

    public static void removeMain() {
        SharedPrefUtil.open("ProjectStructure").remove("courseHome");
    }

    public static int getMain() {
        // Reads 1 until putMain has stored a value.
        return SharedPrefUtil.open("ProjectStructure").getInt("courseHome", 1);
    }

    public static void putPurchased(int purchased) {
        SharedPrefUtil.open("ProjectStructure").putInt("purchased", purchased);
    }

    public static void removePurchased() {
        SharedPrefUtil.open("ProjectStructure").remove("purchased");
    }

    public static int getPurchased() {
        // Reads TYPE_IMP until a value has been stored.
        return SharedPrefUtil.open("ProjectStructure").getInt("purchased", PurchasedClassFragment.TYPE_IMP);
    }

    /**
     * Switches, search history, first-run flags, the apk path, the later-update flag, the
     * agreement flag and cached home data all survive this call.
     */
    public static void removeAll() {
        removeToken();
        removeUser();
        removeMain();
        removePurchased();
    }

    /**
     * Switch keys share the store with the fixed keys in this class, so a caller's key must not
     * reuse names such as "user" or "token".
     */
    public static void putSwitch(String key, boolean open) {
        SharedPrefUtil.open("ProjectStructure").putBoolean(key, open);
    }

    public static boolean getSwitch(String key) {
        return SharedPrefUtil.open("ProjectStructure").getBoolean(key);
    }

    public static void putCommunitySearchHistory(List<CommunitySearchHistoryBean> history) {
        // Keeps only the front 15 entries, so with 20 items indices 0 to 14 are saved and the last
        // 5 are dropped; the caller's list order decides which survive.
        if (history.size() > 15) {
            history = history.subList(0, 15);
        }
        SharedPrefUtil.open("ProjectStructure").putDataList("communityHistory", history);
    }

    public static List<CommunitySearchHistoryBean> getCommunitySearchHistory() {
        List<CommunitySearchHistoryBean> list = SharedPrefUtil.open("ProjectStructure").getDataList("communityHistory", CommunitySearchHistoryBean.class);
        // An unset or empty stored list comes back as a new mutable ArrayList, never null.
        if (StrUtil.isEmpty(list)) list = new ArrayList<>();
        return list;
    }

    public static void putIsFirstRun() {
        // The flag is only ever written as 1 and read with default 0, so 0 means never set; no
        // method here resets it.
        SharedPrefUtil.open("ProjectStructure").putInt("isFirstRun", 1);
    }

    public static int getIsFirstRun() {
        return SharedPrefUtil.open("ProjectStructure").getInt("isFirstRun", 0);
    }

    public static void putIsFirstGuide() {
        SharedPrefUtil.open("ProjectStructure").putInt("isFirstRunGuide", 1);
    }

    public static int getIsFirstGuide() {
        return SharedPrefUtil.open("ProjectStructure").getInt("isFirstRunGuide", 0);
    }

    public static void putIsFirstOrd() {
        SharedPrefUtil.open("ProjectStructure").putInt("isFirstRunOrd", 1);
    }

    public static int getIsFirstOrd() {
        return SharedPrefUtil.open("ProjectStructure").getInt("isFirstRunOrd", 0);
    }

    public static void putApk(String path) {
        SharedPrefUtil.open("ProjectStructure").putString("apk", path);
    }

    public static String getApk() {
        // No null-to-empty mapping here, unlike getToken.
        return SharedPrefUtil.open("ProjectStructure").getString("apk");
    }

    public static void putLaterUpdate(boolean isLaterUpdate) {
        SharedPrefUtil.open("ProjectStructure").putBoolean("laterUpdate", isLaterUpdate);
    }

    public static boolean getLaterUpdate() {
        return SharedPrefUtil.open("ProjectStructure").getBoolean("laterUpdate");
    }

    public static void putAgreementChecked(boolean checked) {
        // Stored as the string "true" or "false" rather than as a boolean.
        SharedPrefUtil.open("ProjectStructure").putString("checkAgreement", String.valueOf(checked));
    }

    public static boolean getAgreementChecked() {
        // The null check comes first so that equals is not called on a missing value; any stored
        // text other than "true" reads as false.
        if (SharedPrefUtil.open("ProjectStructure").getString("checkAgreement") == null)
            return false;
        return SharedPrefUtil.open("ProjectStructure").getString("checkAgreement").equals("true");
    }

    public static void putHomePageData(List<CourseHomeBean> courseHomeBeans) {
        // The list is wrapped in CourseHomeDataBean before putEntity; getHomePageData unwraps it
        // and returns an empty ArrayList when nothing is stored.
        CourseHomeDataBean dataBean = new CourseHomeDataBean(courseHomeBeans);
        SharedPrefUtil.open("ProjectStructure").putEntity("courseHomeDataBean", dataBean);
    }

    public static List<CourseHomeBean> getHomePageData() {
        CourseHomeDataBean dataBean = (CourseHomeDataBean) SharedPrefUtil.open("ProjectStructure").getEntity("courseHomeDataBean");
        if (dataBean != null) {
            return dataBean.getCourseHomeBeans();
        } else {
            return new ArrayList<>();
        }
    }

}
