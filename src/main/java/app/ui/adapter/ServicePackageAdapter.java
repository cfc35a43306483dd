/*
 * Backs a ListView of renewal packages on the list-adapter base, which keeps each row's holder as
 * its tag. bindItem marks the row at selectedPosition as selected and shows amount2 as the price
 * and amount1, struck through, as the original price, each followed by 元. selectedPosition starts
 * at 0, so the first package is selected by default. setSelectedPosition only stores the index, so
 * the caller must refresh the list to redraw it.
 */
package app.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.zalvodex.acuraapisdk.entity.ServicePackage;
import com.zalvodex.acuramanager.R;

import app.ui.adapter.base.BaseListAdapter3;

/**
 * Renewal service packages: name, price and the struck-through original price; the row at
 * selectedPosition is drawn selected.
 */
public class ServicePackageAdapter extends BaseListAdapter3<ServicePackage, ServicePackageAdapter.PackageViewHolder> {

    public int selectedPosition = 0;

    public ServicePackageAdapter(Activity activity) {
        super(activity);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_renew;
    }

    @Override
    public PackageViewHolder createViewHolder(View view) {
        return new PackageViewHolder(view);
    }

    @Override
    public void bindItem(PackageViewHolder holder, int position) {
        ServicePackage servicePackage = items.get(position);
        // Selection is set on every row, not only the chosen one, so a reused row that was
        // selected before is cleared.
        holder.itemView.setSelected(position == selectedPosition);
        holder.nameView.setText(servicePackage.getName());
        holder.priceView.setText(servicePackage.getAmount2() + "元");
        holder.originalView.setText(servicePackage.getAmount1() + "元");
        // The flag is set on every bind, so a reused row's original price is struck through as
        // well.
        holder.originalView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static class PackageViewHolder {
        public View itemView;
        public TextView nameView;
        public TextView priceView;
        public TextView originalView;

        public PackageViewHolder(View view) {
            itemView = view;
            nameView = view.findViewById(R.id.tv_package_name);
            priceView = view.findViewById(R.id.tv_package_price);
            originalView = view.findViewById(R.id.tv_package_original);
        }
    }
}
