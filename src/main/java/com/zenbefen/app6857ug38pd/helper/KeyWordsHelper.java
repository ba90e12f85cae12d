/*
 * Shared constants for status codes, request codes and payment ways, plus three kinds of static
 * helpers. Event posters build a MsgEvent, fill it with keys such as "fragment", "type" and
 * "need_locate", and post it on the RxBus singleton for subscribers to act on. Path builders
 * compose folders under external storage and create them when missing. Mappers turn status codes
 * into string, color, drawable or mipmap resource ids, returning "" or -1 for codes they don't
 * handle, so callers must check an id before using it. Several constants share values, such as
 * LESSON_ENABLE and LESSON_BOUGHT both being 1, so the right constant depends on the field being
 * read.
 */
package com.zenbefen.app6857ug38pd.helper;

import android.content.Context;
import android.os.Environment;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.GradeListBean;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.net.RxBus;
import com.elnoto.lib_commom.util.FileUtils;
import com.elnoto.lib_commom.util.VersionHelper;

public class KeyWordsHelper {

    private static String TAG = KeyWordsHelper.class.getSimpleName();

    /**
     * 男
     */
    public static final int MALE = 0;

    /**
     * 女
     */
    public static final int FEMALE = 1;


    /**
     * 拍照（上传图片）
     */
    public static final int PHOTO_REQUEST_CODE = 9999;

    /**
     * 相册（上传图片）
     */
    public static final int ALBUM_REQUEST_CODE = 9998;

    /**
     * 单页面显示最大资讯数量
     */
    public static final int PAGE_SIZE = 10;

    /**
     * 验证码类型，注册
     */
    public static final int VER_CODE_TYPE_REGISTER = 0;
    /**
     * 验证码类型，登录
     */
    public static final int VER_CODE_TYPE_LOGIN = 1;
    /**
     * 验证码类型，忘记密码
     */
    public static final int VER_CODE_TYPE_FORGET = 2;
    /**
     * 验证码类型，旧号验证
     */
    public static final int VER_CODE_TYPE_VERIFY_CHANGE_CELL = 3;
    /**
     * 验证码类型，换绑
     */
    public static final int VER_CODE_TYPE_CHANGE_CELL = 4;

    /**
     * 支付宝
     */
    public static final int PAY_WAY_ALI = 0;
    /**
     * 微信
     */
    public static final int PAY_WAY_WX = 1;
    /**
     * 兑换码
     */
    public static final int PAY_WAY_CODE = 4;

    /**
     * The order mappers below switch on the raw literals "0" to "3" rather than on these
     * constants, so changing a value here does not change their output.
     */
    public static final String ORDER_PAYED = "1";
    public static final String ORDER_WAITING = "0";
    public static final String ORDER_REFUND = "3";
    public static final String ORDER_CANCELED = "2";
    /**
     * Used as case labels in getMineLessonListBackground and getMineLessonListText; HOMEWORK_OUT
     * matches neither, so it yields -1 and "".
     */
    public static final String HOMEWORK_WAITING = "0";
    public static final String HOMEWORK_PASS = "1";
    public static final String HOMEWORK_FAILED = "2";
    public static final String HOMEWORK_OUT = "3";
    public static final int MINE_ORDERS_ALL = -1;
    public static final int MINE_ORDERS_WAITING = 0;
    public static final int MINE_PAYED = 1;
    public static final int TEST_LESSON_REPEATER = 2;
    public static final int LESSON_PUR_CHECK_NEED_PAY = 0;
    public static final int LESSON_PUR_CHECK_BOUGHT = 1;
    public static final int LESSON_PUR_CHECK_OVER = 2;
    public static final int REQUEST_CLASS_TYPE_IMP = 0;
    public static final int REQUEST_CLASS_TYPE_ORD = 1;
    public static final int LESSON_NEED_PAY = 0;
    public static final int LESSON_ENABLE = 1;
    /**
     * currentIsBought compares only against LESSON_BOUGHT, so any value other than 1 counts as not
     * bought; for example 2 gives false.
     */
    public static final int LESSON_UNABLE = 0;
    public static final int LESSON_BOUGHT = 1;
    /**
     * Each lesson-state mapper covers a different subset of 0 to 5: the list mappers handle 1 to
     * 3, the detail color and text mappers handle 0 and 1, and the submit text and background
     * mappers handle all six.
     */
    public static final int LESSON_STATE_UN_SUBMIT = 0;
    public static final int LESSON_STATE_WAITING = 1;
    public static final int LESSON_STATE_FINISHED = 2;
    public static final int LESSON_STATE_FAILED = 3;
    public static final int LESSON_STATE_REPEATER = 4;
    public static final int LESSON_STATE_LOCKED = 5;
    public static final int CONTACT_SERVICE_CALL = 2;
    public static final int CONTACT_SERVICE_COPY = 3;
    public static final int LESSON_MINE_LIST_IMP = 0;
    public static final int LESSON_MINE_LIST_ORD = 1;
    public static final int LESSON_MINE_LIST_QUICK = 3;
    public static final int LESSON_MINE_LIST_RESEND = -1;
    public static final int PAYMENT_TYPE_IMP = 0;
    public static final int PAYMENT_TYPE_ORDINARY = 1;
    public static final int PAYMENT_TYPE_OTHERS = 2;
    public static final int GRADE_WAITING = 0;
    public static final int GRADE_PASSED = 1;
    /**
     * Read by getOrdTagText, which gives "" for ORD_GRADE_NOT_UPGRADE because it has no case
     * there.
     */
    public static final int ORD_GRADE_TAGS_NEED_PAY = 0;
    public static final int ORD_GRADE_TAGS_NEED_UPDATE = 1;
    public static final int ORD_GRADE_TAGS_UPDATED = 2;
    public static final int ORD_GRADE_UPGRADED = 3;
    public static final int ORD_GRADE_REPEATER = 4;
    public static final int ORD_GRADE_NOT_UPGRADE = 5;

    /**
     * 公共方法，发送event，用于跳转到父页面
     */
    public static void jumpFatherMainHome() {
        // Two events are posted: first a bare EVENT_MAIN_BAR_TEXT_WHITE event, then the
        // EVENT_JUMP_MAIN_TARGET_FRAG event naming the fragment. The payload is filled before the
        // second post.
        MsgEvent msgEvent = new MsgEvent(MsgEvent.EVENT_JUMP_MAIN_TARGET_FRAG);
        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_MAIN_BAR_TEXT_WHITE));
        msgEvent.put("fragment", "CourseHomeFragment");
        msgEvent.put("need_locate", false);
        RxBus.getInstance().post(msgEvent);
    }

    /**
     * 公共方法，发送event，用于跳转到消息页面
     */
    public static void jumpMessage() {
        // Same pattern as jumpFatherMainHome, but with a bare EVENT_MAIN_BAR_TEXT_DARK event and a
        // different fragment name.
        MsgEvent msgEvent = new MsgEvent(MsgEvent.EVENT_JUMP_MAIN_TARGET_FRAG);
        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_MAIN_BAR_TEXT_DARK));
        msgEvent.put("fragment", "MessageFragment");
        msgEvent.put("need_locate", false);
        RxBus.getInstance().post(msgEvent);
    }

    /**
     * Posts only the jump event, with no preceding bar-colour event, and passes the caller's name
     * as specialMainName.
     */
    public static void setFatherSpecialAndJump(String name) {
        MsgEvent subEvent = new MsgEvent(MsgEvent.EVENT_JUMP_MAIN_TARGET_FRAG);
        subEvent.put("fragment", "CourseHomeFragment");
        subEvent.put("specialMainName", name);
        subEvent.put("need_locate", false);
        RxBus.getInstance().post(subEvent);
    }

    /**
     * The tab argument is stored under "type" and purType under "classType"; specialMainName is
     * fixed to "PurchasedClassFragment" whatever the caller passes.
     */
    public static void purchasedFragmentJump(int tab, int purType, boolean needLocate) {
        MsgEvent msgEvent = new MsgEvent(MsgEvent.EVENT_JUMP_MAIN_TARGET_FRAG);
        msgEvent.put("fragment", "PurchasedClassFragment");
        msgEvent.put("classType", purType);
        msgEvent.put("specialMainName", "PurchasedClassFragment");
        msgEvent.put("initEvent", true);
        msgEvent.put("type", tab);
        msgEvent.put("need_locate", needLocate);
        RxBus.getInstance().post(msgEvent);
    }

    public static void purchasedActivityJump(int tab, int purType) {
        // Uses event code EVENT_JUMP_START_PUR_TARGET_FRAG rather than EVENT_JUMP_MAIN_TARGET_FRAG
        // and carries neither need_locate nor specialMainName.
        MsgEvent msgEvent = new MsgEvent(MsgEvent.EVENT_JUMP_START_PUR_TARGET_FRAG);
        msgEvent.put("fragment", "PurchasedClassFragment");
        msgEvent.put("classType", purType);
        msgEvent.put("initEvent", true);
        msgEvent.put("type", tab);
        RxBus.getInstance().post(msgEvent);
    }

    /**
     * Sends a fixed type_id of 0 and no need_locate key.
     */
    public static void goPurchaseImp() {
        MsgEvent event = new MsgEvent(MsgEvent.EVENT_JUMP_MAIN_TARGET_FRAG);
        event.put("fragment", "ImpNotPurFragment");
        event.put("initEvent", true);
        event.put("type_id", 0);
        RxBus.getInstance().post(event);
    }

    public static void setGradeBought(int pos) {
        // Carries only the position, under "request_pos", so subscribers must already know which
        // list that position indexes.
        MsgEvent msgEvent = new MsgEvent(MsgEvent.EVENT_MAIN_PUR_CLASS_STATE_BOUGHT);
        msgEvent.put("request_pos", pos);
        RxBus.getInstance().post(msgEvent);
    }

    /**
     * Mutates and posts the caller's event rather than creating one, so the caller chooses the
     * event code and any keys it already holds go out too.
     */
    public static void refreshOrdinaryLessonList(int pos, GradeListBean bean, MsgEvent msgEvent) {
        msgEvent.put("pos", pos);
        msgEvent.put("tabBean", bean);
        RxBus.getInstance().post(msgEvent);
    }

    public static String getApkSavePath(Context context) {
        // Builds <external storage>/Android/data/<package>/apkdownload with no trailing slash and
        // creates it if checkFileExist reports it missing; each call checks the filesystem again.
        String path = Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/apkdownload";
        if (!FileUtils.checkFileExist(path)) {
            FileUtils.createFolderTotal(path);
        }
        return path;
    }

    public static String getApkSavedFolder(Context context) {
        // Appends "/V" plus the version name, so version name 2.1 gives ".../apkdownload/V2.1";
        // only the parent folder is created here, not this subfolder.
        return getApkSavePath(context) + "/V" + VersionHelper.getVersionName(context);
    }

    public static String getImagesSavePath(Context context) {
        // Unlike the apk and box paths this one ends with "/", so callers append a bare file name;
        // getBoxSavePath creates the MyData parent first.
        String path = getBoxSavePath(context) + "/MyPictures/";

        if (!FileUtils.checkFileExist(path)) {
            FileUtils.createFolderTotal(path);
        }
        return path;
    }

    public static String getVideoSavePath(Context context) {
        // Same pattern as getImagesSavePath, giving ".../MyData/MyVideo/".
        String path = getBoxSavePath(context) + "/MyVideo/";
        if (!FileUtils.checkFileExist(path)) {
            FileUtils.createFolderTotal(path);
        }
        return path;
    }

    public static String getBoxSavePath(Context context) {
        String path = Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/MyData";
        if (!FileUtils.checkFileExist(path)) {
            FileUtils.createFolderTotal(path);
        }
        return path;
    }

    public static String getSexStr(Context context, int sex) {
        // Any value other than MALE, including unknown codes, gives the female string.
        if (sex == MALE) return context.getString(R.string.string_male);
        else return context.getString(R.string.string_female);
    }

    public static int getSexInt(Context context, String sex) {
        // Compares against the localized male string, so sex must not be null; any other text,
        // including "", gives FEMALE.
        if (sex.equals(context.getString(R.string.string_male))) return MALE;
        else return FEMALE;
    }

    public static String getOrderStatus(Context context, String status) {
        // A switch on a String throws NullPointerException on null, so status must be non-null;
        // unknown codes give "".
        switch (status) {
            case "1":
                return context.getString(R.string.string_payed);
            case "0":
                return context.getString(R.string.string_waiting);
            case "3":
                return context.getString(R.string.string_refund);
            case "2":
                return context.getString(R.string.string_canceled);
        }
        return "";
    }

    public static int getOrderStatusColor(String status) {
        switch (status) {
            // Paid ("1") and refunded ("3") share one color and waiting ("0") gets the main color;
            // cancelled ("2") and unknown codes fall through to the default gray.
            case "1":
            case "3":
                return R.color.color_FF222030;
            case "0":
                return R.color.color_main;
            default:
                return R.color.color_FF9B9AA2;
        }
    }

    public static String getOrderStatusContent(Context context, String status) {
        // "3" has no case here, so a refunded order gets "" as content.
        switch (status) {
            case "1":
                return context.getString(R.string.string_order_content_payed);
            case "2":
                return context.getString(R.string.string_order_content_cancel);
            case "0":
                return context.getString(R.string.string_order_content_waiting);
        }
        return "";
    }

    public static boolean currentIsBought(int bought) {
        return bought == LESSON_BOUGHT;
    }

    public static String getLessonState(Context context, int state) {
        int stateStrId = -1;
        switch (state) {
            case LESSON_STATE_WAITING:
                stateStrId = R.string.string_lesson_state_waiting;
                break;
            case LESSON_STATE_FINISHED:
                stateStrId = R.string.string_finished;
                break;
            case LESSON_STATE_FAILED:
                stateStrId = R.string.string_lesson_state_failed;
                break;
        }
        // -1 is not a valid resource id, so it is turned into "" before getString; states 0, 4 and
        // 5 give "".
        if (stateStrId == -1) {
            return "";
        } else return context.getString(stateStrId);
    }

    public static int getLessonStateImg(int state) {
        int imgId = -1;
        switch (state) {
            case LESSON_STATE_WAITING:
                imgId = R.mipmap.ic_lesson_waiting;
                break;
            case LESSON_STATE_FINISHED:
                imgId = R.mipmap.ic_lesson_finished;
                break;
            case LESSON_STATE_FAILED:
                imgId = R.mipmap.ic_lesson_failed;
                break;
        }
        // Returns -1 for states other than 1 to 3, so callers must check before setting an image.
        return imgId;
    }

    public static int getLessonStateBackground(int state) {
        int imgId = -1;
        switch (state) {
            case LESSON_STATE_WAITING:
                imgId = R.drawable.rectangle_4_main;
                break;
            case LESSON_STATE_FINISHED:
                imgId = R.drawable.rectangle_4_dark;
                break;
            case LESSON_STATE_FAILED:
                imgId = R.drawable.rectangle_4_gray;
                break;
        }
        // Same -1 sentinel as getLessonStateImg for states other than 1 to 3.
        return imgId;
    }

    public static int getLessonDetailStateColor(int state) {
        int colorId = -1;
        switch (state) {
            case LESSON_STATE_UN_SUBMIT:
                colorId = R.color.color_main;
                break;
            case LESSON_STATE_WAITING:
                colorId = R.color.color_73222030;
                break;
        }
        // Only states 0 and 1 get a color; every other state returns -1.
        return colorId;
    }

    public static String getLessonDetailStateText(Context context, int state) {
        String text = "";
        switch (state) {
            case LESSON_STATE_UN_SUBMIT:
                text = context.getString(R.string.string_waiting_commit);
                break;
            case LESSON_STATE_WAITING:
                text = context.getString(R.string.string_homework_waiting);
                break;
        }
        return text;
    }

    public static String getLessonDetailSubmitTx(Context context, int state) {
        String text = "";
        switch (state) {
            case LESSON_STATE_UN_SUBMIT:
                text = context.getString(R.string.string_update_homework);
                break;
            case LESSON_STATE_WAITING:
                text = context.getString(R.string.string_homework_waiting);
                break;
            case LESSON_STATE_FINISHED:
                text = context.getString(R.string.string_full_score);
                break;
            case LESSON_STATE_FAILED:
                text = context.getString(R.string.string_re_submit);
                break;
            case LESSON_STATE_REPEATER:
                text = context.getString(R.string.string_repeater_btn);
                break;
            // A locked lesson shows the same text as an unsubmitted one, but
            // getLessonDetailSubBackground gives it the gray background and
            // getLessonDetailSubEnabled returns false for it.
            case LESSON_STATE_LOCKED:
                text = context.getString(R.string.string_update_homework);
                break;
        }
        return text;
    }

    public static int getLessonDetailSubBackground(int state) {
        int bg = -1;
        // Covers all six lesson states; any other value gives -1.
        switch (state) {
            case LESSON_STATE_UN_SUBMIT:
                bg = R.drawable.rectangle_6_main;
                break;
            case LESSON_STATE_WAITING:
            case LESSON_STATE_LOCKED:
                bg = R.drawable.rectangle_6_little_gray;
                break;
            case LESSON_STATE_FINISHED:
            case LESSON_STATE_FAILED:
                bg = R.drawable.rectangle_6_dark;
                break;
            case LESSON_STATE_REPEATER:
                bg = R.drawable.rectangle_6_main_45;
                break;
        }
        return bg;
    }

    public static boolean getLessonDetailSubEnabled(int state) {
        boolean result = false;
        // Enabled only for states 0, 2 and 3; waiting, repeater and locked are disabled, and so is
        // any unknown value.
        switch (state) {
            case LESSON_STATE_UN_SUBMIT:
            case LESSON_STATE_FAILED:
            case LESSON_STATE_FINISHED:
                result = true;
                break;
        }
        return result;
    }

    public static int getMineLessonListBackground(String status) {
        int bg = -1;
        // HOMEWORK_OUT and unknown codes give -1; status must be non-null for the String switch.
        switch (status) {
            case HOMEWORK_FAILED:
                bg = R.drawable.rectangle_4_gray;
                break;
            case HOMEWORK_WAITING:
            case HOMEWORK_PASS:
                bg = R.drawable.rectangle_4_main;
                break;
        }
        return bg;
    }

    public static String getMineLessonListText(Context context, String status) {
        String text = "";
        switch (status) {
            case HOMEWORK_WAITING:
                text = context.getString(R.string.string_lesson_state_waiting);
                break;
            case HOMEWORK_FAILED:
                text = context.getString(R.string.string_lesson_state_failed);
                break;
            case HOMEWORK_PASS:
                text = context.getString(R.string.string_passed);
                break;
        }
        return text;
    }

    public static String getOrdTagText(Context context, Integer tag) {
        // The parameter is an Integer so that null can be accepted, and it returns "" before the
        // switch because unboxing null there would throw.
        if (tag == null) return "";
        String tagText = "";
        switch (tag) {
            case ORD_GRADE_TAGS_NEED_PAY:
                tagText = context.getString(R.string.string_not_join);
                break;
            case ORD_GRADE_TAGS_NEED_UPDATE:
                tagText = context.getString(R.string.string_has_joined);
                break;
            case ORD_GRADE_UPGRADED:
                tagText = context.getString(R.string.string_graduated);
                break;
            case ORD_GRADE_TAGS_UPDATED:
                tagText = context.getString(R.string.string_learning);
                break;
            case ORD_GRADE_REPEATER:
                tagText = context.getString(R.string.string_repeater);
                break;
        }
        return tagText;
    }
}
