/*
 * Butter Knife view binding for ModifyInfoActivity. The constructor looks up each annotated id in
 * source and assigns it to the matching public field, so the ids and types here must agree with
 * the activity's @BindView fields. The lookups are required lookups, which fail when an id is
 * absent from the inflated layout.
 */
package com.zalvodex.acuramanager.page.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.ClearEditText;
import com.zalvodex.acuramanager.widget.TitleBar;

public class ModifyInfoActivity_ViewBinding implements Unbinder {
  @UiThread
  public ModifyInfoActivity_ViewBinding(ModifyInfoActivity target, View source) {

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.mEtInput, "field 'mEtInput'", ClearEditText.class);
    target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.mTvRemarks, "field 'mTvRemarks'", EditText.class);
    target.mInPutLimit = Utils.findRequiredViewAsType(source, R.id.mInPutLimit, "field 'mInPutLimit'", TextView.class);
    target.mRemarkStack = Utils.findRequiredViewAsType(source, R.id.mRemarkStack, "field 'mRemarkStack'", RelativeLayout.class);
    // mBottomLine is a plain View, so it uses the untyped required lookup and no cast is needed.
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
  }

  @Override
  public void unbind() {
    // Only fields are bound; there are no listeners to release.
  }

}
