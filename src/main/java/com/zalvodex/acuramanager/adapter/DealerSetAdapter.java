/*
 * Fills a list of dealer stores and builds each row's layout and actions in bindItem. Rows 0 and 1
 * are paired with the first and second advisor and record fields held here. Callers supply the
 * dealers through the base adapter. They then pass in location, advisors and record lists through
 * the setters, and each setter redraws every row. A row at index 0 with no dealer code becomes a
 * placeholder. Every other row shows dealer details with distance, navigation, call, repair,
 * record and advisor actions, and its clicks open other screens or go to the registered listener.
 */
package com.zalvodex.acuramanager.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;
import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.page.carlife.DealerQueryActivity;
import com.zalvodex.acuramanager.page.carlife.MaintanceActivity;
import com.zalvodex.acuramanager.page.carlife.SASetActivity;
import com.zalvodex.acuramanager.page.user.MaintanceDetailActivity;
import com.zalvodex.acuramanager.widget.CircleImageView;
import com.zalvodex.acuramanager.widget.ExpandListView;

import app.ui.adapter.base.BaseListAdapter3;
import app.util.LocationUtils;
import app.util.MapNavigator;
import app.util.ToastUtils;
import app.util.DistanceFormatter;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.util.List;

public class DealerSetAdapter extends BaseListAdapter3<DealerStore, DealerSetAdapter.ViewHolder> {
    /**
     * Index of the last tapped maintenance record inside a row's record list, not a dealer row
     * index. The record lists of both rows write it.
     */
    public int selectedPosition;
    /**
     * Current position, used for the distance label and as the navigation start point, and passed
     * on to the advisor screen. It is set through setLocation.
     */
    public LatLng location;

    public DealerSetAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dealer_set;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Rows past index 1 get only the shared dealer details and actions. The slot-specific parts
     * (order icon, set button, records, advisor) are filled for rows 0 and 1 alone.
     */
    @Override
    public void bindItem(final ViewHolder holder, final int position) {

        final DealerStore dealerStore = items.get(position);
        // An empty dealer code at row 0 marks an unset first dealer. When that placeholder is the
        // only item, the row shows just a button that opens the dealer search with code 33. When
        // there are more items, the row hides both and shows nothing. The early return skips every
        // listener below.
        if (position == 0 && TextUtils.isEmpty(dealerStore.getDealercode())) {
            if(items.size() == 1){
                holder.mLlMain.setVisibility(View.GONE);
                holder.mBtnSet.setVisibility(View.VISIBLE);
                holder.mBtnSet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DealerQueryActivity.start(context, 33);

                    }
                });
            }else{
                holder.mLlMain.setVisibility(View.GONE);
                holder.mBtnSet.setVisibility(View.GONE);
            }

            return;
        }

        // Undoes the GONE that the placeholder branch sets, in case this holder showed the
        // placeholder before.
        holder.mLlMain.setVisibility(View.VISIBLE);
        holder.mTvDealerName.setText(dealerStore.getDealername());
        holder.mTvDealerAddr.setText(dealerStore.getAddress());
        // Tapping the address copies its text to the clipboard under the label "label" and shows a
        // toast.
        holder.mTvDealerAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.mTvDealerAddr.getText().toString() != null) {
                    ToastUtils.showToast(context, "地址信息已复制到粘贴板");
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", holder.mTvDealerAddr.getText().toString());
                    cmb.setPrimaryClip(clip);
                }
            }
        });

        // Store coordinates become a LatLng and are measured against location.
        // calculateLineDistance returns metres as a float, which is cut to whole metres (for
        // example, 1523.8 becomes 1523) before DistanceFormatter turns it into display text.
        final LatLng lng = new LatLng(Double.valueOf(dealerStore.getLatitude()), Double.valueOf(dealerStore.getLongitude()));
        int dist = (int) AMapUtils.calculateLineDistance(lng, location);
        String distText = DistanceFormatter.format(dist);

        // When location is empty, the label shows a dash with metres instead of the distance. The
        // distance is still computed above either way.
        holder.mTvDealerDist.setText(String.format(context.getString(R.string.distance), LocationUtils.isEmptyLatLng(location) ? "- 米" : distText));

        holder.ll_navi_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation runs from the current location to this store's coordinates, with the
                // store address passed along.
                MapNavigator.showNavigationDialog(context, location, lng, dealerStore.getAddress());

            }
        });


        // In the first slot, the search button shows only while this is the sole item, and it
        // opens the dealer search with code 33. Once a second row exists, the button is hidden.
        if (position == 0) {
            holder.iv_order_icon.setImageResource(R.drawable.ic_order_one);
            if (items.size() > 1) {
                holder.mBtnSet.setVisibility(View.GONE);
            } else {
                holder.mBtnSet.setVisibility(View.VISIBLE);
                holder.mBtnSet.setText(R.string.set_search);
                holder.mBtnSet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DealerQueryActivity.start(context, 33);
                    }
                });
            }
            // The record list is filled and sized from its children only when records exist. With
            // no records, the list keeps whatever adapter it had, and the record toggle below
            // refuses to open it.
            if (firstRecords != null && firstRecords.size() > 0) {
                holder.mListView.setAdapter(new MaintanceRecordAdapter(context,firstRecords));
                holder.mListView.setListViewHeightBasedOnChildren(holder.mListView);
                holder.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        selectedPosition = i;
                        MaintanceDetailActivity.start(context,firstRecords.get(i));
                    }
                });
            }
            // With no advisor, the labels fall back to default texts and the change link shows the
            // set_sa string. With an advisor, Glide loads the photo and shows default_headimg
            // while loading and on error. In that case the change link's text is left as it was.
            if (firstAdvisor == null) {
                holder.mTvChangeSa.setText(context.getString(R.string.set_sa));
                holder.mSaExclusive.setVisibility(View.GONE);
                holder.mSaName.setText("专属服务顾问");
                holder.mSaPhonenum.setText("联系电话");
            } else {
                holder.mSaExclusive.setVisibility(View.VISIBLE);
                DrawableRequestBuilder<String> request = Glide
                        .with(context)
                        .load(firstAdvisor.getAdvisorPic());
                request.error(R.drawable.default_headimg);
                request.placeholder(R.drawable.default_headimg);
                request.into(holder.mSaHeadImg);
                holder.mSaName.setText(firstAdvisor.getAdvisorName());
                holder.mSaPhonenum.setText(firstAdvisor.getAdvisorPhone());
            }
        } else if (position == 1) {
            holder.iv_order_icon.setImageResource(R.drawable.ic_order_two);
            holder.mBtnSet.setVisibility(View.VISIBLE);
            holder.mBtnSet.setText(R.string.change_search);
            holder.mBtnSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DealerQueryActivity.start(context, 34);
                }
            });
            if (secondRecords != null && secondRecords.size() > 0) {
                holder.mListView.setAdapter(new MaintanceRecordAdapter(context,secondRecords));
                holder.mListView.setListViewHeightBasedOnChildren(holder.mListView);
                holder.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        selectedPosition = i;
                        MaintanceDetailActivity.start(context,secondRecords.get(i));
                    }
                });
            }
            if (secondAdvisor == null) {
                holder.mTvChangeSa.setText(context.getString(R.string.set_sa));
                holder.mSaExclusive.setVisibility(View.GONE);
                holder.mSaName.setText("专属服务顾问");
                holder.mSaPhonenum.setText("联系电话");
            } else {
                holder.mSaExclusive.setVisibility(View.VISIBLE);
                DrawableRequestBuilder<String> request = Glide
                        .with(context)
                        .load(secondAdvisor.getAdvisorPic());
                request.error(R.drawable.default_headimg);
                request.placeholder(R.drawable.default_headimg);
                request.into(holder.mSaHeadImg);
                holder.mSaName.setText(secondAdvisor.getAdvisorName());
                holder.mSaPhonenum.setText(secondAdvisor.getAdvisorPhone());
            }
        }


        // The call action goes to the listener as action id 1 with this store. Nothing happens if
        // no listener is set.
        holder.mLlCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDealerAction(1, dealerStore);
                }
            }
        });

        holder.mLlRepair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repair is refused with a toast when the store type is 1 or when repair is not
                // set (0). Otherwise only rows 0 and 1 open the maintenance screen, with mode 2
                // and that slot's advisor, so later rows do nothing.
                if (dealerStore.getStoretype() == 1) {
                    ToastUtils.showToast(context, context.getString(R.string.store_not_mork));
                    return;
                } else if (dealerStore.getSetrepair() == 0) {
                    ToastUtils.showToast(context, context.getString(R.string.store_not_set_service));
                    return;
                }
                if (position == 0) {
                    MaintanceActivity.startWithDealerAndAdvisor(context, 2, dealerStore, firstAdvisor, null);
                } else if (position == 1) {
                    MaintanceActivity.startWithDealerAndAdvisor(context, 2, dealerStore, secondAdvisor, null);
                }
            }
        });
        holder.mLlRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 0 checks firstRecords and every other row checks secondRecords. When records
                // are present, each tap flips the checkbox and shows or hides the list to match.
                if (position == 0) {
                    if (firstRecords == null || firstRecords.size() == 0) {
                        ToastUtils.showToast(context, context.getString(R.string.no_maintain_records));
                        return;
                    }
                } else {
                    if (secondRecords == null || secondRecords.size() == 0) {
                        ToastUtils.showToast(context, context.getString(R.string.no_maintain_records));
                        return;
                    }
                }
                holder.mCbRecord.setChecked(!holder.mCbRecord.isChecked());
                holder.mListView.setVisibility(holder.mCbRecord.isChecked() ? View.VISIBLE : View.GONE);
            }
        });
        holder.mTvChangeSa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the advisor screen for this store with slot index 0 or 1. Rows past 1 do
                // nothing.
                if (position == 0) {
                    SASetActivity.start(context, dealerStore, location, 0, true);

                } else if (position == 1) {
                    SASetActivity.start(context, dealerStore, location, 1, true);
                }
            }
        });
        // This check reads secondRecords for every row, row 0 included. While the second slot has
        // no records, each bind unchecks the box and hides the list.
        if (secondRecords == null || secondRecords.size() == 0) {
            holder.mCbRecord.setChecked(false);
            holder.mListView.setVisibility(holder.mCbRecord.isChecked() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Redraws every row, because each row's distance label, navigation start and advisor screen
     * read location.
     */
    public void setLocation(LatLng location) {
        this.location = location;
        notifyDataSetChanged();
    }

    /**
     * Row 0 reads the first advisor and records, and row 1 the second ones. Any of them may be
     * null, which the rows treat as not set.
     */
    public ServiceAdvisor firstAdvisor;
    public ServiceAdvisor secondAdvisor;
    public List<Vehiclemaintain> secondRecords;
    public List<Vehiclemaintain> firstRecords;

    public void setFirstAdvisor(ServiceAdvisor firstAdvisor) {
        this.firstAdvisor = firstAdvisor;
        notifyDataSetChanged();
    }

    public void setSecondAdvisor(ServiceAdvisor secondAdvisor) {
        this.secondAdvisor = secondAdvisor;
        notifyDataSetChanged();
    }

    public void setSecondRecords(List<Vehiclemaintain> secondRecords) {
        this.secondRecords = secondRecords;
        notifyDataSetChanged();
    }

    public void setFirstRecords(List<Vehiclemaintain> firstRecords) {
        this.firstRecords = firstRecords;
        notifyDataSetChanged();
    }


    /**
     * Holds the views of one row. The constructor binds them to the ids below through ButterKnife,
     * which fills each field or fails if an id is missing.
     */
    public static class ViewHolder {
        @BindView(R.id.ll_main)
        public LinearLayout mLlMain;
        @BindView(R.id.iv_tag)
        public ImageView mIvTag;
        @BindView(R.id.iv_order_icon)
        public ImageView iv_order_icon;
        @BindView(R.id.tv_dealer_name)
        public TextView mTvDealerName;
        @BindView(R.id.tv_dealer_dist)
        public TextView mTvDealerDist;
        @BindView(R.id.ll_navi_button)
        public LinearLayout ll_navi_button;
        @BindView(R.id.tv_dealer_addr)
        public TextView mTvDealerAddr;
        @BindView(R.id.tv_change_sa)
        public TextView mTvChangeSa;
        @BindView(R.id.sa_head_img)
        public CircleImageView mSaHeadImg;
        @BindView(R.id.sa_name)
        public TextView mSaName;
        @BindView(R.id.sa_exclusive)
        public TextView mSaExclusive;
        @BindView(R.id.sa_phonenum)
        public TextView mSaPhonenum;
        @BindView(R.id.rl_sa)
        public RelativeLayout mRlSa;
        @BindView(R.id.ll_call)
        public LinearLayout mLlCall;
        @BindView(R.id.ll_repair)
        public LinearLayout mLlRepair;
        @BindView(R.id.cb_record)
        public CheckBox mCbRecord;
        @BindView(R.id.ll_record)
        public LinearLayout mLlRecord;
        @BindView(R.id.list_view)
        public ExpandListView mListView;
        @BindView(R.id.btn_set)
        public Button mBtnSet;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives row actions. In this adapter only the call action, with id 1, is sent.
     */
    public interface OnDealerSetListener {
        void onDealerAction(int actionId, DealerStore dealerStore);
    }

    public OnDealerSetListener listener;

    public void setOnDealerSetListener(OnDealerSetListener listener) {
        this.listener = listener;
    }
}
