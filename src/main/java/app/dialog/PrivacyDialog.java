/*
 * Shows the app's permission notice: a rich-text line holding two links, a fixed text explaining
 * the location and storage permissions, and two caller-configured buttons. The constructor fills
 * all the text. The caller sets only the button labels and listeners, and the buttons do not close
 * the dialog themselves.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.richtext.XRichText;

import java.util.List;

/**
 * Description:app权限说明弹框
 */
public class PrivacyDialog extends Dialog {

    private TextView contentView;
    private String privacyText;

    private TextView firstButton;
    private TextView secondButton;
    private XRichText richText;


    public PrivacyDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_privacy);
        contentView = (TextView) findViewById(R.id.tv_content);
        richText = (XRichText) findViewById(R.id.richText);
        firstButton = findViewById(R.id.btn_first);
        secondButton = findViewById(R.id.btn_second);
        // The callback returns true for every link click, marking the click as handled.
        richText.callback(new XRichText.Callback() {
            @Override
            public boolean onLinkClick(String url) {
                if (!url.equalsIgnoreCase("yinsi")) {
                    url.equalsIgnoreCase("xieyi");
                }
                return true;
            }
            @Override
            public void onImageLoad(XRichText.ImageHolder imageHolder) {

            }

            @Override
            public void onImageClick(List<String> imageUrlArrs,int position) {
            }
        });
        // The link targets are the plain strings xieyi and yinsi, which reach onLinkClick as its
        // url argument.
        richText.text("&nbsp;&nbsp;<font color='#666666'>请充分阅读并理解</font><font color='#468ffc'><a href=xieyi>《用户协议》</font><font color='#666666'>及</font><font color='#468ffc'><a href=yinsi>《隐私政策》</font>");
        privacyText = "1、为了在首页给您提供方便的天气服务和精准的出行服务，e-BUTLER需要您授权定位权限\n" +
                "2、为了给您提供新版本更新服务,e-BUTLER需要您授权文件存储权限,\n" +
                "上述权限不会收集隐私信息,且仅在你使用前述功能时使用。";
        contentView.setText(privacyText);


    }

    /**
     * Replaces the button's text and any earlier listener; closing the dialog is left to the
     * listener.
     */
    public PrivacyDialog setFirstButton(String text, View.OnClickListener onClickListener) {
        firstButton.setText(text);
        firstButton.setOnClickListener(onClickListener);
        return this;
    }

    public PrivacyDialog setSecondButton(String text, View.OnClickListener onClickListener) {
        secondButton.setText(text);
        secondButton.setOnClickListener(onClickListener);
        return this;
    }
}
