/*
 * Fills the rows of a dealer store list from DealerStore items; the viewType given at construction
 * picks which actions each row offers. The choices are favourite, call and repair links; an add
 * button that goes either to the listener or to SASetActivity; or no buttons at all. Every row
 * shows the name and address, copies the address to the clipboard when it is tapped, and shows
 * either the distance from currentLocation or the phone number. Actions the host must handle reach
 * DealerOperationListener.onOperate as a numeric code plus the item. Replacing an existing
 * favourite first goes through the dialog built by showChangeConfirm.
 */
package com.zalvodex.acuramanager.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.page.carlife.MaintanceActivity;
import com.zalvodex.acuramanager.page.carlife.SASetActivity;

import app.util.ToastUtils;
import app.ui.adapter.base.BaseRecyclerAdapter;
import app.util.LocationUtils;
import app.util.MapNavigator;
import app.dialog.MessageDialog;
import app.util.DistanceFormatter;

/**
 * 经销商查询列表
 *
 */
public class DealerQueryAdapter extends BaseRecyclerAdapter<DealerStore, DealerQueryAdapter.MyViewHolder> {
    /**
     * Read on every bind, so a change only reaches rows as they are rebound. The switch handles 31
     * to 35; any other value skips it, and the row gets only its name, address, distance and
     * navigation parts.
     */
    public int viewType;//类型，区分特殊按钮显隐

    /**
     * Compared against every row's coordinates in bindItem, so it must be set before the list
     * binds; LocationUtils.isEmptyLatLng decides whether the distance text shows "- 米" instead.
     */
    public LatLng currentLocation;

    /**
     * Used for toasts, string lookups, dialogs, the clipboard service and starting activities.
     */
    public Context context;

    /**
     * The favourite click in the 31 branch and the "更改" button of showChangeConfirm call this
     * without a null check, so it must be set before those taps. The call and rescue-point clicks
     * skip the call when it is null.
     */
    public DealerOperationListener listener;

    public void setOnDealerQueryListener(DealerOperationListener listener) {
        this.listener = listener;
    }

    public DealerQueryAdapter(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dealer_query;
    }

    @Override
    public MyViewHolder createViewHolder(View root) {
        return new MyViewHolder(root);
    }

    /**
     * Runs the viewType branch first, then the parts shared by every row: name, address copy,
     * distance or phone text, and the navigation click.
     */
    @Override
    public void bindItem(MyViewHolder holder, int position) {
        DealerStore item = getItem(position);

        // Each branch changes only the views it uses, and every other view keeps whatever state it
        // already had.
        switch (viewType) {
            case 31:
                holder.mLlDealer.setVisibility(View.VISIBLE);
                holder.mSplitView.setVisibility(View.VISIBLE);

                // A row whose dealer code equals the stored favourite code gets a checked box and
                // the red like icon. The comparison is case-sensitive here, unlike the one in the
                // 34 branch.
                String likedealercode = LoginManager.getInstance().getUserinfo().getLikedealercode();
                if (!TextUtils.isEmpty(likedealercode) && likedealercode.equals(item.getDealercode())) {
                    // The tag image is hidden in both outcomes.
                    holder.mIvTag.setVisibility(View.INVISIBLE);
                    holder.mCbLove.setChecked(true);
                    holder.iv_order_icon.setImageResource(R.drawable.icon_dealer_query_like_red);
                } else {
                    holder.iv_order_icon.setImageResource(R.drawable.icon_dealer_query_love);
                    holder.mIvTag.setVisibility(View.INVISIBLE);
                    holder.mCbLove.setChecked(false);
                }

                // Click order: a tourist gets a toast and stops; an already checked box sends code
                // 6; a missing user stops silently; with no favourite set, code 1 is sent
                // directly; otherwise a confirm dialog names the current favourite, and its "更改"
                // button sends code 1.
                holder.mLlLove.setOnClickListener(new View.OnClickListener() {//点击最爱，设置最爱经销店
                    @Override
                    public void onClick(View v) {
                        if (ResourcesBeans.isTourist) {
                            ToastUtils.show(context, context.getString(R.string.possible_tourist));
                            return;
                        }
                        if (holder.mCbLove.isChecked()) {
                            listener.onOperate(6, item);
                            return;
                        }
                        Userinfo userInfo = LoginManager.getInstance().getUserinfo();
                        if (userInfo == null)
                            return;
                        if (TextUtils.isEmpty(userInfo.getLikedealercode())) {
                            listener.onOperate(1, item);
                        } else {
                            showChangeConfirm(1, context.getString(R.string.dealer_already_set, userInfo.getLikeDealerName()), item);
                        }
                    }
                });

                holder.mLlCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onOperate(2, item);
                        }
                    }
                });

                // Stores with storetype 1 or setrepair 0 are turned away, each with its own toast.
                // Any other store opens MaintanceActivity with 2, the store and an empty string.
                holder.mLlRepair.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getStoretype() == 1) {
                            ToastUtils.show(context, context.getString(R.string.non_maintenance_station));
                            return;
                        }
                        if (item.getSetrepair() == 0) {
                            ToastUtils.show(context, context.getString(R.string.non_navigation_station));
                            return;
                        }
                        MaintanceActivity.startWithDealer(context, 2, item, "");
                    }
                });
                break;
            // The navigation button is hidden and the add button sends code 3 to the listener.
            case 32:
                holder.mBtnAdd.setVisibility(View.VISIBLE);
                holder.ll_navi_button.setVisibility(View.GONE);
                holder.mBtnAdd.setText(R.string.add_rescue_point);
                holder.mBtnAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onOperate(3, item);
                        }
                    }
                });
                break;
            // The store opens in SASetActivity straight away, together with currentLocation,
            // without going through the listener.
            case 33:
                holder.mBtnAdd.setVisibility(View.VISIBLE);
                holder.ll_navi_button.setVisibility(View.GONE);
                holder.mBtnAdd.setText(R.string.add_maintenance_station);
                holder.mBtnAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SASetActivity.start(context, item, currentLocation, 1, true);
                    }
                });
                break;
            // Example: setlovedealer 0 shows a toast. An empty favourite opens SASetActivity. A
            // favourite of "A1" on a row coded "a1" counts as the same store under
            // equalsIgnoreCase and shows the tip dialog. A row coded "B2" opens the change dialog
            // with type 2, whose "更改" button opens SASetActivity.
            case 34:
                holder.mBtnAdd.setVisibility(View.VISIBLE);
                holder.ll_navi_button.setVisibility(View.GONE);
                holder.mBtnAdd.setText(R.string.add_lovedealer);
                holder.mBtnAdd.setOnClickListener(new View.OnClickListener() {//改变最爱经销商
                    @Override
                    public void onClick(View v) {
                        Userinfo userInfo = LoginManager.getInstance().getUserinfo();
                        if (userInfo == null)
                            return;
                        String myDealCode = userInfo.getLikedealercode();
                        if (item.getSetlovedealer() == 0) {
                            ToastUtils.show(context, context.getString(R.string.cannot_setting_to_lovedealcode));
                            return;
                        }
                        // With no favourite set, the store opens for setting directly, as in the
                        // 31 branch.
                        if (TextUtils.isEmpty(myDealCode))
                            SASetActivity.start(context, item, currentLocation, 1, true);
                        else if (!myDealCode.equalsIgnoreCase(item.getDealercode()))
                            showChangeConfirm(2, context.getString(R.string.dealer_already_set, userInfo.getLikeDealerName()), item);
                        else
                            showTipDialog("您选择的特约店已是您的最爱特约店，无需重复设置");
                    }
                });
                break;
            // Both the add button and the navigation button are hidden.
            case 35:
                holder.mBtnAdd.setVisibility(View.GONE);
                holder.ll_navi_button.setVisibility(View.GONE);
                break;
        }

        holder.mTvDealerName.setText(item.getDealername());
        holder.mTvDealerAddr.setText(item.getAddress());
        // Copies the text currently shown in the address view, which bindItem just set from
        // item.getAddress().
        holder.mTvDealerAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = holder.mTvDealerAddr.getText().toString();
                if (msg != null) {
                    ToastUtils.show(context, "地址信息已复制到粘贴板");
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("label", holder.mTvDealerAddr.getText().toString());
                    cm.setPrimaryClip(mClipData);
                }
            }
        });

        // Worked out for every row, even those that go on to show a phone number.
        // calculateLineDistance gives metres as a float, and the cast truncates it, so 1234.9
        // becomes 1234 before DistanceFormatter sees it.
        final LatLng latLng = new LatLng(Double.valueOf(item.getLatitude()), Double.valueOf(item.getLongitude()));
        int myDist = (int) AMapUtils.calculateLineDistance(latLng, currentLocation);
        String dist = DistanceFormatter.format(myDist);

        //35、36 显示联系电话，其余显示距离
        if (viewType == 35)
            holder.mTvDealerDist.setText("联系电话:" + item.getPhonenumber());
        else
            holder.mTvDealerDist.setText(String.format(context.getString(R.string.dealer_go), LocationUtils.isEmptyLatLng(currentLocation) ? "- 米" : dist));

        // Second pass over the same view: for 36 it replaces the distance set just above with the
        // phone text; 35 keeps its phone text; every other type gets the distance text again.
        if (viewType == 36)
            holder.mTvDealerDist.setText("联系电话:" + item.getPhonenumber());
        else if (viewType != 35)
            holder.mTvDealerDist.setText(String.format(context.getString(R.string.dealer_go), LocationUtils.isEmptyLatLng(currentLocation) ? "- 米" : dist));

        // Opens navigation from currentLocation to this store's coordinates, using its address as
        // the label. It is attached even in branches that hide ll_navi_button.
        holder.ll_navi_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapNavigator.showNavigationDialog(context, currentLocation, latLng, item.getAddress());
            }
        });
    }

    /**
     * Builds a two-button dialog: the positive button, labelled with the cancel string, only
     * dismisses it. "更改" dismisses it and then acts on operateType, where 1 sends listener code 1
     * and 2 opens SASetActivity; any other value only closes the dialog.
     */
    public final void showChangeConfirm(final int operateType, String text, final DealerStore store) {
        final MessageDialog dialog = new MessageDialog(context);
        dialog.setTitleText("提示");
        dialog.setMessage(text);
        dialog.setPositiveButton(context.getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setNegativeButton("更改", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                if (operateType == 1) {
                    listener.onOperate(1, store);
                } else if (operateType == 2) {
                    SASetActivity.start(context, store, currentLocation, 1, true);
                }
            }
        });
        // A new dialog is created on every call, so this check passes each time.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Shows a one-button notice: the positive button is hidden and "好的" dismisses the dialog.
     */
    public final void showTipDialog(String tip) {
        final MessageDialog confirmDialog = new MessageDialog(context);
        confirmDialog.setTitleText("提示");
        confirmDialog.setMessage(tip);
        confirmDialog.setPositiveVisibility(View.GONE);
        confirmDialog.setNegativeButton("好的", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields. They are public because bindItem and
     * the binding class both reach them directly.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tag)
        public ImageView mIvTag;
        @BindView(R.id.iv_order_icon)
        public ImageView iv_order_icon;
        @BindView(R.id.tv_dealer_name)
        public TextView mTvDealerName;
        @BindView(R.id.tv_route)
        public TextView mTvDealerDist;
        @BindView(R.id.btn_add)
        public Button mBtnAdd;
        @BindView(R.id.ll_navi_button)
        public LinearLayout ll_navi_button;
        @BindView(R.id.tv_dealer_addr)
        public TextView mTvDealerAddr;
        @BindView(R.id.cb_love)
        public CheckBox mCbLove;
        @BindView(R.id.ll_love)
        public LinearLayout mLlLove;
        @BindView(R.id.ll_call)
        public LinearLayout mLlCall;
        @BindView(R.id.ll_repair)
        public LinearLayout mLlRepair;
        @BindView(R.id.ll_dealer)
        public LinearLayout mLlDealer;
        @BindView(R.id.split_view)
        public View mSplitView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This adapter sends index 1 for setting a favourite, 2 for call, 3 for add rescue point and 6
     * when the favourite box is already checked.
     */
    public interface DealerOperationListener {
        void onOperate(int index, DealerStore dealer);
    }
}
