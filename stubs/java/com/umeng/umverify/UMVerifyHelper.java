// Stand-in for the unserved UMeng UMVerify (one-tap phone login) SDK: only the members the app calls.
package com.umeng.umverify;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One-tap phone login. The stand-in asks the platform only whether a SIM card is ready
 * (TelephonyManager.getSimState); there is no carrier service behind it, and the SDK info is
 * not checked. Every result comes on the main thread, after the call, as JSON text
 * {"code","msg"[,"token"]} that UMTokenRet.fromJson reads:
 * <ul>
 * <li>checkEnvAvailable: onTokenSuccess "600024" with a ready SIM, else onTokenFailed "600007".</li>
 * <li>accelerateLoginPage: onTokenSuccess(SIM operator name) or onTokenFailed(name, "600007" JSON).</li>
 * <li>getLoginToken(activity, timeout): without a ready SIM onTokenFailed "600007"; otherwise it
 * shows the auth page (a full-screen dialog with the login button, the privacy line and the
 * views added with addAuthRegistViewConfig) and reports onTokenSuccess "600001". The login
 * button (with the privacy box ticked, when shown) reports onTokenSuccess "600000" with a new
 * token (32 random hex digits, then the line number, see below); Back reports onTokenFailed
 * "700000". The page stays until quitLoginPage.</li>
 * </ul>
 * There is no carrier to turn a token into the phone number, so the token carries the SIM's line
 * number (TelephonyManager.getLine1Number, when known) after its 32 random hex digits; the backend
 * stand-in reads it from there.
 */
public class UMVerifyHelper {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final Map<String, UMAuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private UMTokenResultListener tokenListener;
    private String authSDKInfo;
    private UMAuthUIConfig uiConfig;
    private Dialog authPage;

    private UMVerifyHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * A helper reporting to the listener (until setAuthListener).
     */
    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        UMVerifyHelper helper = new UMVerifyHelper(context);
        helper.tokenListener = listener;
        return helper;
    }

    public void setAuthSDKInfo(String info) {
        this.authSDKInfo = info;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.tokenListener = listener;
    }

    public void addAuthRegistViewConfig(String viewId, UMAuthRegisterViewConfig config) {
        registerViews.put(viewId, config);
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        this.uiConfig = config;
    }

    /**
     * The type argument is ignored in this stub, which only checks the SIM; the real SDK uses it
     * to pick which service (number check or one-tap login) the environment is tested for.
     */
    public void checkEnvAvailable(int type) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (simReady()) {
                    success("600024", "终端支持认证", null);
                } else {
                    failed("600007", "未检测到sim卡");
                }
            }
        });
    }

    /**
     * The timeout is ignored and nothing is fetched in advance here, unlike the real SDK, which
     * spends up to that time pre-fetching the masked number so the auth page opens faster.
     */
    public void accelerateLoginPage(int timeout, final UMPreLoginResultListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String vendor = tm == null ? "" : tm.getSimOperatorName();
                if (simReady()) {
                    listener.onTokenSuccess(vendor);
                } else {
                    listener.onTokenFailed(vendor, json("600007", "未检测到sim卡", null));
                }
            }
        });
    }

    /**
     * The timeout is ignored in this stub, whose token never leaves the device; the real SDK
     * bounds its carrier request with it and opens its own auth activity rather than a dialog over
     * the caller's activity.
     */
    public void getLoginToken(final Context pageContext, int timeout) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!simReady()) {
                    failed("600007", "未检测到sim卡");
                    return;
                }
                Activity activity = findActivity(pageContext);
                if (activity == null || activity.isFinishing()) {
                    failed("600002", "唤起授权页失败");
                    return;
                }
                showAuthPage(activity);
                success("600001", "唤起授权页成功", null);
            }
        });
    }

    /**
     * This stub only dismisses its dialog, and dismissing does not fire the cancel listener, so no
     * "700000" is reported; the real SDK closes its own auth activity instead.
     */
    public void quitLoginPage() {
        if (authPage != null) {
            Dialog page = authPage;
            authPage = null;
            if (page.isShowing()) {
                page.dismiss();
            }
        }
    }

    private boolean simReady() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /** The SIM's own number, digits only ("" when unknown or not allowed). */
    private String lineNumber() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String line = tm == null ? null : tm.getLine1Number();
            return line == null ? "" : line.replaceAll("\\D", "");
        } catch (SecurityException e) {
            return "";
        }
    }

    private void showAuthPage(final Activity activity) {
        quitLoginPage();
        UMAuthUIConfig ui = uiConfig != null ? uiConfig : new UMAuthUIConfig.Builder().create();
        float density = activity.getResources().getDisplayMetrics().density;

        RelativeLayout root = new RelativeLayout(activity);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (24 * density);
        column.setPadding(padding, 0, padding, 0);
        RelativeLayout.LayoutParams columnParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        columnParams.topMargin = (int) (160 * density);
        root.addView(column, columnParams);

        Button login = new Button(activity);
        login.setText("本机号码一键登录");
        column.addView(login, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout privacyRow = new LinearLayout(activity);
        privacyRow.setOrientation(LinearLayout.HORIZONTAL);
        privacyRow.setGravity(Gravity.CENTER_VERTICAL);
        final CheckBox privacyBox = new CheckBox(activity);
        privacyBox.setChecked(ui.isPrivacyState());
        privacyBox.setVisibility(ui.isCheckboxHidden() ? View.GONE : View.VISIBLE);
        privacyRow.addView(privacyBox);
        String lead = "登录即同意";
        String name = ui.getAppPrivacyOneName() == null ? "" : ui.getAppPrivacyOneName();
        SpannableString privacyText = new SpannableString(lead + name);
        privacyText.setSpan(new ForegroundColorSpan(ui.getAppPrivacyBaseColor()), 0, lead.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(name)) {
            privacyText.setSpan(new ForegroundColorSpan(ui.getAppPrivacyColor()), lead.length(), privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView privacyView = new TextView(activity);
        privacyView.setText(privacyText);
        privacyRow.addView(privacyView);
        column.addView(privacyRow);

        // The root view id of each config is ignored: every registered view goes straight into the
        // page's root layout, while the real SDK places it in the part of the page that id names.
        for (final UMAuthRegisterViewConfig config : registerViews.values()) {
            View view = config.getView();
            if (view == null) {
                continue;
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            root.addView(view, lp instanceof RelativeLayout.LayoutParams ? lp
                    : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (config.getCustomInterface() != null) {
                        config.getCustomInterface().onClick(activity);
                    }
                }
            });
        }

        final Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setStatusBarColor(ui.getStatusBarColor());
        }
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (authPage == dialog) {
                    authPage = null;
                }
                failed("700000", "用户取消登录");
            }
        });
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (privacyBox.getVisibility() == View.VISIBLE && !privacyBox.isChecked()) {
                    Toast.makeText(activity, "请先同意服务条款", Toast.LENGTH_SHORT).show();
                    return;
                }
                success("600000", "获取token成功", UUID.randomUUID().toString().replace("-", "") + lineNumber());
            }
        });
        authPage = dialog;
        dialog.show();
    }

    private void success(String code, String msg, String token) {
        if (tokenListener != null) {
            tokenListener.onTokenSuccess(json(code, msg, token));
        }
    }

    private void failed(String code, String msg) {
        if (tokenListener != null) {
            tokenListener.onTokenFailed(json(code, msg, null));
        }
    }

    private static String json(String code, String msg, String token) {
        try {
            JSONObject object = new JSONObject();
            object.put("code", code);
            object.put("msg", msg);
            if (token != null) {
                object.put("token", token);
            }
            return object.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
