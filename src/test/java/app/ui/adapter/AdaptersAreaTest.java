package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalvodex.acuraapisdk.entity.ArchivalInfo;
import com.zalvodex.acuraapisdk.entity.DealerPhone;
import com.zalvodex.acuraapisdk.entity.MsgType;
import com.zalvodex.acuraapisdk.entity.PushMsg;
import com.zalvodex.acuraapisdk.entity.RepairPart;
import com.zalvodex.acuraapisdk.entity.SchedulingDetail;
import com.zalvodex.acuraapisdk.entity.ServicePackage;
import com.zalvodex.acuraapisdk.entity.TourInfoTag;
import com.zalvodex.acuraapisdk.entity.TripreportBean;
import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.ArchivalInfoAdapter;
import com.zalvodex.acuramanager.adapter.DealerPhoneNumListAdapter;
import com.zalvodex.acuramanager.adapter.HistoryTrackAdapter;
import com.zalvodex.acuramanager.adapter.MaintanceOrderAdapter;
import com.zalvodex.acuramanager.adapter.SaWorkforceAdapter;
import com.zalvodex.acuramanager.adapter.TourTagAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.adapter.base.BaseListAdapter2;
import app.ui.adapter.base.BaseRecyclerAdapter;

/**
 * The shared adapter bases and some list rows: data calls, clicks, header, select modes, and the
 * row layouts bound through their ViewBinding holders (pinned view ids).
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersAreaTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.AppTheme);
    }

    /** Lays the adapter out in a RecyclerView and returns it. */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        FrameLayout root = new FrameLayout(activity);
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(root);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 4000);
        return recyclerView;
    }

    private static DealerPhone phone(String type, String number) {
        DealerPhone phone = new DealerPhone();
        phone.setTypeName(type);
        phone.setPhoneNum(number);
        return phone;
    }

    @Test
    public void recyclerBaseHoldsItemsAndReportsClicks() {
        DealerPhoneNumListAdapter adapter = new DealerPhoneNumListAdapter(activity);
        final List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                clicked.add(position);
            }
        });
        adapter.setData(Arrays.asList(phone("客服电话:", "400-1"), phone("售后电话:", "400-2")));
        adapter.addData(Arrays.asList(phone("救援电话:", "400-3")));
        assertEquals(3, adapter.getItemCount());
        assertEquals("400-2", adapter.getItem(1).getPhoneNum());

        RecyclerView recyclerView = show(adapter);
        View row = recyclerView.getLayoutManager().findViewByPosition(2);
        assertEquals("救援电话:", ((TextView) row.findViewById(R.id.tv_phone_type)).getText().toString());
        assertEquals("400-3", ((TextView) row.findViewById(R.id.tv_phone_num)).getText().toString());
        row.performClick();
        assertEquals(Arrays.asList(2), clicked);

        adapter.removeItem(0);
        assertEquals("400-2", adapter.getData().get(0).getPhoneNum());
        adapter.clear();
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void headerComesFirstAndItemsKeepTheirPositions() {
        RepairPartAdapter adapter = new RepairPartAdapter(activity);
        RepairPart part = new RepairPart();
        part.setPartname("机油滤清器");
        part.setNum(2);
        TextView header = new TextView(activity);
        header.setText("header");
        adapter.addHeaderView(header);
        adapter.setData(Arrays.asList(part));
        assertEquals(2, adapter.getItemCount());
        assertEquals(BaseListAdapter2.TYPE_HEADER, adapter.getItemViewType(0));

        final List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                clicked.add(position);
            }
        });
        RecyclerView recyclerView = show(adapter);
        assertTrue(recyclerView.getLayoutManager().findViewByPosition(0) == header);
        View row = recyclerView.getLayoutManager().findViewByPosition(1);
        assertEquals("机油滤清器", ((TextView) row.findViewById(R.id.nameView)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_extra)).getText().toString());
        row.performClick();
        assertEquals(Arrays.asList(0), clicked);
    }

    @Test
    public void messagesSelectAndRemove() {
        PushMsgAdapter adapter = new PushMsgAdapter(activity);
        List<PushMsg> msgs = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            PushMsg msg = new PushMsg();
            msg.setMsgId("m" + i);
            msg.setMsgTitle("标题" + i);
            msgs.add(msg);
        }
        adapter.setData(msgs);
        RecyclerView recyclerView = show(adapter);
        adapter.setSelectMode(true);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 4000);
        View row = recyclerView.getLayoutManager().findViewByPosition(1);
        row.performClick();
        assertTrue(((CheckBox) row.findViewById(R.id.cb_select)).isChecked());
        assertEquals("m2", adapter.getSelectedIds());
        adapter.toggleSelectAll();
        assertEquals("m1,m2,m3", adapter.getSelectedIds());
        adapter.toggleSelectAll();
        assertEquals("", adapter.getSelectedIds());
        msgs.get(2).setChecked(true);
        adapter.removeSelected();
        assertEquals(2, adapter.getData().size());
        adapter.setSelectMode(false);
        assertFalse(adapter.isSelectMode());
    }

    @Test
    public void archiveEditModeChecksAndHandsBack() {
        ArchivalInfoAdapter adapter = new ArchivalInfoAdapter(activity, 0, 1);
        adapter.appendItems(Arrays.asList(new ArchivalInfo(), new ArchivalInfo()));
        adapter.setEditMode(true);
        adapter.toggleSelectAll();
        List<ArchivalInfo> checked = adapter.getCheckedItems();
        assertEquals(2, checked.size());
        adapter.setEditMode(false);
        assertEquals(0, adapter.getCheckedItems().size());
        adapter.enqueueAll(checked);
        assertEquals(2, adapter.getCheckedItems().size());
        adapter.clearItems();
        assertEquals(0, adapter.getItems().size());
    }

    @Test
    public void msgTypeSwitchAsksTheListener() {
        MsgTypeAdapter adapter = new MsgTypeAdapter(activity);
        MsgType type = new MsgType();
        type.setTypeName("保养提醒");
        type.setReject(true);
        adapter.appendMsgTypes(Arrays.asList(type));
        final List<String> calls = new ArrayList<>();
        adapter.setmOnMsgControlListener(new MsgTypeAdapter.OnMsgControlListener() {
            @Override
            public void onMsgControl(int position, boolean isReceive) {
                calls.add(position + ":" + isReceive);
            }
        });
        RecyclerView recyclerView = show(adapter);
        View row = recyclerView.getLayoutManager().findViewByPosition(0);
        View switchView = row.findViewById(R.id.switch_msg_type);
        switchView.performClick();
        assertEquals(Arrays.asList("0:true"), calls);
        assertEquals("保养提醒", adapter.getMsgType(0).getTypeName());
    }

    @Test
    public void listBaseBindsRowsAndSelection() {
        ServicePackageAdapter adapter = new ServicePackageAdapter(activity);
        ServicePackage a = new ServicePackage();
        a.setName("一年套餐");
        ServicePackage b = new ServicePackage();
        b.setName("两年套餐");
        adapter.addData(Arrays.asList(a, b));
        adapter.setSelectedPosition(1);
        ListView listView = new ListView(activity);
        View row0 = adapter.getView(0, null, listView);
        View row1 = adapter.getView(1, null, listView);
        assertEquals("一年套餐", ((TextView) row0.findViewById(R.id.tv_package_name)).getText().toString());
        assertFalse(row0.isSelected());
        assertTrue(row1.isSelected());
        // a recycled row keeps its holder
        View again = adapter.getView(0, row1, listView);
        assertTrue(again == row1);
        assertEquals("一年套餐", ((TextView) again.findViewById(R.id.tv_package_name)).getText().toString());
    }

    @Test
    public void viewBindingRowsFindTheirPinnedIds() {
        SaWorkforceAdapter workforce = new SaWorkforceAdapter(activity);
        SchedulingDetail slot = new SchedulingDetail();
        slot.setSchedulingStatus(1);
        slot.setSchedulingType("1");
        slot.setSchedulingTime("09:00");
        slot.setMaxCount(5);
        slot.setUserCount(3);
        workforce.setData(Arrays.asList(slot));
        View row = show(workforce).getLayoutManager().findViewByPosition(0);
        assertEquals("可预约 2", ((TextView) row.findViewById(R.id.mAppointment)).getText().toString());
        assertEquals("惠", ((TextView) row.findViewById(R.id.mTvDiscounts)).getText().toString());

        HistoryTrackAdapter tracks = new HistoryTrackAdapter(activity);
        TripreportBean trip = new Gson().fromJson("{\"starttime\":\"2020-01-01 08:30:00\",\"endtime\":\"2020-01-01 09:10:00\","
                + "\"startpositiondesc\":\"起点\",\"stoppositiondesc\":\"终点\"}", TripreportBean.class);
        tracks.setData(Arrays.asList(trip));
        row = show(tracks).getLayoutManager().findViewByPosition(0);
        assertEquals("08:30:00 ~ 09:10:00", ((TextView) row.findViewById(R.id.tv_trackInterval)).getText().toString());
        assertEquals("终点", ((TextView) row.findViewById(R.id.tv_end)).getText().toString());

        MaintanceOrderAdapter orders = new MaintanceOrderAdapter(activity);
        Vehiclemaintain order = new Vehiclemaintain();
        order.setNewStatus(4);
        order.setIsTakeCar(1);
        orders.setData(Arrays.asList(order));
        row = show(orders).getLayoutManager().findViewByPosition(0);
        assertEquals("已取消", ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
        assertTrue(((CheckBox) row.findViewById(R.id.cb_get)).isChecked());

        TourTagAdapter tags = new TourTagAdapter(activity);
        TourInfoTag tag = new TourInfoTag();
        tag.setTagName("自驾");
        tags.setData(Arrays.asList(tag));
        View tagRow = tags.getView(0, null, new ListView(activity));
        assertEquals("自驾", ((CheckBox) tagRow.findViewById(R.id.checkbox)).getText().toString());
        tagRow.findViewById(R.id.mLlItem).performClick();
        assertTrue(tag.isChecked());
    }
    @Test
    public void everyRowLayoutBindsItsHolder() {
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        List<RecyclerView.Adapter<?>> adapters = Arrays.asList(
                new ActivityAreaAdapter(activity, "", new android.util.SparseBooleanArray()), new ActivityListAdapter(activity),
                new CouponAdapter(activity, "unused", new android.util.SparseBooleanArray()), new DriveSettingAdapter(activity),
                new ModuleAdapter(activity, parent), new ReceiptAdapter(activity), new RepairLabourAdapter(activity),
                new ActivityRecordAdapter(activity), new DestinationAdapter(activity), new MaintainCouponAdapter2(activity, 0),
                new com.zalvodex.acuramanager.adapter.DealerQueryAdapter(activity, 31), new com.zalvodex.acuramanager.adapter.DriveRankAdapter(activity, 0),
                new com.zalvodex.acuramanager.adapter.IntentionOrderListAdapter(activity, new android.util.SparseBooleanArray()),
                new com.zalvodex.acuramanager.adapter.MaintainOrderTrackListAdapter(activity), new com.zalvodex.acuramanager.adapter.MobileDataOrderAdapter(activity),
                new com.zalvodex.acuramanager.adapter.MobileDataServiceAdapter(activity), new com.zalvodex.acuramanager.adapter.MyTravelAdapter(activity),
                new com.zalvodex.acuramanager.adapter.RenewOrderAdapter(activity), new com.zalvodex.acuramanager.adapter.RepairHomeRecycleAdapter(activity),
                new com.zalvodex.acuramanager.adapter.SaAppointmentAdapter(activity), new com.zalvodex.acuramanager.adapter.SaSetAdapter(activity),
                new com.zalvodex.acuramanager.adapter.TrackPhotoAdapter(activity), new com.zalvodex.acuramanager.adapter.TravelAdapter(activity),
                new RelationMemberAdapter(activity));
        for (RecyclerView.Adapter<?> adapter : adapters) {
            assertTrue(adapter.getClass().getSimpleName(), adapter.onCreateViewHolder(parent, 0) != null);
        }
        com.zalvodex.acuramanager.adapter.TravelRankListAdapter rank = new com.zalvodex.acuramanager.adapter.TravelRankListAdapter(activity);
        rank.onCreateViewHolder(parent, 0);
        rank.onCreateViewHolder(parent, 1);
        com.zalvodex.acuramanager.adapter.MirrorMsgAdapter mirror = new com.zalvodex.acuramanager.adapter.MirrorMsgAdapter(activity, new ArrayList<PushMsg.MediaBean>());
        for (int type = 1; type <= 3; type++) {
            mirror.onCreateViewHolder(parent, type);
        }
        ListView listView = new ListView(activity);
        android.view.LayoutInflater inflater = android.view.LayoutInflater.from(activity);
        com.zalvodex.acuramanager.adapter.DealerSetAdapter dealerSet = new com.zalvodex.acuramanager.adapter.DealerSetAdapter(activity);
        dealerSet.createViewHolder(inflater.inflate(dealerSet.getLayoutId(), listView, false));
        com.zalvodex.acuramanager.adapter.DriveNaviAdapter navi = new com.zalvodex.acuramanager.adapter.DriveNaviAdapter(activity);
        navi.createViewHolder(inflater.inflate(navi.getLayoutId(), listView, false));
        com.zalvodex.acuramanager.adapter.MaintanceRecordAdapter record = new com.zalvodex.acuramanager.adapter.MaintanceRecordAdapter(activity, new ArrayList<Vehiclemaintain>());
        record.createViewHolder(inflater.inflate(record.getLayoutId(), listView, false));
        com.zalvodex.acuramanager.adapter.MirrorInfoAdapter mirrorInfo = new com.zalvodex.acuramanager.adapter.MirrorInfoAdapter(activity);
        mirrorInfo.createViewHolder(inflater.inflate(mirrorInfo.getLayoutId(), listView, false));
        com.zalvodex.acuramanager.adapter.TourSortAdapter sort = new com.zalvodex.acuramanager.adapter.TourSortAdapter(activity);
        sort.createViewHolder(inflater.inflate(sort.getLayoutId(), listView, false));
        com.zalvodex.acuramanager.adapter.CarlifeAdapter carlife = new com.zalvodex.acuramanager.adapter.CarlifeAdapter(activity);
        carlife.createViewHolder(inflater.inflate(carlife.getLayoutId(), listView, false));
        MaintainCouponAdapter maintainCoupon = new MaintainCouponAdapter(activity);
        maintainCoupon.createViewHolder(inflater.inflate(maintainCoupon.getLayoutId(), listView, false));
        MaintainItemAdapter maintainItem = new MaintainItemAdapter(activity);
        maintainItem.createViewHolder(inflater.inflate(maintainItem.getLayoutId(), listView, false));
        TipAdapter tip = new TipAdapter(activity);
        tip.createViewHolder(inflater.inflate(tip.getLayoutId(), listView, false));
        new ArchivalInfoAdapter(activity, 1, 0).onCreateViewHolder(parent, 0);
        new PushMsgAdapter(activity).onCreateViewHolder(parent, 0);
        new MsgTypeAdapter(activity).onCreateViewHolder(parent, 0);
        new DealerPhoneNumListAdapter(activity).onCreateViewHolder(parent, 0);
    }
}
