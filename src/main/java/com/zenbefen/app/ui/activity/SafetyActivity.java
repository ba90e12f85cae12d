/*
 * Runs the account security screen: a masked phone number, WeChat and QQ binding switches with
 * nickname labels, and rows for changing the phone, changing the password and deleting the
 * account. Touching a switch either opens an unbind confirmation or starts a third-party login
 * through UMSharePlatform, whose openid goes to the presenter's pBindThreeLogin. The presenter
 * answers through vBindThreeLogin, which sets the switches and labels and saves the cached user
 * with AppHelper.putUser. The isOpenedBind flag blocks a second login while one is pending. One
 * hintDialog field is shared by both dialogs.
 */
package com.zenbefen.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.SafetyContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.SafetyPresenterImpl;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.umengauth.third.UMSharePlatform;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.zenbefen.app6857ug38pd.widget.wechatSwitchBtn.switchview.WeChatSwitchBtn;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.entity.UserBean;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class SafetyActivity extends BaseMVPActivity<SafetyPresenterImpl> implements SafetyContract.View {

    @BindView(R.id.phone_num_tv)
    public TextView phoneNumTv; // 手机号码

    @BindView(R.id.wechat_btn)
    public WeChatSwitchBtn wechatBtn; // 微信开关

    @BindView(R.id.qq_btn)
    public WeChatSwitchBtn qqBtn; // qq开关

    @BindView(R.id.wx_name_tv)
    public TextView wxNameTv; // 微信昵称

    @BindView(R.id.qq_name_tv)
    public TextView qqNameTv; // qq昵称

    private String phoneStr = "";
    private HintDialog hintDialog;
    /**
     * True from the moment thirdLogin starts a platform login until its success, error or cancel
     * callback runs, or until onResume; while it is true, further thirdLogin calls return at once.
     */
    private boolean isOpenedBind = false; // 是否正在改变第三方绑定

    public static void startThis(Context context){
        // The application context only resolves the target class here; the launch itself goes
        // through the caller's context.
        Intent intent = new Intent(context.getApplicationContext(), SafetyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onMsgEvent(MsgEvent msgEvent) {
        super.onMsgEvent(msgEvent);
        // 刷新手机号码
        if (msgEvent.getEvent() == MsgEvent.EVENT_REFRESH_SECURE){
            initShow();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safety;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        showContent();
        initShow(); // 初始化文案
        
        // A switch starts on when the cached id is non-empty; vBindThreeLogin stores "1" or "", so
        // this reflects the last bind result; getWxId and getQqId must not return null here.
        wechatBtn.setChecked(!AppHelper.getUser().getWxId().isEmpty()); // 初始化微信开关
        qqBtn.setChecked(!AppHelper.getUser().getQqId().isEmpty()); // 初始化qq开关
        // 微信开关点击事件
        wechatBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_DOWN acts, and returning true consumes every event, so the switch
                // never toggles itself; its state changes only through setChecked in
                // vBindThreeLogin.
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:

                        if (wechatBtn.getSwitchState()){
                            showUnbindDialog(wechatBtn); // 弹出解绑对话框
                        }else {
                            // Type 0 means WeChat and 1 means QQ; the same codes are used in
                            // showUnbindDialog and vBindThreeLogin.
                            thirdLogin(SHARE_MEDIA.WEIXIN, 0); // 绑定微信
                        }
                        break;
                }
                return true;
            }
        });
        // qq开关点击事件
        qqBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        if (qqBtn.getSwitchState()){
                            showUnbindDialog(qqBtn); // 弹出解绑对话框
                        }else {
                            thirdLogin(SHARE_MEDIA.QQ, 1); // 绑定qq
                        }
                        break;
                }
                return true;
            }
        });

        // 微信昵称
        if (!AppHelper.getUser().getWxName().isEmpty()){
            wxNameTv.setText(getString(R.string.string_third_name, AppHelper.getUser().getWxName()));
        }
        // qq昵称
        if (!AppHelper.getUser().getQqName().isEmpty()){
            qqNameTv.setText(getString(R.string.string_third_name, AppHelper.getUser().getQqName()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passing the result on to UMShareAPI lets the platform login started in thirdLogin
        // deliver its callback to this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    // 初始化展示
    private void initShow(){
        phoneStr = AppHelper.getUser().getUsername();
        if (!phoneStr.isEmpty()){
            // 手机号码脱敏
            String confirmPhone = phoneStr.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            // 设置脱敏后的手机号码
            phoneNumTv.setText(confirmPhone);
        }else {
            // An empty username means no phone is bound, so the bind prompt text is shown instead
            // of a number.
            phoneNumTv.setText(R.string.string_go_bind);
        }
    }

    // 显示绑定手机号提示框
    private void showBindHint(){
        // Any earlier dialog is dismissed before the shared field is replaced, so only one hint
        // dialog is on screen at a time.
        if (hintDialog != null){
            hintDialog.dismiss();
        }
        hintDialog = new HintDialog();
        hintDialog.setOnClickListener(new HintDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                hintDialog.dismiss();
            }

            @Override
            public void onSureClick() {
                // Confirming opens the same binding flow (TYPE_VERIFY_BIND_2) that the phone row
                // uses when no phone is bound.
                PhoneVerifyBindActivity.startThis(SafetyActivity.this, VerificationCodeActivity.TYPE_VERIFY_BIND_2); // 绑定手机号码
                hintDialog.dismiss();
            }
        });
        hintDialog.showThis(getSupportFragmentManager(), HintDialog.class.getSimpleName(),
                getString(R.string.string_cell_bind_hint2), getString(R.string.string_cancel), getString(R.string.string_go_bind),
                true, true);
    }

    @Override
    public SafetyPresenterImpl createPresenter() {
        return new SafetyPresenterImpl(this);
    }

    @OnClick({R.id.phone_ll, R.id.change_code_ll, R.id.delete_tv})
    public void onClick(View view) {
        // 防止重复点击
        if (AntiShake.check(view.getId())){
            return;
        }

        switch (view.getId()){
            case R.id.phone_ll: // 更换手机号码
                // With a phone already bound, the current number is verified first
                // (TYPE_VERIFY_BIND); without one, binding starts directly.
                if (!AppHelper.getUser().getUsername().isEmpty()){
                    PhoneConfirmActivity.startThis(this, VerificationCodeActivity.TYPE_VERIFY_BIND); // 显示验证手机号
                }else {
                    // 绑定手机号码
                    PhoneVerifyBindActivity.startThis(this, VerificationCodeActivity.TYPE_VERIFY_BIND_2);
                }
                break;
            case R.id.change_code_ll: // 更换登录密码
                // Changing the password and deleting the account both need a bound phone;
                // otherwise the bind hint dialog is shown.
                if (AppHelper.getUser().getUsername().isEmpty()){
                    showBindHint(); // 显示绑定手机号提示框
                }else {
                    PhoneConfirmActivity.startThis(this, VerificationCodeActivity.TYPE_CHANGE_CODE);
                }
                break;
            case R.id.delete_tv: // 注销账号
                if (AppHelper.getUser().getUsername().isEmpty()){
                    showBindHint(); // 显示绑定手机号提示框
                }else {
                    DeleteAccountActivity.startThis(this, null, null, null); // 进入注销账号页面
                }
                break;
        }
    }

    // 显示解绑对话框
    private void showUnbindDialog(WeChatSwitchBtn btn){
        if (hintDialog != null){
            hintDialog.dismiss();
        }
        hintDialog = new HintDialog();
        hintDialog.setOnClickListener(new HintDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                hintDialog.dismiss();
            }

            @Override
            public void onSureClick() {
                // The button's view id picks the platform type. A null openId is the unbind
                // request, and vBindThreeLogin treats a null openId as the unbound state.
                if (btn.getId() == wechatBtn.getId()){
                    presenter.pBindThreeLogin(null, 0, null, null); // 解绑微信
                }else {
                    presenter.pBindThreeLogin(null, 1, null, null); // 解绑qq
                }
                hintDialog.dismiss();
            }
        });
        hintDialog.showThis(getSupportFragmentManager(), HintDialog.class.getSimpleName(),
                getString(R.string.string_unbind_confirm), getString(R.string.string_cancel), getString(R.string.string_unbind),
                true, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this screen in the shared CacheActivity list.
        CacheActivity.addActivity(this);
    }

    /**
     * 绑定第三方登录
     * @param shareMedia 第三方平台
     * @param type 0 微信，1 qq
     */
    private void thirdLogin(SHARE_MEDIA shareMedia, int type){
        if (isOpenedBind){
            return;
        }
        // The flag is set before the login starts, so a second touch during the platform's login
        // screen is ignored.
        isOpenedBind = true;
        UMSharePlatform.loginThirdParty(this, shareMedia, new UMSharePlatform.LoginSuccessCallback() {
            @Override
            public void getLoginData(Map<String, String> map) {
                // The flag is cleared first, so the early returns below cannot leave it set;
                // openid, iconurl and name are the keys read from the platform's result map.
                isOpenedBind = false;
                showLoading(true, 0, false, false, "");
                String openId = map.get("openid");
                String avatar = map.get("iconurl");
                String nickName = map.get("name");

                // A missing openid and an empty openid both show the same toast and skip the
                // presenter call.
                if (openId == null){
                    showCenterToast(getString(R.string.string_get_openid_failed));
                    return;
                }
                if (openId.isEmpty()){
                    showCenterToast(getString(R.string.string_get_openid_failed));
                    return;
                }
                presenter.pBindThreeLogin(openId, type, avatar, nickName);
            }

            @Override
            public void onError(Throwable throwable) {
                showCenterToast(throwable.getMessage());
                isOpenedBind = false;
            }

            @Override
            public void onCancel() {
                // Cancelling only clears the flag: no toast is shown and the switch stays as it
                // was.
                isOpenedBind = false;
            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    public void vBindThreeLogin(String errorMsg, String openId, String name, int type) {
        // A null name is made empty so that the isEmpty checks below cannot throw.
        if (name == null){
            name = "";
        }
        // The message is shown in the toast on both the bind and the unbind path.
        showCenterToast(errorMsg);
        // 更新本地存储中的用户数据
        UserBean userBean = AppHelper.getUser();
        // A non-null openId means bound. Only the marker "1" is stored, not the real id, because
        // initViews reads only whether the id is empty. isMoveing is cleared before setChecked
        // each time.
        if (openId != null){
            if (type == 0){
                userBean.setWxId("1");
                wechatBtn.isMoveing = false;
                wechatBtn.setChecked(true);
            }else {
                userBean.setQqId("1");
                qqBtn.isMoveing = false;
                qqBtn.setChecked(true);
            }
        }else {
            if (type == 0){
                userBean.setWxId("");
                wechatBtn.isMoveing = false;
                wechatBtn.setChecked(false);
            }else {
                userBean.setQqId("");
                qqBtn.isMoveing = false;
                qqBtn.setChecked(false);
            }
        }

        // The nickname label is cleared when the name is empty, for example after an unbind that
        // returns no name. putUser saves the user, so the next opening of this screen restores the
        // same state.
        if (type == 0){
            wxNameTv.setText(!name.isEmpty() ? getString(R.string.string_third_name, name) : "");
            userBean.setWxName(name);
        }else {
            qqNameTv.setText(!name.isEmpty() ? getString(R.string.string_third_name, name) : "");
            userBean.setQqName(name);
        }
        AppHelper.putUser(userBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag on resume lets the switches work again if the platform screen closed
        // without calling back.
        isOpenedBind = false;
    }
}
