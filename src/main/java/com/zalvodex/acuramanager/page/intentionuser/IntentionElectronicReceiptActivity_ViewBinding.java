/*
 * Looks up the receipt list's recycler view and no-data layout inside the given source view and
 * assigns them to the activity's fields.
 */
package com.zalvodex.acuramanager.page.intentionuser;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

public class IntentionElectronicReceiptActivity_ViewBinding implements Unbinder {

  @UiThread
  public IntentionElectronicReceiptActivity_ViewBinding(IntentionElectronicReceiptActivity target,
                                                        View source) {
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'mRecyclerView'"
        , RecyclerView.class);
    target.no_data_page = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'no_data_page'", LinearLayout.class);
  }

  /**
   * Does nothing; the assigned fields stay set.
   */
  @Override
  public void unbind() {
  }
}
