/*
 * Shows the detail of one pushed message, either a general notice (type 1) or a trouble-light
 * notice (type 2), and lets the user call a dealer or open dealer search. The message id and type
 * arrive as intent extras. initData reads them, sets the title and the extra layout, then asks the
 * presenter to load the message unless the app is in tourist mode. The presenter answers through
 * showPushDetail, which fills the text and images. The service-phone button runs a chain:
 * permission request, then a phone chooser built from the logged-in user's data, then a call
 * confirmation that starts the call.
 */
package com.zalvodex.acuramanager.page.actmsg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvodex.acuraapisdk.entity.DealerPhone;
import com.zalvodex.acuraapisdk.entity.PushMsg;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.page.carlife.DealerQueryActivity;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.util.ToastUtils;
import app.dialog.DealerPhoneDialog;
import app.dialog.MessageDialog;
import app.mvp.message.MessageDetailPresenter;
import app.push.view.PushDetailView;
import app.util.DensityUtils;
import app.util.PermissionManager;
import app.util.PermissionRequester;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;

public class TroubleDetailActivity extends BaseActivity<PushDetailView, MessageDetailPresenter> implements PushDetailView, View.OnClickListener {

    public TitleBar titleBar;
    public TextView titleText;
    public RelativeLayout extraLayout;
    public TextView contentText;

    public LinearLayout servicePhoneLayout, dealerQueryLayout;
    public LinearLayout backgroundLayout;

    public String msgId;
    public int msgType;
    public ImageView imageView;
    public LinearLayout imageContainer;

    /**
     * The extra keys "msgType" and "msgid" must match the ones initData reads. When clearStack is
     * true, CLEAR_TOP removes activities above an existing instance, and NEW_TASK allows starting
     * from a context that is not an activity.
     */
    public static void startTroubleDetail(Context context, int msgType, String msgId, boolean clearStack) {
        Intent intent = new Intent(context, TroubleDetailActivity.class);
        intent.putExtra("msgType", msgType);
        intent.putExtra("msgid", msgId);
        if (clearStack) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public MessageDetailPresenter initPresenter() {
        return new MessageDetailPresenter();
    }

    /**
     * Type 1 splits the onetoone field on commas and stacks one view per entry in imageContainer,
     * so "a.jpg,b.jpg" gives two views. Every other type loads the single images URL into the
     * fixed imageView.
     */
    @Override
    public void showPushDetail(PushMsg respones) {
        titleText.setText(respones.getMsgTitle());
        contentText.setText(respones.getMsgContent());
        // Any exception in the image handling is caught and logged, so the title and content set
        // above stay visible even when the extra data cannot be used.
        try {
            PushMsg.ExtDateBean extDateBean = respones.getExtDate();
            if (msgType == 1) {
                String imageStr = extDateBean.getOnetoone();
                String[] array = imageStr.split(",");
                for (int i = 0; i < array.length; i++) {
                    addImageView(array[i]);
                }
            } else {
                String imageUrl = extDateBean.getImages();
                Glide.with(mActivity).load(imageUrl).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The margins are 10dp on the left, right and bottom, and the width matches the parent.
     * adjustViewBounds is set when the drawable arrives, so the view's height follows the
     * picture's aspect ratio.
     */
    public final void addImageView(String imageUrl) {
        final ImageView image = new ImageView(mActivity);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtils.dp2px(mActivity, 10.0F);
        layoutParams.rightMargin = DensityUtils.dp2px(mActivity, 10.0F);
        layoutParams.bottomMargin = DensityUtils.dp2px(mActivity, 10.0F);
        Glide.with(mActivity).load(imageUrl).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(final GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                image.setAdjustViewBounds(true);
                image.setImageDrawable(resource);
            }
        });
        // The view is added before its picture loads, so the container keeps the URL order however
        // the loads finish.
        imageContainer.addView(image, layoutParams);
    }


    @Override
    public void initData() {
        msgId = getIntent().getStringExtra("msgid");
        // A missing type defaults to 0, which matches neither branch, so the title and the extra
        // layout keep their layout defaults. initData uses views found in initView, so initView
        // must run first.
        msgType = getIntent().getIntExtra("msgType", 0);
        if (msgType == 1) {
            titleBar.setTitleText(getString(R.string.message_notify));
            extraLayout.setVisibility(View.GONE);
        } else if (msgType == 2) {
            titleBar.setTitleText(getString(R.string.trouble_light_notify));
            extraLayout.setVisibility(View.VISIBLE);
        }
        // Tourists never load message content. initView gives them a notice background instead.
        if (ResourcesBeans.isTourist) {
            return;
        }
        mPresenter.loadMessageDetail(mActivity, msgId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_trouble_detail);
        titleBar = (TitleBar) findView(R.id.titleBar);
        titleText = (TextView) findView(R.id.tv_title);
        extraLayout = (RelativeLayout) findView(R.id.extra_layout);
        contentText = (TextView) findView(R.id.tv_content);
        servicePhoneLayout = (LinearLayout) findView(R.id.layout_service_phone);
        dealerQueryLayout = (LinearLayout) findView(R.id.layout_dealer_query);
        imageView = (ImageView) findView(R.id.goods_img);
        backgroundLayout = (LinearLayout) findView(R.id.background);
        if (ResourcesBeans.isTourist) {
            backgroundLayout.setBackgroundResource(R.drawable.notice);
        }

        imageContainer = (LinearLayout) findView(R.id.imagelayout);
        servicePhoneLayout.setOnClickListener(this);
        dealerQueryLayout.setOnClickListener(this);

        if (ResourcesBeans.isTourist) {
            // Hides the title bar's tourist login view for tourists.
            titleBar.touristLoginView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_service_phone:
                // Only the granted callback is handled here, so the chooser appears only after the
                // call permission is held. That permission is also what the ACTION_CALL intent in
                // showCallConfirmDialog needs.
                PermissionRequester.requestCallPhonePermission(mActivity, new PermissionManager.PermissionCallback() {
                    @Override
                    public void onPermissionGranted(int requestCode) {
                        buildServicePhoneDialog();
                    }
                });
                break;
            case R.id.layout_dealer_query:
                DealerQueryActivity.start(mActivity, 31);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a list with up to two numbers. The first is the preferred dealer's phone, or the
     * user's own dealer phone when the preferred one is empty. The second is the service line.
     * Empty numbers are left out. For example, an empty preferred phone, a set dealer phone and an
     * empty service line give one entry. If both are empty, a toast is shown and no dialog opens.
     * With no user info, a toast is shown and the method returns.
     */
    public final void buildServicePhoneDialog() {
        Userinfo userinfo = LoginManager.getInstance().getUserinfo();
        if (null == userinfo) {
            ToastUtils.showToast(mActivity, "未获取到联系方式");
            return;
        }
        String likeDealerName = userinfo.getLikeDealerName();
        String likeDealerPhone = userinfo.getLikeDealerPhone();
        if (TextUtils.isEmpty(likeDealerPhone)) {
            String dealerPhone = userinfo.getDealerPhone();
            String dealerName = userinfo.getDealername();
            likeDealerPhone = dealerPhone;
            likeDealerName = dealerName;
        }
        final DealerPhoneDialog dialog = new DealerPhoneDialog(mActivity);
        ArrayList<DealerPhone> phones = new ArrayList<>();
        DealerPhone dealerEntry = new DealerPhone();
        dealerEntry.setTypeName("客服电话:");
        dealerEntry.setPhoneNum(likeDealerPhone);
        if (!TextUtils.isEmpty(likeDealerPhone)) {
            phones.add(dealerEntry);
        }
        // The same local variables are reused for the second entry, the service line.
        likeDealerPhone = userinfo.getLikeServiceLine();
        likeDealerName = "售后电话:";
        DealerPhone serviceline = new DealerPhone();
        serviceline.setTypeName(likeDealerName);
        serviceline.setPhoneNum(likeDealerPhone);
        if (!TextUtils.isEmpty(likeDealerPhone)) {
            phones.add(serviceline);
        }
        if (phones.size() != 0) {
            dialog.setPhones(phones);
        } else {
            ToastUtils.showToast(mActivity, getString(R.string.get_contact_phont_hint));
            return;
        }
        dialog.setOnPhoneClickListener(new DealerPhoneDialog.OnDealerPhoneClickListener() {
            @Override
            public void onPhoneSelected(DealerPhone phone) {
                // Choosing a number opens the confirmation dialog and closes this chooser.
                showCallConfirmDialog(phone.getPhoneNum());
                dialog.dismiss();

            }
        });
        dialog.show();

    }


    /**
     * The negative button, labelled "call", places the call and the positive button cancels. Both
     * paths dismiss the dialog. Tourists get a message instead of a call.
     */
    public final void showCallConfirmDialog(final String phoneNumber) {
        final MessageDialog dialog = new MessageDialog(mActivity);
        dialog.setTitleText(getString(R.string.call_phone));
        dialog.setMessage(phoneNumber);
        dialog.setNegativeButton(getString(R.string.call), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ResourcesBeans.isTourist) {
                    ToastUtils.showMessage(TroubleDetailActivity.this, getString(R.string.unuser_msg));
                    dialog.dismiss();
                    return;
                }
                Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                mActivity.startActivity(it);
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(getString(R.string.cancel), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
