/*
 * Lets the user choose which message types to receive. Each row shows a type name and a switch.
 * bindItem sets the switch from the type's reject flag and reports taps to the
 * OnMsgControlListener, which decides what to do with the change. clearMsgTypes, appendMsgTypes
 * and getMsgType pass straight to the base adapter's clear, addData and getItem, so each list
 * change redraws the whole list.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.acuraapisdk.entity.MsgType;
import com.zalvodex.acuramanager.R;

import java.util.List;

import app.ui.adapter.base.BaseRecyclerAdapter;

/**
 * Message types with a receive switch each; the switch is on while the type is not rejected, and
 * flipping it asks the listener to change that type (isReceive is the switch's new state).
 */
public class MsgTypeAdapter extends BaseRecyclerAdapter<MsgType, MsgTypeAdapter.MsgTypeViewHolder> {

    public OnMsgControlListener mOnMsgControlListener;

    public MsgTypeAdapter(Activity activity) {
        super(activity);
    }

    public void setmOnMsgControlListener(OnMsgControlListener listener) {
        this.mOnMsgControlListener = listener;
    }

    public void clearMsgTypes() {
        clear();
    }

    public void appendMsgTypes(List<MsgType> msgTypes) {
        addData(msgTypes);
    }

    public MsgType getMsgType(int position) {
        return getItem(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_msg_control;
    }

    @Override
    public MsgTypeViewHolder createViewHolder(View view) {
        return new MsgTypeViewHolder(view);
    }

    @Override
    public void bindItem(final MsgTypeViewHolder holder, final int position) {
        MsgType msgType = items.get(position);
        holder.nameView.setText(msgType.getTypeName());
        holder.switchView.setChecked(!msgType.isReject());
        // A click listener is used rather than a checked-change listener, so the setChecked call
        // during binding reports nothing. A CompoundButton toggles before it runs onClick, so
        // isChecked here is already the new state.
        holder.switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMsgControlListener != null) {
                    // The position is the one captured when the row was bound. The MsgType item is
                    // not changed here, so the switch shows the new state while the listener
                    // decides whether to update the stored reject flag.
                    mOnMsgControlListener.onMsgControl(position, holder.switchView.isChecked());
                }
            }
        });
    }

    public static class MsgTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public SwitchCompat switchView;

        public MsgTypeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_msg_type);
            switchView = itemView.findViewById(R.id.switch_msg_type);
        }
    }

    public interface OnMsgControlListener {
        void onMsgControl(int position, boolean isReceive);
    }
}
