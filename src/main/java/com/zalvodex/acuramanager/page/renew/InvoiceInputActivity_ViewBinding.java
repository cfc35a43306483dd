/*
 * Looks up the title bar and input field in the given root view and assigns them to the activity.
 * findRequiredViewAsType fails with the quoted field name if an id is missing or the view has the
 * wrong type.
 */
package com.zalvodex.acuramanager.page.renew;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.ClearEditText;
import com.zalvodex.acuramanager.widget.TitleBar;

public class InvoiceInputActivity_ViewBinding implements Unbinder {

  @UiThread
  public InvoiceInputActivity_ViewBinding(InvoiceInputActivity target, View source) {
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", ClearEditText.class);
  }

  @Override
  public void unbind() {

  }
}
