/*
 * Result screen shown after a mobile-data top-up payment. It plays a waiting animation, asks
 * RenewPhonePresenter for the renewal result of the order number in the "orderno" extra, and also
 * asks for the service phone. A renewal with state 1 logs an analytics event. The phone number is
 * placed in a sentence as a tappable, underlined link that opens the dialer once call permission
 * is granted. The animation started in initData is stopped in onDestroy.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;

import app.vehicle.presenter.RenewPhonePresenter;
import app.archive.view.ResultView;
import app.util.PermissionManager;
import app.util.PermissionRequester;
import app.util.SpannableBuilder;

public class MobileDataResultActivity extends BaseActivity<ResultView, RenewPhonePresenter> implements ResultView {
    @BindView(R.id.ivResult)
    public ImageView mIvResult;
    @BindView(R.id.tvResult)
    public TextView mTvResult;

    public AnimationDrawable animation;

    /**
     * The order number travels in the "orderno" extra, which initData passes to the presenter.
     */
    public static void launchWithOrderNo(Context context, String orderNo) {
        Intent intent = new Intent(context, MobileDataResultActivity.class);
        intent.putExtra("orderno", orderNo);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The animation starts before the two requests so the image moves while results load; it
        // needs mIvResult, which initView binds.
        startAnimation();
        mPresenter.loadRenewResult(getIntent().getStringExtra("orderno"));
        mPresenter.loadPhone();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mobile_data_result);
        ButterKnife.bind(MobileDataResultActivity.this);
    }

    @Override
    public RenewPhonePresenter initPresenter() {
        return new RenewPhonePresenter(this);
    }

    public final void startAnimation() {
        // The image's background from the layout must be an AnimationDrawable, otherwise this cast
        // throws.
        animation = (AnimationDrawable) mIvResult.getBackground();
        animation.start();
    }

    /**
     * Only state 1 is acted on. endDate and payState are ignored, and any other state leaves the
     * screen unchanged.
     */
    @Override
    public void onRenewResult(String endDate, int payState, int state) {
        //续费成功
        if (state == 1) {
            MobclickAgent.onEvent(mActivity, "mirror_chage_flow_pay_success");
        }

    }

    /**
     * 展示结果
     */
    @Override
    public void showServicePhone(final String phone) {
        SpannableBuilder sb = SpannableBuilder.create(mActivity);
        sb.append("充值成功后，您将收到消息推送，请您注意查收！\n如需技术支援，请拨打售后服务电话 ", R.dimen.mirror_text_normal, R.color.rank_like_disabled);
        // Only the phone digits get the span. updateDrawState sets the link color and underline
        // itself instead of using the TextView's default link styling.
        sb.append(phone, R.dimen.mirror_text_normal, R.color.mirror_phone_link, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                dialPhone(phone);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mActivity.getResources().getColor(R.color.mirror_phone_link));
                ds.setUnderlineText(true);
            }
        });
        sb.append("。", R.dimen.mirror_text_normal, R.color.rank_like_disabled);
        Spannable build = sb.build();

        mTvResult.setText(build);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mTvResult.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void dialPhone(final String phone) {
        // The dial intent is sent only from the granted callback. ACTION_DIAL fills the dialer
        // with tel:phone, and the user still places the call.
        PermissionRequester.requestCallPhonePermission(mActivity, new PermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
    }

    @Override
    public void onDestroy() {
        // animation was set by startAnimation in initData and is stopped before the base teardown.
        animation.stop();
        super.onDestroy();
    }
}
