/*
 * Collects or displays invoice details for an order identified by outTradeNo. newInstance puts the
 * order number and an optional existing invoice into the arguments. initData then either shows a
 * saved invoice read-only or opens an editable form. In edit mode, tapping a row launches
 * InvoiceInputActivity with a request code, and onActivityResult writes the returned text into
 * both that row and the current invoice. Submitting validates the form, stamps the order number
 * and hands the invoice to the presenter; onInvoiceSubmitted then locks the form and reports the
 * invoice to the host through InvoiceCallback.
 */
package com.zalvodex.acuramanager.page.renew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvodex.acuraapisdk.entity.Invoice;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.widget.InfoTextView;

import app.dialog.MessageDialog;
import app.renew.presenter.InvoicePresenter;
import app.renew.view.PaySuccessView;
import app.util.ToastUtils;

public class InvoiceFragment extends BaseFragment<PaySuccessView, InvoicePresenter> implements PaySuccessView, View.OnClickListener {

  @BindView(R.id.mTvInvoiceHint)
  public TextView mTvInvoiceHint;
  @BindView(R.id.mTvInvoiceTitle)
  public TextView mTvInvoiceTitle;
  @BindView(R.id.mRadioGroup)
  public RadioGroup mRadioGroup;
  @BindView(R.id.mTvCompany)
  public InfoTextView mTvCompany;
  @BindView(R.id.mTvTnf)
  public InfoTextView mTvTnf;
  @BindView(R.id.mLlCompany)
  public LinearLayout mLlCompany;
  @BindView(R.id.mTvName)
  public InfoTextView mTvName;
  @BindView(R.id.mTvPhone)
  public InfoTextView mTvPhone;
  @BindView(R.id.mTvEmail)
  public InfoTextView mTvEmail;
  @BindView(R.id.mBtnSubmit)
  public Button mBtnSubmit;
  /**
   * Order number from the arguments; it is copied onto the invoice only at submit time.
   */
  public String outTradeNo;
  public Unbinder unbinder;
  /**
   * The invoice the form edits and validates. It points at either companyInvoice or
   * personalInvoice, so switching radio buttons keeps each draft's entries.
   */
  public Invoice invoice;
  public Invoice companyInvoice;
  public Invoice personalInvoice;

  /**
   * Sets or clears click listeners on every editable row and the submit button. With null it
   * returns before touching the radio group, whose listener stays set; showInvoiceInfo hides that
   * group instead.
   */
  private void setListener(View.OnClickListener listener) {

    mTvCompany.setOnClickListener(listener);
    mTvTnf.setOnClickListener(listener);
    mTvName.setOnClickListener(listener);
    mTvPhone.setOnClickListener(listener);
    mBtnSubmit.setOnClickListener(listener);
    mTvEmail.setOnClickListener(listener);

    if (listener == null) return;

    mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Title 1 marks a company invoice and 2 a personal one, and validateInvoice and
        // showInvoiceInfo branch on these values. Each branch creates its invoice on first use and
        // switches which rows are shown.
        if (checkId == R.id.mRbCompany) {
          mLlCompany.setVisibility(View.VISIBLE);
          mTvName.setVisibility(View.GONE);
          if (companyInvoice == null) {
            companyInvoice = new Invoice();
          }
          companyInvoice.setTitle(1);
          invoice = companyInvoice;
        } else {
          mLlCompany.setVisibility(View.GONE);
          mTvName.setVisibility(View.VISIBLE);
          if (personalInvoice == null) {
            personalInvoice = new Invoice();
          }
          personalInvoice.setTitle(2);
          invoice = personalInvoice;
        }

        // Phone and email belong to each invoice, so they are refreshed from the selected one,
        // showing the not_input text when empty.
        mTvEmail.setValue(TextUtils.isEmpty(invoice.getRecipient()) ? getString(R.string.not_input) : invoice.getRecipient());
        mTvPhone.setValue(TextUtils.isEmpty(invoice.getPhone()) ? getString(R.string.not_input) : invoice.getPhone());
      }
    });
  }

  /**
   * initData reads the arguments without a null check, so the fragment must be created through
   * this method.
   */
  public static InvoiceFragment newInstance(String outTradeNo, Invoice mInvoice) {
    InvoiceFragment fragment = new InvoiceFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("mInvoice", mInvoice);
    bundle.putString("outTradeNo", outTradeNo);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * The host activity must implement InvoiceCallback, or the cast after showInvoiceInfo throws
   * ClassCastException.
   */
  @Override
  public void onInvoiceSubmitted() {
    // After a successful submit the form is locked before the stored invoice is shown and sent to
    // the host activity.
    setListener(null);
    showInvoiceInfo();
    ((InvoiceCallback) getActivity()).onInvoiceChanged(invoice);
    showMessageDialog(getString(R.string.invoice_complete_hint));
  }

  @Override
  public void initData(Bundle bundle) {
    Bundle arguments = getArguments();
    outTradeNo = arguments.getString("outTradeNo");
    invoice = (Invoice) arguments.getSerializable("mInvoice");
    // No saved invoice means edit mode. The form starts on a company invoice whose title is not
    // set here; setTitle runs only in the radio group callback.
    if (invoice == null) { //初始化发票信息
      setListener(this);
      companyInvoice = new Invoice();
      invoice = companyInvoice;
    } else { //显示发票信息
      showInvoiceInfo();
    }
  }

  @Override
  public View initView(LayoutInflater inflater) {
    mView = inflater.inflate(R.layout.fragment_invoice, null);
    unbinder = ButterKnife.bind(this, mView);
    return mView;
  }

  @Override
  public InvoicePresenter initPresenter() {
    return new InvoicePresenter(mContext);
  }

  /**
   * Returns true when the form is incomplete, after a toast naming the first missing field; false
   * means the invoice can be sent. Title-specific fields are checked first, then phone, then
   * email. Example: a company invoice with a name but no tax number stops at the tfn toast and
   * returns true.
   */
  public final boolean validateInvoice() {
    if (invoice.getTitle() == 1) { //单位
      if (TextUtils.isEmpty(invoice.getTitleText())) {
        ToastUtils.showToast(mContext, String.format(getString(R.string.please_input), getString(R.string.company_name)));
        return true;
      }
      if (TextUtils.isEmpty(invoice.getTaxFileNo())) {
        ToastUtils.showToast(mContext, String.format(getString(R.string.please_input), getString(R.string.tfn)));
        return true;
      }
    } else if (invoice.getTitle() == 2) { //个人
      if (TextUtils.isEmpty(invoice.getTitleText())) {
        ToastUtils.showToast(mContext, String.format(getString(R.string.please_input), getString(R.string.name)));
        return true;
      }
    }
    if (TextUtils.isEmpty(invoice.getPhone())) {
      ToastUtils.showToast(mContext, String.format(getString(R.string.please_input), getString(R.string.contacts_phone)));
      return true;
    }
    if (TextUtils.isEmpty(invoice.getRecipient())) {
      ToastUtils.showToast(mContext, String.format(getString(R.string.please_input), getString(R.string.email)));
      return true;
    }
    return false;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK results are used, and each request code matches one set in onClick. Codes 1
    // and 5 both write titleText, on whichever invoice is current.
    if (resultCode == Activity.RESULT_OK) {
      String value = data.getStringExtra("value");
      if (requestCode == 1) { // 公司标题
        mTvCompany.setValue(value);
        invoice.setTitleText(value);
      } else if (requestCode == 2) { // 纳税号
        mTvTnf.setValue(value);
        invoice.setTaxFileNo(value);
      } else if (requestCode == 5) { // 个人标题
        mTvName.setValue(value);
        invoice.setTitleText(value);
      } else if (requestCode == 7) { // 电话
        mTvPhone.setValue(value);
        invoice.setPhone(value);
      } else if (requestCode == 9) { // 邮箱
        mTvEmail.setValue(value);
        invoice.setRecipient(value);
      }
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.mBtnSubmit) {
      submitInvoice();
      return;
    }
    // Every other row opens InvoiceInputActivity with a caption and the current value; the request
    // code that comes back to onActivityResult picks the field to update.
    Intent intent = new Intent(mContext, InvoiceInputActivity.class);
    // Stays -1 for an unmatched id, and a negative request code makes startActivityForResult
    // deliver no result.
    int requestCode = -1;
    String text = "";
    String value = "";
    switch (v.getId()) {
      case R.id.mTvCompany:
        requestCode = 1;
        text = getString(R.string.company_name);
        value = invoice.getTitleText();
        break;
      case R.id.mTvTnf:
        requestCode = 2;
        text = getString(R.string.tfn);
        value = invoice.getTaxFileNo();
        break;
      case R.id.mTvName:
        requestCode = 5;
        text = getString(R.string.name);
        value = invoice.getTitleText();
        break;
      case R.id.mTvPhone:
        requestCode = 7;
        text = getString(R.string.contacts_phone);
        value = invoice.getPhone();
        break;
      case R.id.mTvEmail:
        requestCode = 9;
        text = getString(R.string.email);
        value = invoice.getRecipient();
        break;
    }
    intent.putExtra("requestCode", requestCode);
    intent.putExtra("title", text);
    intent.putExtra("content", value);
    startActivityForResult(intent, requestCode);
  }

  /**
   * Read-only layout that hides the radio group, the submit button and the name row. For a company
   * invoice it keeps the tax number row but hides the company row, because mTvInvoiceTitle shows
   * the title text for either type.
   */
  public final void showInvoiceInfo() {
    mRadioGroup.setVisibility(View.GONE);
    mBtnSubmit.setVisibility(View.GONE);
    mTvName.setVisibility(View.GONE);
    mTvInvoiceHint.setText(R.string.invoice_info1);

    if (invoice.getTitle() == 1) { //单位
      mLlCompany.setVisibility(View.VISIBLE);
      mTvCompany.setVisibility(View.GONE);
      mTvTnf.setValue(invoice.getTaxFileNo());
    } else if (invoice.getTitle() == 2) { // 个人
      mLlCompany.setVisibility(View.GONE);
    }

    mTvInvoiceTitle.setVisibility(View.VISIBLE);
    mTvInvoiceTitle.setText(invoice.getTitleText());

    mTvPhone.setValue(invoice.getPhone());
    mTvEmail.setValue(invoice.getRecipient());
  }

  /**
   * Builds a fresh dialog on each call. Its button only dismisses the dialog, and only while the
   * host is not destroyed; unlike the activity's version, the fragment stays open.
   */
  public final void showMessageDialog(String msg) {
    final MessageDialog dialog = new MessageDialog(mContext);
    dialog.setTitleText("提示");
    dialog.setMessage(msg);
    dialog.setPositiveVisibility(View.GONE);
    dialog.setNegativeButton("好的", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!mContext.isDestroyed()) {
          dialog.dismiss();
        }
      }
    });
    if (!dialog.isShowing()) {
      if (!mContext.isDestroyed()) {
        dialog.show();
      }
    }
  }


  /**
   * 提交发票申请
   */
  public final void submitInvoice() {
    // validateInvoice returns true on failure, so nothing is sent while a field is missing.
    if (validateInvoice()) return;
    invoice.setOutTradeNo(outTradeNo);
    mPresenter.submitInvoice(mContext, invoice);
  }

  /**
   * Implemented by the host activity to receive the invoice once it is submitted.
   */
  public interface InvoiceCallback {
    void onInvoiceChanged(Invoice invoice);
  }
}
