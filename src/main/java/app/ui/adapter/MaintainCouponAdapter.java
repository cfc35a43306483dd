/*
 * Shows maintenance coupon packages in a list, each row with the package name, a nested
 * ExpandListView of its sub items and a background chosen by row position. BaseListAdapter3
 * supplies items, context and view holder handling through getLayoutId and createViewHolder, and
 * bindItem fills each row. The nested list uses a MaintainItemAdapter built fresh on every bind
 * from the package's sub list.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvodex.acuraapisdk.entity.MaintainCouponItem;
import com.zalvodex.acuraapisdk.entity.MaintainItemContent;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.ExpandListView;

import java.util.List;

import app.ui.adapter.base.BaseListAdapter3;

public class MaintainCouponAdapter extends BaseListAdapter3<MaintainCouponItem, MaintainCouponAdapter.CouponViewHolder> {

    /**
     * Ten backgrounds, one for each of the first ten rows; the array index matches the row
     * position.
     */
    public int[] backgroundIds = {R.drawable.couponback1,
            R.drawable.couponback2,
            R.drawable.couponback3,
            R.drawable.couponback4,
            R.drawable.couponback5,
            R.drawable.couponback6,
            R.drawable.couponback7,
            R.drawable.couponback8,
            R.drawable.couponback9,
            R.drawable.couponback10};

    public MaintainCouponAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void bindItem(CouponViewHolder holder, int position) {
        MaintainCouponItem item = items.get(position);
        CouponViewHolder.getTitleView(holder).setText(item.getItemName());
        List<MaintainItemContent> itemContents = item.getSubList();
        // A new child adapter is made on each bind, so a recycled row never keeps the sub items of
        // its previous package.
        BaseListAdapter3<MaintainItemContent, MaintainItemAdapter.ItemViewHolder> adapter = new MaintainItemAdapter(context);
        adapter.setData(itemContents);
        CouponViewHolder.getListView(holder).setAdapter(adapter);
        // Positions 0 to 9 use their own background, and position 10 and beyond fall back to the
        // first, which keeps the index inside the array. For example, row 12 gets couponback1.
        CouponViewHolder.getContainer(holder).setBackground(position < 10 ? context.getResources().getDrawable(backgroundIds[position]) : context.getResources().getDrawable(backgroundIds[0]));
    }




    @Override
    public CouponViewHolder createViewHolder(View view) {
        return new CouponViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_maintain_coupon;
    }

    /**
     * A plain holder, not a RecyclerView.ViewHolder; it only caches the three views found in the
     * inflated row.
     */
    public static class CouponViewHolder {

        public TextView titleView;
        public ExpandListView listView;

        public RelativeLayout container;

        public CouponViewHolder(View itemView) {

            titleView = (TextView) itemView.findViewById(R.id.tv_package_name);
            listView = (ExpandListView) itemView.findViewById(R.id.list_maintain);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_maintain);
        }

        public static TextView getTitleView(CouponViewHolder holder) {
            return holder.titleView;
        }

        public static ExpandListView getListView(CouponViewHolder holder) {
            return holder.listView;
        }

        public static RelativeLayout getContainer(CouponViewHolder holder) {
            return holder.container;
        }
    }
}
