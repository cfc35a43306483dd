/*
 * Shows one service advisor passed in as a Serializable extra: head image, QR code, name, store
 * and description. initView reads the advisor and initData loads the images through Glide and
 * fills the text, so initData relies on initView having run first. Tapping the QR code, once it
 * has loaded, opens a scaled-in overlay that loads the code again as a bitmap, and a long press
 * there offers to save it to the gallery after storage permission. Back closes the overlay before
 * leaving, and the phone button asks for call permission before showing a call dialog.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.widget.CircleImageView;

import app.util.ToastUtils;
import app.dialog.MapChooserDialog;
import app.dealer.presenter.AdvisorSchedulePresenter;
import app.util.CallDialogHelper;
import app.util.DensityUtils;
import app.util.ImageUtils;
import app.util.PermissionManager;
import app.util.PermissionRequester;

public class SADetailActivity extends BaseActivity {

    @BindView(R.id.img_sa_head)
    public CircleImageView mImgSaHead;

    @BindView(R.id.img_sa_code)
    public ImageView mImgSaCode;

    @BindView(R.id.tv_sa_name)
    public TextView mTvSaName;

    @BindView(R.id.tv_sa_store)
    public TextView mTvSaStore;

    @BindView(R.id.tv_sa_intro)
    public TextView mTvSaIntro;

    @BindView(R.id.btn_advisor_phone)
    public LinearLayout mBtnAdvisorPhone;

    @BindView(R.id.rl_big_image_brower)
    public RelativeLayout mRlBigImagBrower;

    @BindView(R.id.iv_big_image)
    public ImageView mIvBigImage;

    @BindView(R.id.tv_close)
    public TextView mTvClose;
    /**
     * Set in initView from the intent, then read by initData and every click handler.
     */
    public ServiceAdvisor advisor;

    public MapChooserDialog dialog;
    /**
     * True only after Glide has put the QR code into mImgSaCode, and reset to false on failure;
     * openImage refuses to open the overlay until it is true.
     */
    public boolean qrLoaded = false;
    /**
     * Last bitmap loaded for the overlay; it stays null until that load finishes, so a long press
     * before then hands showSaveDialog a null bitmap.
     */
    public Bitmap qrBitmap;

    public static void startWithAdvisor(Context context, ServiceAdvisor advisor) {
        Intent i = new Intent();
        i.setClass(context, SADetailActivity.class);
        // The advisor is read back with getSerializableExtra under the same "ServiceAdvisor" key,
        // so it travels as a Serializable.
        i.putExtra("ServiceAdvisor", advisor);
        context.startActivity(i);
    }


    @Override
    public AdvisorSchedulePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_carlife_service_advisor_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        advisor = (ServiceAdvisor) intent.getSerializableExtra("ServiceAdvisor");
    }

    @Override
    public void initData() {
        // The default image is shown while the head image loads and also replaces it if the load
        // fails.
        DrawableRequestBuilder<String> stringGlideRequest = Glide.with(this).load(advisor.getAdvisorPic()).placeholder(R.drawable.carlife_sa_default_img).error(R.drawable.carlife_sa_default_img);
        stringGlideRequest.into(mImgSaHead);
        DrawableTypeRequest<String> glideRequest = Glide.with(this).load(advisor.getAdvisorQrCode());
        // The error drawable is set on the request, but a SimpleTarget does not display anything
        // itself, so onLoadFailed below sets the default code image explicitly.
        glideRequest.error(R.drawable.carlife_sa_default_code);
        // A custom target is used instead of into(mImgSaCode) so that the load outcome can set
        // qrLoaded.
        glideRequest.into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                mImgSaCode.setImageResource(R.drawable.carlife_sa_default_code);
                qrLoaded = false;
            }

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                mImgSaCode.setImageDrawable(resource);
                qrLoaded = true;
            }
        });
        // Glide loads asynchronously, so the text appears before the images do.
        mTvSaName.setText(advisor.getAdvisorName());
        mTvSaStore.setText(advisor.getDealerName());
        mTvSaIntro.setText(advisor.getAdvisorDesc());
    }

    @Override
    public void onBackPressed() {
        // While the overlay is visible, back only starts its shrink animation and the activity
        // stays open.
        if (mRlBigImagBrower.getVisibility() == View.VISIBLE)
            hideBigImage();
        else
            super.onBackPressed();
    }

    @OnClick({R.id.btn_advisor_phone})
    public void callAdvisorPhone() {
        // Only the granted callback is overridden, so nothing here runs when permission is denied.
        PermissionRequester.requestCallPhonePermission(mActivity, new PermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode) {
                String message = "-------------未获取到专属服务顾问信息---------------------" + advisor + "--" + advisor.getAdvisorCode();
                // A non-empty advisor code is required before the phone is checked, so an advisor
                // with a phone but no code gets the "no advisor info" toast.
                if (advisor != null && !TextUtils.isEmpty(advisor.getAdvisorCode())) {
                    String advisorPhone = advisor.getAdvisorPhone();
                    if (TextUtils.isEmpty(advisorPhone)) {
                        ToastUtils.show(mActivity, "未获取到专属服务顾问联系电话");
                        return;
                    }
                    CallDialogHelper.getInstance().showCallDialog(SADetailActivity.this, advisorPhone);
                } else {
                    ToastUtils.show(mActivity, "未获取到专属服务顾问信息");
                }
            }
        });
    }

    @OnClick({R.id.img_sa_code})
    public void openImage() {
        String advisorQrCode = advisor.getAdvisorQrCode();
        // The overlay opens only for a non-empty URL whose first load into mImgSaCode succeeded;
        // while that load is still pending, qrLoaded is false and the toast is shown.
        if (advisorQrCode == null || "".equals(advisorQrCode) || !qrLoaded) {
            ToastUtils.show(mActivity, "未获取到专属服务顾问微信二维码");
            return;
        }
        showBigImage(advisorQrCode);
    }

    /**
     * 显示大图
     *
     * @param qrCode 二维码图片URL
     */
    public final void showBigImage(String qrCode) {
        // The guard means taps while the overlay is already visible do not restart the animation
        // or the load.
        if (mRlBigImagBrower.getVisibility() != View.VISIBLE) {
            // Grows from zero to full size around the view's centre (0.5, 0.5 of its own size)
            // over 300 ms.
            ScaleAnimation anim = new ScaleAnimation(0, 1f, 0, 1f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(300);
            mRlBigImagBrower.startAnimation(anim);
            mTvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideBigImage();
                }
            });
            // The same URL is loaded again as a Bitmap because saving needs a Bitmap, not the
            // GlideDrawable shown in mImgSaCode. The large image stays empty until this load
            // returns.
            Glide.with(mActivity).load(qrCode).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                    qrBitmap = resource;
                    mIvBigImage.setImageBitmap(resource);
                }
            });
            mIvBigImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showSaveDialog(qrBitmap);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            mRlBigImagBrower.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关闭大图
     */
    public void hideBigImage() {
        // Shrinks to zero around the centre over 300 ms, and the view becomes GONE only in
        // onAnimationEnd, so it stays drawn while it shrinks.
        ScaleAnimation anim = new ScaleAnimation(1f, 0f, 1f, 0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(300);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRlBigImagBrower.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mRlBigImagBrower.startAnimation(anim);
    }

    public final void showSaveDialog(final Bitmap bitmap) {
        // Each long press builds a new dialog and replaces the dialog field.
        dialog = new MapChooserDialog(mActivity);
        dialog.setContentView(R.layout.dialog_save_qr_code);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel: // 取消
                        dialog.cancel();
                        break;
                    case R.id.tv_save: // 保存二维码
                        dialog.dismiss();
                        // The bitmap was captured at long-press time, so it is null if the
                        // overlay's load had not finished then.
                        if(bitmap == null) {
                            ToastUtils.show(mActivity, "保存图片失败");
                            return;
                        }
                        // The file is written only after storage permission is granted.
                        PermissionRequester.requestStoragePermission(mActivity, new PermissionManager.PermissionCallback() {
                            @Override
                            public void onPermissionGranted(int requestCode) {
                                ImageUtils.saveBitmapToGallery(mActivity, bitmap);
                            }
                        });
                        break;
                }
            }
        };
        // Both ids must exist in dialog_save_qr_code, which was set as the dialog's content just
        // above.
        dialog.findViewById(R.id.tv_save).setOnClickListener(listener);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(listener);
        dialog.show();
        // The dialog window is made full width and 92 dp tall, then anchored to the bottom of the
        // screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mActivity, 92f));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
}
