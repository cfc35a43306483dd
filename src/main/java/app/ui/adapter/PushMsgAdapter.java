/*
 * Backs the message centre list and its multi-select removal. Select mode is a flag that is read
 * while binding. setSelectMode and toggleSelectAll change each message's checked flag and redraw;
 * getSelectedIds builds a comma-joined id string from the checked rows; removeSelected drops those
 * rows from the list. Because the checked state lives on the PushMsg items themselves, it survives
 * row recycling and stays in step with the list.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.acuraapisdk.entity.PushMsg;
import com.zalvodex.acuramanager.R;

import java.util.Iterator;

import app.ui.adapter.base.BaseRecyclerAdapter;

/**
 * Message centre list: title, text, time and an unread dot. In select mode each row shows a check
 * box and a tap checks or unchecks the row instead of opening it.
 */
public class PushMsgAdapter extends BaseRecyclerAdapter<PushMsg, PushMsgAdapter.MsgViewHolder> {

    public boolean selectMode;

    public PushMsgAdapter(Context context) {
        super(context);
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /** Entering select mode unchecks every row; leaving it keeps the checks for removeSelected. */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (selectMode) {
            for (PushMsg msg : items) {
                msg.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    /** Checks every row, or unchecks them all when all are checked already. */
    public void toggleSelectAll() {
        // Scans until the first unchecked row is found. An empty list counts as all checked, and
        // with no rows nothing changes.
        boolean allChecked = true;
        for (PushMsg msg : items) {
            if (!msg.isChecked()) {
                allChecked = false;
                break;
            }
        }
        for (PushMsg msg : items) {
            msg.setChecked(!allChecked);
        }
        notifyDataSetChanged();
    }

    /** The ids of the checked rows joined by commas; empty when none is checked. */
    public String getSelectedIds() {
        StringBuilder ids = new StringBuilder();
        for (PushMsg msg : items) {
            if (msg.isChecked()) {
                // A comma goes only between ids, so checked ids 3 and 7 give "3,7" with no
                // trailing comma.
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(msg.getMsgId());
            }
        }
        return ids.toString();
    }

    public void removeSelected() {
        // Removing through the iterator lets the list shrink during the scan without skipping an
        // item or throwing ConcurrentModificationException.
        Iterator<PushMsg> iterator = items.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isChecked()) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message;
    }

    @Override
    public MsgViewHolder createViewHolder(View view) {
        return new MsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MsgViewHolder holder, final int position) {
        // super binds first and may install the base item click listener. In select mode the
        // listener set here replaces it, so a tap only toggles the check. Outside select mode the
        // row keeps whatever super set.
        super.onBindViewHolder(holder, position);
        if (selectMode) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PushMsg msg = items.get(position);
                    // The check box is updated directly instead of through a notify call, so only
                    // this row is redrawn.
                    msg.setChecked(!msg.isChecked());
                    holder.checkBox.setChecked(msg.isChecked());
                }
            });
        }
    }

    @Override
    public void bindItem(MsgViewHolder holder, int position) {
        PushMsg msg = items.get(position);
        holder.titleView.setText(msg.getMsgTitle());
        holder.contentView.setText(TextUtils.isEmpty(msg.getMsgDescription()) ? msg.getMsgContent() : msg.getMsgDescription());
        holder.timeView.setText(msg.getAddTime());
        // Status 0 is treated as unread. INVISIBLE keeps the dot's space, so rows line up whether
        // they are read or not.
        holder.unreadView.setVisibility(msg.getStatus() == 0 ? View.VISIBLE : View.INVISIBLE);
        holder.checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(msg.isChecked());
    }

    public static class MsgViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public TextView timeView;
        public ImageView unreadView;
        public CheckBox checkBox;

        public MsgViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_msg_title);
            contentView = itemView.findViewById(R.id.tv_msg_content);
            timeView = itemView.findViewById(R.id.tv_msg_time);
            unreadView = itemView.findViewById(R.id.iv_unread);
            checkBox = itemView.findViewById(R.id.cb_select);
        }
    }
}
