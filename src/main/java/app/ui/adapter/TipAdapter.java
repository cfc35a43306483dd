/*
 * Shows map search tips as list rows, each with one name line and one address line. It supplies
 * the layout id, the holder factory and the binder that its BaseListAdapter3 base works with.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.zalvodex.acuramanager.R;

import app.ui.adapter.base.BaseListAdapter3;

public class TipAdapter extends BaseListAdapter3<Tip,TipAdapter.TipViewHolder> {

	public TipAdapter(Activity ctx) {
        super(ctx);
	}

    @Override
    public void bindItem(TipViewHolder holder, int position) {
        Tip item = items.get(position);
        holder.getNameView().setText(item.getName());
        // District and address are joined with no separator, and Java string concatenation turns a
        // null part into the text "null".
        holder.getAddressView().setText(item.getDistrict() + item.getAddress());
    }

    @Override
    public TipViewHolder createViewHolder(View view) {
        return new TipViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main;
    }

    /**
     * Static, so a holder keeps no reference to the adapter and only caches its two text views.
     */
    public static class TipViewHolder {
        public TextView nameView;
        public TextView addressView;

        public TipViewHolder(View rootView) {
            nameView = (TextView) rootView.findViewById(R.id.name);
            addressView = (TextView) rootView.findViewById(R.id.address);
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getAddressView() {
            return addressView;
        }

    }
}
