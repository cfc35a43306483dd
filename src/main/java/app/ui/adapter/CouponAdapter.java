/*
 * Shows a user's coupons in RecyclerView rows with a background image from the server, a status
 * badge, an expandable rule text, a code that can be copied, a validity range, a name and a
 * discount amount. The type string given at construction, such as "unused" or "used", decides
 * which badges and fallback backgrounds appear. onBindViewHolder connects click and expand events
 * to the base itemClickListener and then calls bindItem to fill the row. Each row stays hidden
 * until its background image either loads or fails. Expanded rule states are kept in a
 * SparseBooleanArray that is shared with the caller and keyed by position.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.zalvodex.acuraapisdk.entity.Coupon;
import com.zalvodex.acuramanager.R;

import app.ui.adapter.base.BaseRecyclerAdapter;
import app.util.ClipboardUtils;
import app.util.DateUtils;
import app.util.ToastUtils;

import me.grantland.widget.AutofitTextView;

public class CouponAdapter extends BaseRecyclerAdapter<Coupon, CouponAdapter.CouponViewHolder> {
    /**
     * One builder is reused for the discount text of every row, so it has to be cleared before
     * each use.
     */
    public final SpannableStringBuilder spanBuilder;
    /**
     * Keyed by adapter position and handed to the rule text on every bind.
     */
    public SparseBooleanArray expandedStates;
    public String type;

    public CouponAdapter(Context context, String type, SparseBooleanArray expandedStates) {
        super(context);
        this.type = type;
        this.expandedStates = expandedStates;
        spanBuilder = new SpannableStringBuilder("");
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(final CouponViewHolder holder, final int position) {
        // Attached only if a listener exists at bind time, and the position reported is the one
        // captured at bind time.
        if (null != itemClickListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(position);
                }
            });
        }
        // The expand listener checks itemClickListener for null, like the click listener above.
        holder.getRuleText().setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                // Expanding or collapsing the rule text is reported as a click on the row at its
                // bind-time position.
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        bindItem(holder, position);
    }

    @Override
    public void bindItem(final CouponViewHolder holder, int position) {
        final Coupon item = items.get(position);
        // The row is hidden here and shown only by the Glide callbacks below, once its background
        // is known.
        holder.itemView.setVisibility(View.GONE);
        if("unused".equals(type)) {
            // isread 1 hides the badge, 0 shows the new icon and 2 shows the sending icon. Any
            // other value leaves the badge as the recycled row had it.
            if(item.getIsread() == 1) {
                holder.getStatusBadge().setVisibility(View.INVISIBLE);
            } else if(item.getIsread() == 0) {
                holder.getStatusBadge().setVisibility(View.VISIBLE);
                holder.getStatusBadge().setBackground(context.getResources().getDrawable(R.drawable.icon_new));
            } else if(item.getIsread() == 2) {
                holder.getStatusBadge().setVisibility(View.VISIBLE);
                holder.getStatusBadge().setBackground(context.getResources().getDrawable(R.drawable.icon_sending));
            }
        } else {
            holder.getStatusBadge().setVisibility(View.INVISIBLE);
        }
        // 加载图像
        DrawableTypeRequest<String> request = Glide.with(context).load(item.getBackgroundimage());
        request.placeholder(R.drawable.default_coupon_detail);
        request.dontAnimate();
        // Cancels the request still attached to this holder from an earlier bind, so a slow
        // earlier image cannot land on the row after it has been rebound to another coupon.
        if (holder.backgroundTarget != null) {
            Glide.clear(holder.backgroundTarget);
        }
        holder.backgroundTarget = request.into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                holder.itemView.setVisibility(View.VISIBLE);
                if("unused".equals(type)) {
                    holder.getContainer().setBackground(context.getResources().getDrawable(R.drawable.coupon_unused));
                } else if("used".equals(type)) {
                    holder.getContainer().setBackground(context.getResources().getDrawable(R.drawable.coupon_used));
                } else {
                    holder.getContainer().setBackground(context.getResources().getDrawable(R.drawable.coupon_default));
                }
            }

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                // A successful image replaces the container background, and only then is the row
                // revealed.
                holder.getContainer().setBackground(resource);
                holder.itemView.setVisibility(View.VISIBLE);
            }
        });

        // 优惠券使用规则
        holder.getRuleText().setText(item.getRuleexplain() + "\n", expandedStates, position);
        // 优惠券ID
        holder.getCodeView().setText(String.format("优惠券ID：%s", item.getCouponcode()));
        // 复制按钮
        holder.getCopyButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the raw coupon code rather than the prefixed text shown in the code view,
                // then confirms with a toast.
                ClipboardUtils.copyToClipboard(context, item.getCouponcode());
                ToastUtils.showToast(context, "复制成功");
            }
        });
        // Both ends pass through DateUtils.formatDateDots and are then joined with a hyphen in the
        // date view.
        String begin = DateUtils.formatDateDots(item.getBegintime());
        String end = DateUtils.formatDateDots(item.getEndtime());
        // 有效期
        holder.getDateView().setText(String.format("%s-%s", begin, end));
        // 优惠券名称
        holder.getNameView().setText(String.format("%s(%s)", item.getCouponname(), item.getCouponchannel()));
        // 优惠规则、类型
        String rule_text = item.getCoupontule();
        // An empty rule clears the discount view.
        if(!TextUtils.isEmpty(rule_text)) {
            // Types 1 and 2 append a space and a unit character, then shrink only that last
            // character to half size. For example, rule "8.5" with type 1 becomes "8.5 折", which
            // has length 5, so the span covers index 4 to 5. Any other type shows the rule
            // unchanged.
            switch (item.getCoupontype()) {
                case 1:
                    rule_text += " 折";
                    // Cleared first because the builder still holds the previous row's text and
                    // spans.
                    spanBuilder.clear();
                    spanBuilder.append(rule_text);
                    spanBuilder.setSpan(new RelativeSizeSpan(0.5f), rule_text.length() - 1, rule_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.getDiscountView().setText(spanBuilder);
                    break;
                case 2:
                    rule_text += " 元";
                    spanBuilder.clear();
                    spanBuilder.append(rule_text);
                    spanBuilder.setSpan(new RelativeSizeSpan(0.5f), rule_text.length() - 1, rule_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.getDiscountView().setText(spanBuilder);
                    break;
                default:
                    holder.getDiscountView().setText(item.getCoupontule());
                    break;
            }
        } else {
            // Set explicitly so a recycled row does not keep the previous coupon's discount.
            holder.getDiscountView().setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupon;
    }

    @Override
    public CouponViewHolder createViewHolder(View view) {
        return new CouponViewHolder(view);
    }

    /**
     * Only bindings made after this call read the new map; rows already on screen keep using the
     * old one until they are bound again.
     */
    public void setExpandedStates(SparseBooleanArray expandedStates) {
        this.expandedStates = expandedStates;
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {
        public ExpandableTextView ruleText;
        public TextView dateView;
        public TextView nameView;
        public AutofitTextView discountView;
        public TextView codeView;
        public ImageView statusBadge;
        public ImageView copyButton;
        public RelativeLayout container;
        /**
         * Package-private handle on the last Glide target for this row, kept so the next bind can
         * clear it. It is null until the first bind.
         */
        SimpleTarget<GlideDrawable> backgroundTarget;

        public CouponViewHolder(View itemView) {
            super(itemView);
            statusBadge = (ImageView) itemView.findViewById(R.id.iv_status_badge);
            copyButton = (ImageView) itemView.findViewById(R.id.iv_copy);
            ruleText = (ExpandableTextView) itemView.findViewById(R.id.expand_txt);
            dateView = (TextView) itemView.findViewById(R.id.txt_date);
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
            discountView = (AutofitTextView) itemView.findViewById(R.id.txt_discount);
            codeView = (TextView) itemView.findViewById(R.id.txt_code);
            container = (RelativeLayout) itemView.findViewById(R.id.container);
        }

        public ImageView getCopyButton() {
            return copyButton;
        }

        public TextView getDateView() {
            return dateView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public AutofitTextView getDiscountView() {
            return discountView;
        }

        public ExpandableTextView getRuleText() {
            return ruleText;
        }

        public ImageView getStatusBadge() {
            return statusBadge;
        }

        public RelativeLayout getContainer() {
            return container;
        }

        public TextView getCodeView() {
            return codeView;
        }
    }

}
