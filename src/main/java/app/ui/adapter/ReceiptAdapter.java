/*
 * Lists electronic receipts in a RecyclerView, with one text row per ElectronicReceipt showing its
 * receipt value. It overrides holder creation and binding from BaseRecyclerAdapter, inflating rows
 * from adapter_repair_receipt. Binding runs the base class binding first, then attaches a click
 * listener that reports the position, and then fills the text through bindItem.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.acuraapisdk.entity.ElectronicReceipt;
import com.zalvodex.acuramanager.R;

import app.ui.adapter.base.BaseRecyclerAdapter;

public class ReceiptAdapter extends BaseRecyclerAdapter<ElectronicReceipt, ReceiptAdapter.ReceiptViewHolder> {

    public ReceiptAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void bindItem(ReceiptViewHolder holder, int position) {
        ElectronicReceipt receipt = items.get(position);
        ReceiptViewHolder.getReceiptView(holder).setText(receipt.getReceiptValue());
    }

    @Override
    public void onBindViewHolder(ReceiptViewHolder viewHolder, final int position) {
        // The base class binding runs before the click listener and text are set here.
        super.onBindViewHolder(viewHolder, position);

        // A listener is attached only if one was already set when this row was bound.
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time. If items move without a rebind,
                    // this index can differ from where the row now sits.
                    itemClickListener.onItemClick(position);
                }
            });
        }
        bindItem(viewHolder, position);
    }

    @Override
    public ReceiptViewHolder createViewHolder(View view) {
        return new ReceiptViewHolder(view);
    }

    @Override
    public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates adapter_repair_receipt, the same layout that getLayoutId reports.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_repair_receipt, parent, false);
        ReceiptViewHolder holder = new ReceiptViewHolder(view);
        return holder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_repair_receipt;
    }

    /**
     * Caches the single receipt text view of a row.
     */
    public static class ReceiptViewHolder extends RecyclerView.ViewHolder {

        public final TextView receiptView;

        public ReceiptViewHolder(View itemView) {
            super(itemView);

            receiptView = itemView.findViewById(R.id.tv_receipt);
        }

        public static TextView getReceiptView(ReceiptViewHolder holder) {
            return holder.receiptView;
        }
    }

}
