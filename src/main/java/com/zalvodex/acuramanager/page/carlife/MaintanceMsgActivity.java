/*
 * Lets the user edit four appointment details (plate, contact, phone and remark) and hands them
 * back to the calling activity as a result. startForResult packs the four strings under fixed
 * keys. initView binds the views and gives each field a watcher that strips characters
 * InputValidator rejects, and initData then copies the extras into the fields and the edit texts.
 * On save, the checks run in a fixed order and the first failure returns with the screen still
 * open. Only when every check passes are the same four keys sent back and the activity finished,
 * while back finishes with no result set.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.ResourcesBeans;

import app.util.ToastUtils;
import app.util.InputValidator;

public class MaintanceMsgActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_back)
    public TextView mTvBack;
    @BindView(R.id.tv_save)
    public TextView mTvSave;

    /**
     * 车牌号码
     */
    @BindView(R.id.itv_plate_msg)
    public EditText mEditPlate;
    /**
     * 联系人
     */
    @BindView(R.id.itv_linkman_msg)
    public EditText mEditUser;
    /**
     * 手机
     */
    @BindView(R.id.itv_phone_msg)
    public EditText mEditPhone;

    /**
     * 预约备注
     */
    @BindView(R.id.itv_remark_msg)
    public EditText mEditRemark;

    public Unbinder unbinder;

    /**
     * Working copies of the four values: filled from the extras in initData, then overwritten with
     * the edited text when saving.
     */
    public String plate,user,phone,remark;

    /**
     * The request code is fixed to MaintanceActivity.REQUST_MSG_EDITOR, and onClick also uses it as
     * the result code, so the caller has to check both values.
     */
    public static void startForResult(Activity activity,String plate,String user,String phone,String remark){
        Intent i = new Intent(activity,MaintanceMsgActivity.class);
        // These keys must match the ones initData reads and the ones onClick puts into the result
        // intent.
        i.putExtra("plate",plate);
        i.putExtra("user",user);
        i.putExtra("phone",phone);
        i.putExtra("remark",remark);
        activity.startActivityForResult(i,MaintanceActivity.REQUST_MSG_EDITOR);
    }

    @Override
    public void initData() {
        // getStringExtra gives null for an absent extra, and setText(null) shows an empty field,
        // so a missing value just starts blank.
        Intent intent = getIntent();
        plate = intent.getStringExtra("plate");
        user = intent.getStringExtra("user");
        phone = intent.getStringExtra("phone");
        remark = intent.getStringExtra("remark");
        // Writing into the edit texts needs initView to have bound them first.
        mEditPlate.setText(plate);
        mEditUser.setText(user);
        mEditPhone.setText(phone);
        mEditRemark.setText(remark);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout must be set before binding and before the findView lookups, which search this
        // content.
        setContentView(R.layout.activity_maintance_msg);
        unbinder = ButterKnife.bind(this);
        // The same ids are looked up again and the results overwrite the fields ButterKnife just
        // filled.
        mEditPlate = (EditText) findView(R.id.itv_plate_msg);
        mEditUser = (EditText) findView(R.id.itv_linkman_msg);
        mEditPhone = (EditText) findView(R.id.itv_phone_msg);
        mEditRemark = (EditText) findView(R.id.itv_remark_msg);
        mTvBack = (TextView) findView(R.id.tv_back);
        mTvBack.setOnClickListener(this);
        mTvSave = (TextView) findView(R.id.tv_save);
        mTvSave.setOnClickListener(this);

        // Each field gets its own watcher instance, because the watcher reads and rewrites the
        // EditText it holds rather than the CharSequence it is passed.
        mEditPhone.addTextChangedListener(new InputFormatWatcher(mEditPhone));
        mEditPlate.addTextChangedListener(new InputFormatWatcher(mEditPlate));
        mEditUser.addTextChangedListener(new InputFormatWatcher(mEditUser));
        mEditRemark.addTextChangedListener(new InputFormatWatcher(mEditRemark));
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // One listener serves both the back and the save views, so the id picks the action.
        switch (v.getId()){
            case R.id.tv_back:
                // No result is set on this path, so the caller receives RESULT_CANCELED and no
                // data.
                finish();
                break;
            case R.id.tv_save:
                plate = mEditPlate.getText().toString();
                user = mEditUser.getText().toString();
                phone = mEditPhone.getText().toString();
                remark = mEditRemark.getText().toString();
                if(!TextUtils.isEmpty(plate)){
                    // The plate is upper-cased before it is validated, so checkPlateNumber and the
                    // caller both see, for example, "ab1" as "AB1".
                    plate = plate.toUpperCase();
                }
                if(TextUtils.isEmpty(phone)){
                    ToastUtils.show(mActivity, "手机号不能为空");
                    return;
                }
                // A phone number that fails checkPhone blocks saving only when
                // ResourcesBeans.isTourist is false; for tourists the same number is accepted.
                if (!InputValidator.checkPhone(mActivity, phone) && !ResourcesBeans.isTourist) {
                    return;
                }
                // Because && binds tighter than ||, this reads as empty OR (non-empty AND longer
                // than 16). A 16-character name passes, and a 17-character name is rejected.
                if(TextUtils.isEmpty(user) || !TextUtils.isEmpty(user) && user.length()>16){
                    ToastUtils.show(mActivity, "联系人不能为空且长度不能超过16位");
                    return;
                }
                if(TextUtils.isEmpty(plate)){
                    ToastUtils.show(mActivity, "车牌号不能为空");
                    return;
                }
                if(!InputValidator.checkPlateNumber(this,plate)){
                    return;
                }
                // The remark is optional, so an empty one passes; 200 characters are accepted and
                // 201 are rejected, counted as UTF-16 units by length().
                if(!TextUtils.isEmpty(remark) && remark.length()>200){
                    ToastUtils.show(mActivity, "备注不能超过200个字符");
                    return;
                }
                Intent i = new Intent();
                // The result uses the same four keys as startForResult, so the caller reads the
                // edited values back by the names it sent.
                i.putExtra("plate",plate);
                i.putExtra("user",user);
                i.putExtra("phone",phone);
                i.putExtra("remark",remark);
                setResult(MaintanceActivity.REQUST_MSG_EDITOR,i);
                finish();
                break;
        }
    }

    /**
     * After each change it strips the whole text with InputValidator.stripIllegalChars and writes
     * it back only if something was removed.
     */
    public class InputFormatWatcher implements TextWatcher {

        public EditText editText;

        public InputFormatWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String oldText = editText.getText().toString();
            String newText = InputValidator.stripIllegalChars(oldText);
            // The comparison ends the recursion: setText fires onTextChanged again, but the second
            // pass finds nothing left to strip and returns.
            if (!oldText.equals(newText)) {
                editText.setText(newText);
                // setText resets the cursor, so it is moved to the end; after a character is
                // removed mid-text, the cursor ends up at the end, not where the user was typing.
                editText.setSelection(newText.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
