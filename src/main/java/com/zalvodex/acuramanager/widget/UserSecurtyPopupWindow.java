/*
 * Shows a modal privacy-notice dialog with two tappable links in its text and two buttons that
 * accept or reject the notice. The constructor inflates the layout, and ButterKnife fills the
 * button and text fields. The text is then built as a SpannableStringBuilder with clickable,
 * underlined and coloured ranges. Accepting notifies LoginNavigationUtils, posts a
 * SecurityAgreeEvent and dismisses the dialog; rejecting logs out, opens the login screen and
 * dismisses it.
 */
package com.zalvodex.acuramanager.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.common.ClauseActivity;
import com.zalvodex.acuramanager.page.common.LoginActivity;
import com.zalvodex.acuramanager.page.common.UserSecurityActivity;

import app.event.SecurityAgreeEvent;
import app.util.LoginNavigationUtils;

/**
 * Describe: 弹窗
 * UserSecurityPopupWindow:用户协议
 */
public class UserSecurtyPopupWindow extends Dialog implements View.OnClickListener {

    public Context context;
    public View contentView;

    @BindView(R.id.btn_agree_sec)
    public Button btn_agree_sec;
    @BindView(R.id.btn_unagree_sec)
    public Button btn_unagree_sec;
    @BindView(R.id.security_content)
    public TextView security_content;
    public UserSecurtyPopupWindow(Context context) {
        // The context is kept because the link taps and both buttons start activities from it.
        super(context, R.style.dialog_nofullscreen);
        this.context = context;
        Userinfo userinfo = LoginManager.getInstance().getUserinfo();
        if (userinfo != null) {
            userinfo.getUsertype();
        }
        initContent(context);
    }

    /**
     * 初始化Dialog中控件
     */
    public final void initContent(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.window_securitycontent, null);
        getWindow().setContentView(contentView);
        // Binding must follow setContentView and come before security_content is used below;
        // otherwise that field stays null and setMovementMethod throws.
        ButterKnife.bind(this, contentView);
        String security = "欢迎使用星河Norva e-BUTLER。\n" +
                "尊敬的Norva车主，为了加强对您个人信息的保护，根据中华人民共和国最新的法律法规要求，我们在此APP内新增了用户隐私声明，" +
                "用以向您说明我们在收集和使用，以及如何保护您的相关个人信息时的处理规则。\n" +
                "请您仔细阅读并确认“隐私权相关政策”，我们将严格按照政策内容使用并保护您的个人信息，为您提供更好的服务。祝您用车生活愉快！\n" +
                "查看服务协议";
        SpannableStringBuilder builder = new SpannableStringBuilder(security);
        //隐私权相关政策
        NoUnderlineClickSpan privacy = new NoUnderlineClickSpan() {
            @Override
            public void onClick(View widget) {
                UserSecurityActivity.start(context, 1);

            }
        };
        // 131, 138 and 182 are fixed char offsets into security, so any edit to the text before
        // them moves the linked ranges. An end past security.length() makes setSpan throw
        // IndexOutOfBoundsException.
        builder.setSpan(privacy, 131, 138, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#d6983c"));
        builder.setSpan(new UnderlineSpan(), 131, 138, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan, 131, 138, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //服务协议
        NoUnderlineClickSpan protocol = new NoUnderlineClickSpan() {
            @Override
            public void onClick(View widget) {
                ClauseActivity.startWithFlag(context, 1, 1);
            }
        };
        // This link runs from 182 to the end of the string, so it covers the final line whatever
        // that line's length.
        builder.setSpan(protocol, 182, security.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#d6983c"));
        builder.setSpan(new UnderlineSpan(), 182, security.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan1, 182, security.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod sends taps to the ClickableSpans; without it the links do nothing.
        // The transparent highlight hides the tint on the tapped range.
        security_content.setMovementMethod(LinkMovementMethod.getInstance());
        security_content.setText(builder);
        security_content.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the Back key keeps the dialog open, so the user must pick agree or disagree.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * desc 我同意按钮
     */
    @OnClick(R.id.btn_agree_sec)
    public void agreeSecurityContent() {
        // The navigation helper runs first, then SecurityAgreeEvent subscribers are told, and the
        // dialog closes last.
        LoginNavigationUtils.onSecurityAgreed(context);
        //发送同意事件
        EventBus.getDefault().post(new SecurityAgreeEvent());
        dismiss();
    }

    /**
     * desc 不同意按钮
     * 退出登录，同时跳转到登录界面
     */
    public final void logoutAndOpenLogin() {
        // Logout runs before the login screen is launched; unAgreeSecurityContent dismisses the
        // dialog afterwards.
        LoginManager.getInstance().logout(context);
        LoginActivity.startLogin(context);
    }

    /**
     * desc 不同意按钮
     */
    @OnClick(R.id.btn_unagree_sec)
    public void unAgreeSecurityContent() {
        logoutAndOpenLogin();
        dismiss();
    }

    /**
     * Draws linked text in the paint's linkColor with no underline. The underline seen on both
     * links comes from the separate UnderlineSpan on the same range. Subclasses supply onClick.
     */
    public abstract class NoUnderlineClickSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
