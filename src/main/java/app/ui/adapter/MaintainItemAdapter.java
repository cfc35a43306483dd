/*
 * Lists the sub items of one maintenance package, showing each MaintainItemContent's name and mark
 * in an adapter_maintain_item row. BaseListAdapter3 handles inflation and holder reuse through
 * getLayoutId and createViewHolder, and bindItem only copies the two strings.
 * MaintainCouponAdapter creates one of these for each coupon row it binds.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalvodex.acuraapisdk.entity.MaintainItemContent;
import com.zalvodex.acuramanager.R;

import app.ui.adapter.base.BaseListAdapter3;

public class MaintainItemAdapter extends BaseListAdapter3<MaintainItemContent, MaintainItemAdapter.ItemViewHolder> {

    public MaintainItemAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        MaintainItemContent content = items.get(position);
        ItemViewHolder.getNameView(holder).setText(content.getItemName());
        // The mark goes into its own text view next to the name.
        ItemViewHolder.getMarkView(holder).setText(content.getItemMark());
    }


    @Override
    public ItemViewHolder createViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_maintain_item;
    }

    /**
     * Caches the two text views, so bindItem does not search the row each time it is bound.
     */
    public static class ItemViewHolder {

        public TextView nameView;
        public TextView markView;

        public ItemViewHolder(View itemView) {

            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            markView = (TextView) itemView.findViewById(R.id.tv_mark);
        }

        public static TextView getNameView(ItemViewHolder holder) {
            return holder.nameView;
        }

        public static TextView getMarkView(ItemViewHolder holder) {
            return holder.markView;
        }
    }
}
