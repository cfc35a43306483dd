/*
 * Lists the family members bound to the account. Each row shows a display name, phone number and
 * bind time. The unbind text hands its row's member to memberClickListener; the adapter only makes
 * that call and takes no action itself. This listener is separate from the base adapter's
 * position-based item click, and it receives the member object rather than a position.
 */
package app.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.acuraapisdk.entity.RelationMember;
import com.zalvodex.acuramanager.R;

import app.ui.adapter.base.BaseRecyclerAdapter;

/**
 * Family members bound to the account: name, phone and bind time, with an unbind action that
 * hands the member to the listener.
 */
public class RelationMemberAdapter extends BaseRecyclerAdapter<RelationMember, RelationMemberAdapter.MemberViewHolder> {

    public OnItemClickListener memberClickListener;

    public RelationMemberAdapter(Activity activity) {
        super(activity);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.memberClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_relation;
    }

    @Override
    public MemberViewHolder createViewHolder(View view) {
        return new MemberViewHolder(view);
    }

    @Override
    public void bindItem(MemberViewHolder holder, int position) {
        final RelationMember member = items.get(position);
        // The nickname is used when it is non-empty; a member with an empty or null nickname shows
        // the family name instead.
        holder.nameView.setText(TextUtils.isEmpty(member.getNickName()) ? member.getFamilyName() : member.getNickName());
        holder.phoneView.setText(member.getFamilyPhone());
        holder.timeView.setText(member.getBindTime());
        // The listener is set again on every bind, so a recycled row's unbind view reports the
        // member it now shows. The member is final so that the anonymous class can capture it.
        holder.unbindView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberClickListener != null) {
                    memberClickListener.onItemClick(member);
                }
            }
        });
    }

    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView phoneView;
        public TextView timeView;
        public TextView unbindView;

        public MemberViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_member_name);
            phoneView = itemView.findViewById(R.id.tv_member_phone);
            timeView = itemView.findViewById(R.id.tv_member_time);
            unbindView = itemView.findViewById(R.id.tv_unbind);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RelationMember member);
    }
}
