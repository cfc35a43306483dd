/*
 * Copies the nine views of one repair-history row into the matching public fields of
 * RepairHomeRecycleAdapter.MyViewHolder. ButterKnife.bind in the holder's constructor finds this
 * class by the holder's binary name plus _ViewBinding and runs it once per inflated row, so the
 * fields are set before bindItem reads them.
 */
package com.zalvodex.acuramanager.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

public class RepairHomeRecycleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public RepairHomeRecycleAdapter$MyViewHolder_ViewBinding(
      RepairHomeRecycleAdapter.MyViewHolder holder, View view) {
    // Each lookup throws if the row layout lacks the id or the view is not of the given class; the
    // quoted field name goes into that error message.
    holder.mTxtRepairDate = Utils.findRequiredViewAsType(view, R.id.mTxtRepairDate, "field 'mTxtRepairDate'", TextView.class);
    holder.mTxtRepairShop = Utils.findRequiredViewAsType(view, R.id.mTxtRepairShop, "field 'mTxtRepairShop'", TextView.class);
    holder.mTxtRepairType = Utils.findRequiredViewAsType(view, R.id.mTxtRepairType, "field 'mTxtRepairType'", TextView.class);
    holder.txtRepairComboname = Utils.findRequiredViewAsType(view, R.id.txtRepairComboname, "field 'txtRepairComboname'", TextView.class);
    holder.mTxtRepairCombo = Utils.findRequiredViewAsType(view, R.id.mTxtRepairCombo, "field 'mTxtRepairCombo'", TextView.class);
    holder.mTxtRepairDistance = Utils.findRequiredViewAsType(view, R.id.mTxtRepairDistance, "field 'mTxtRepairDistance'", TextView.class);
    holder.txtRepairCostname = Utils.findRequiredViewAsType(view, R.id.txtRepairCostname, "field 'txtRepairCostname'", TextView.class);
    holder.mTxtRepairCost = Utils.findRequiredViewAsType(view, R.id.mTxtRepairCost, "field 'mTxtRepairCost'", TextView.class);
    holder.btnServiceEvaluation = Utils.findRequiredViewAsType(view, R.id.btn_service_evaluation, "field 'btnServiceEvaluation'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
