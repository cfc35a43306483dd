/*
 * Shows and edits the profile of a linked user: avatar, masked phone, nickname, gender and
 * birthday. initData asks UserInfoPresenter to load the profile, and the presenter calls back into
 * the UserListener methods. onUserUpdated then draws every row from the Userinfo it receives. The
 * gender and birthday pickers change the Userinfo held by LoginManager and submit it through the
 * presenter. After a save, or when a child screen returns result 302, the rows are redrawn from
 * LoginManager's cached record.
 */
package com.zalvodex.acuramanager.page.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.widget.InfoImageView;
import com.zalvodex.acuramanager.widget.InfoTextView;
import com.zalvodex.acuramanager.widget.TitleBar;

import account.presenter.UserInfoPresenter;
import app.dialog.MessageDialog;
import app.ui.callback.UserListener;
import app.util.ClickGuard;
import app.util.PermissionManager;
import app.util.PermissionRequester;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import app.util.DateUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 个人信息设置界面
 *
 */
public class RelationUserInfoActivity extends BaseActivity<UserListener, UserInfoPresenter> implements UserListener {

    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.iiv_head)
    public InfoImageView mIivHead;
    @BindView(R.id.itv_phone)
    public InfoTextView mItvPhone;
    @BindView(R.id.itv_nikename)
    public InfoTextView mItvNikename;
    @BindView(R.id.itv_sex)
    public InfoTextView mItvSex;
    @BindView(R.id.itv_birthday)
    public InfoTextView mItvBirthday;
    /**
     * Built again on each onServicePhoneLoaded call and kept in a field so the button listeners
     * can dismiss it.
     */
    public MessageDialog callDialog;
    /**
     * Last profile given to onUserUpdated; the birthday click reads it to start the picker on the
     * stored date.
     */
    public Userinfo userInfo;
    /**
     * Built once from initView; it stays null until initView has run, which is why the birthday
     * click checks it.
     */
    public TimePickerView birthdayPicker;
    public TimePickerBuilder birthdayPickerBuilder;
    /**
     * Rebuilt on every showGenderPicker call; its index 0 is male and index 1 is female, and the
     * select listener uses that order.
     */
    public List<String> genderList;
    @Override
    public UserInfoPresenter initPresenter() {
        return new UserInfoPresenter();
    }

    /**
     * The range runs from 1 Jan 1900 to the moment the picker is built, with only year, month and
     * day columns shown; a chosen date is written into LoginManager's Userinfo in yyyyMMdd form
     * and submitted.
     */
    public final void initBirthdayPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        TimePickerBuilder builder = new TimePickerBuilder(RelationUserInfoActivity.this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                //不能选择今天之后的日期
                if (date.after(new Date())) {
                    ToastUtils.show(mActivity, getString(R.string.msg_birthday_error2));
                    return;
                }
                // Changes the shared record from LoginManager in place rather than this.userInfo,
                // so the cached profile already holds the new birthday when onUserInfoSaved
                // redraws from it.
                Userinfo userinfo = LoginManager.getInstance().getUserinfo();
                userinfo.setBirthday(DateUtils.format(date, DateUtils.DatePattern.yyyyMMdd));
                mPresenter.submitUserInfo(mActivity, userinfo);

            }
        });
        //只显示年月日
        builder.setDate(selectedDate);
        // The flags stand for year, month, day, hour, minute and second, so only the date columns
        // appear.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.setSubmitText(getString(R.string.text_complete));
        builder.setCancelText(getString(R.string.text_cancle));
        builder.setSubCalSize(14);
        //设置的年最小和最大的范围
        builder.setRangeDate(startDate, endDate);
        builder.setSubmitColor(Color.BLACK);
        builder.setCancelColor(Color.BLACK);
        birthdayPickerBuilder = builder;
        //点击生日时再显示
        birthdayPicker = builder.build();
    }

    /**
     * Builds a new picker on each call; a pick writes "M" or "F" into the cached Userinfo, updates
     * the sex row at once and submits the record.
     */
    public final void showGenderPicker() {
        genderList = new ArrayList<>();
        genderList.add(getString(R.string.text_male));
        genderList.add(getString(R.string.text_femal));

        OptionsPickerBuilder builder = new OptionsPickerBuilder(RelationUserInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                String genderStr = genderList.get(options1);
                Userinfo userinfo = LoginManager.getInstance().getUserinfo();
                // Maps by comparing labels, so any pick other than the male label is saved as "F".
                if (getString(R.string.text_male).equals(genderStr)) {
                    userinfo.setGender("M");
                    mItvSex.setValue(getString(R.string.text_male));
                } else {
                    userinfo.setGender("F");
                    mItvSex.setValue(getString(R.string.text_femal));
                }
                mPresenter.submitUserInfo(mActivity, userinfo);
            }
        });
        //选择器样式
        builder.setSubmitText(getString(R.string.text_complete));
        builder.setCancelText(getString(R.string.text_cancle));
        builder.setSubCalSize(14);
        builder.setSubmitColor(Color.BLACK);
        builder.setCancelColor(Color.BLACK);
        builder.setTitleBgColor(Color.parseColor("#EEEEEE"));
        builder.setBgColor(Color.WHITE);
        builder.setContentTextSize(18);
        builder.setCyclic(false, false, false);
        // The wheel always opens on the first entry (male), whatever the stored gender is.
        builder.setSelectOptions(0, 0, 0);
        builder.setOutSideCancelable(true);
        OptionsPickerView genderPicker = builder.build();
        /*设置数据*/
        genderPicker.setPicker(genderList);
        genderPicker.show();
    }

    @Override
    public void initData() {
        // The result arrives later through onUserUpdated, or onServicePhoneLoaded for the service
        // phone.
        mPresenter.loadUserInfo(mActivity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_relation_userinfo_layout);
        ButterKnife.bind(this);
        mItvPhone.setImgVisibility(View.INVISIBLE);
        mItvNikename.setImgVisibility(View.INVISIBLE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The picker is prepared here but only shown when the birthday row is clicked.
        initBirthdayPicker();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child returning 302 leads to a redraw from LoginManager's record, not from the
        // returned Intent.
        if (resultCode == 302) {
            onUserUpdated(LoginManager.getInstance().getUserinfo());
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super so the calling screen gets 302 and can refresh in the same way this
        // screen does.
        setResult(302);
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results on to PermissionManager so the callback given in onServicePhoneLoaded
        // gets its granted or denied call.
        PermissionManager.getInstance().onPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onServicePhoneLoaded(final String phone) {
        callDialog = new MessageDialog(mActivity);
        callDialog.setTitleText(getString(R.string.text_call_phone));
        callDialog.setMessage(getString(R.string.msg_phone_number));
        callDialog.setNegativeButton(getString(R.string.text_call), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call starts only after CALL_PHONE is granted; on denial the dialog stays
                // open.
                PermissionRequester.requestCallPhonePermission(mActivity, new PermissionManager.PermissionCallback() {
                    @Override
                    public void onPermissionDenied(int requestCode) {
                        super.onPermissionDenied(requestCode);
                    }

                    @SuppressLint("MissingPermission")
                    @Override
                    public void onPermissionGranted(int requestCode) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                        callDialog.dismiss();
                    }
                });

            }
        });
        callDialog.setPositiveButton(getString(R.string.text_cancle), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
            }
        });
        callDialog.show();
    }

    @Override
    public void onUserUpdated(Userinfo userinfo) {
        // Stored before the rows are drawn so that the later birthday clicks see this profile.
        this.userInfo = userinfo;
        String url = userinfo.getIconurl();
        // An empty or null URL shows the default avatar; otherwise Glide shows it as a placeholder
        // and also falls back to it when loading fails.
        if (TextUtils.isEmpty(url)) {
            mIivHead.getImageView().setImageResource(R.mipmap.default_avatar_n);
        } else {
            DrawableTypeRequest<String> request = Glide.with(this).load(url);
            request.placeholder(R.mipmap.default_avatar_n);
            request.into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    mIivHead.getImageView().setImageResource(R.mipmap.default_avatar_n);
                }

                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    mIivHead.getImageView().setImageDrawable(resource);
                }
            });
        }
        String phone = userInfo.getPhone();
        // Only 11-character numbers are masked and shown, e.g. 12345678901 becomes 123****8901;
        // other lengths leave the row unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            mItvPhone.setValue(phone.substring(0, 3) + "****" + phone.substring(7, 11));
        }
        String nickname = userInfo.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            mItvNikename.setValue(nickname);
        }
        String birthday = userInfo.getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            mItvBirthday.setValue(birthday);
        }
        // Any non-empty value other than "M" is shown as female, and an empty value leaves the row
        // as it was.
        String gender = userInfo.getGender();
        if (!TextUtils.isEmpty(gender)) {
            if ("M".equals(gender)) {
                mItvSex.setValue(getString(R.string.text_male));
            } else {
                mItvSex.setValue(getString(R.string.text_femal));
            }
        }
    }

    @Override
    public void onUserInfoSaved() {
        // The redraw uses LoginManager's cached record, which the pickers changed in place before
        // submitting.
        onUserUpdated(LoginManager.getInstance().getUserinfo());
    }

    /**
     * 点击事件
     */
    @OnClick(value = {R.id.iiv_head, R.id.itv_phone, R.id.itv_birthday, R.id.itv_sex})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iiv_head:
                // Only the avatar click uses the fast-click guard; the other rows rely on the
                // binding's debounce.
                if (ClickGuard.isFastClick()) return;
                Intent intent = new Intent();
                intent.setClass(mActivity, ChangeHeadActivity.class);
                intent.putExtra("isRelation", true);
                // Uses 302 as the request code, with a shared-element transition on the avatar
                // image named "avatar"; the result is handled by onActivityResult.
                startActivityForResult(intent, 302, ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, mIivHead.getImageView(), "avatar").toBundle());
                break;
            case R.id.itv_birthday:
                // Users whose usertype is 1 cannot open the birthday or gender pickers.
                if (LoginManager.getInstance().getUserinfo().getUsertype() == 1) return;
                if (null != birthdayPicker && !birthdayPicker.isShowing()) {
                    Calendar calendar = Calendar.getInstance();
                    // Without a stored birthday the picker keeps the date it was last set to,
                    // which is the build time at first.
                    if (null != this.userInfo && !TextUtils.isEmpty(this.userInfo.getBirthday())) {
                        calendar.setTime(DateUtils.parse(this.userInfo.getBirthday(), DateUtils.DatePattern.yyyyMMdd));
                        birthdayPicker.setDate(calendar);
                    }
                    birthdayPicker.show();
                }
                break;
            case R.id.itv_sex:
                if (LoginManager.getInstance().getUserinfo().getUsertype() == 1) return;
                showGenderPicker();
                break;
        }
    }
}
