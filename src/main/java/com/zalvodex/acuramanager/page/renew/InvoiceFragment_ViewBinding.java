/*
 * Looks up the ten annotated InvoiceFragment views by id in the inflated layout and stores them in
 * the fragment's fields. Each lookup fails with an error naming the field if its view is absent or
 * of another type.
 */
package com.zalvodex.acuramanager.page.renew;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.InfoTextView;

public class InvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Sets no listeners here; click and radio handling are attached by the fragment's setListener.
   */
  @UiThread
  public InvoiceFragment_ViewBinding(InvoiceFragment target, View source) {
    target.mTvInvoiceHint = Utils.findRequiredViewAsType(source, R.id.mTvInvoiceHint, "field 'mTvInvoiceHint'", TextView.class);
    target.mTvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.mTvInvoiceTitle, "field 'mTvInvoiceTitle'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.mTvCompany, "field 'mTvCompany'", InfoTextView.class);
    target.mTvTnf = Utils.findRequiredViewAsType(source, R.id.mTvTnf, "field 'mTvTnf'", InfoTextView.class);
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.mLlCompany, "field 'mLlCompany'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", InfoTextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.mTvPhone, "field 'mTvPhone'", InfoTextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.mTvEmail, "field 'mTvEmail'", InfoTextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.mBtnSubmit, "field 'mBtnSubmit'", Button.class);
  }

  /**
   * Nothing to release: the constructor keeps no references and attaches no listeners, and the
   * fragment's fields are left as they were set.
   */
  @Override
  public void unbind() {
  }
}
