/*
 * Shows a repair's parts or labour items as a donut chart of how many items fall under each
 * handling type, with a table of the items below it. newInstance stores the repair and a type
 * string in the arguments. initData reads them back, groups the matching list by deal-type code,
 * turns each code into a display name through RepairTypeConfig and hands the counts to the chart.
 * The same type string picks the list adapter and the table header.
 */
package app.repair.chart;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.zalvodex.acuraapisdk.entity.Repair;
import com.zalvodex.acuraapisdk.entity.RepairLabour;
import com.zalvodex.acuraapisdk.entity.RepairPart;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.repair.config.RepairTypeConfig;
import app.ui.adapter.RepairLabourAdapter;
import app.ui.adapter.RepairPartAdapter;
import app.ui.adapter.base.BaseListAdapter2;

import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairChartFragment extends BaseFragment {
    public PieChart chart;
    public RecyclerView recyclerView;
    public BaseListAdapter2 adapter;
    /**
     * Read from the arguments in initData; createTableHeader reads it too, so initData must set it
     * before the header is built.
     */
    public String type;

    /**
     * Stores the repair and type under the keys initData reads back; "fittings" charts parts and
     * "project" charts labour.
     */
    public static RepairChartFragment newInstance(String type, Repair repair) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("repair", repair);
        bundle.putString("type", type);
        return fromBundle(bundle);
    }

    public static RepairChartFragment fromBundle(Bundle bundle) {
        RepairChartFragment fragment = new RepairChartFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater mInflater) {
        // Inflated without a parent view; initData uses chart and recyclerView, so it depends on
        // this having run first.
        View view = mInflater.inflate(R.layout.repair_chart_fragment, null);
        chart = view.findViewById(R.id.chart);
        recyclerView = view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter: everything on this screen comes from the Repair in the arguments.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Precondition: the arguments hold "type" and a "repair" parcelable, as newInstance
        // provides.
        type = getArguments().getString("type");
        Repair repair = getArguments().getParcelable("repair");
        List<RepairLabour> labourList = repair.getRepairlabours();
        List<RepairPart> partList = repair.getRepairparts();
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Only one list feeds the chart: parts for "fittings", labour for "project". Any other
        // type, or a null or empty list, leaves entries empty.
        if ("fittings".equals(type) && partList != null && partList.size() > 0) {
            collectPartEntries(partList, entries);
        } else if ("project".equals(type) && labourList != null && labourList.size() > 0) {
            collectLabourEntries(labourList, entries);
        }
        // Without entries the chart is never configured or given data.
        if (entries.size() > 0) {
            configureChart();
            PieData data = createChartData(entries);
            showChart(data);
        }

        // Everything except "project" gets the part adapter, so an unknown type still lists parts
        // even though it draws no chart.
        if ("project".equals(type)) {
            adapter = new RepairLabourAdapter(mContext);
        } else {
            adapter = new RepairPartAdapter(mContext);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Header and rows are attached only when the list matching the type has items, so an empty
        // list shows neither.
        View headerView = createTableHeader();
        if ("project".equals(type)) {
            if (labourList != null && labourList.size() > 0) {
                adapter.addHeaderView(headerView);
                adapter.setData(labourList);
            }

        } else {
            if (partList != null && partList.size() > 0) {
                adapter.addHeaderView(headerView);
                adapter.setData(partList);
            }
        }
    }

    /**
     * Counts parts per deal-type code and appends one slice per code that has a name in typeNames.
     * Example: codes 40031002, 40031002, 40031003 give a slice of value 2 named for 40031002 and a
     * slice of value 1 named for 40031003. Parts with an empty code, and codes without a name, are
     * dropped. Slice order follows HashMap iteration, so it is not fixed.
     */
    public final void collectPartEntries(List<RepairPart> partList, ArrayList<PieEntry> entries) {
        Map<String, List<RepairPart>> dataMap2 = new HashMap<>();
        for (int i = 0; i < partList.size(); i++) {
            RepairPart item = partList.get(i);
            if (!TextUtils.isEmpty(item.getDealtype())) {
                List<RepairPart> list = dataMap2.get(item.getDealtype());
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(item);
                dataMap2.put(item.getDealtype(), list);
            }
        }
        for (Map.Entry<String, List<RepairPart>> item : dataMap2.entrySet()
        ) {
            String name = RepairTypeConfig.typeNames.get(item.getKey());
            if (!TextUtils.isEmpty(name)) {
                entries.add(new PieEntry(item.getValue().size(), name, null));
            }

        }
    }

    /**
     * Same grouping as collectPartEntries, applied to labour items: one slice per named code,
     * valued by item count.
     */
    public final void collectLabourEntries(List<RepairLabour> labourList, ArrayList<PieEntry> entries) {
        Map<String, List<RepairLabour>> dataMap = new HashMap<>();
        for (int i = 0; i < labourList.size(); i++) {
            RepairLabour item = labourList.get(i);
            if (!TextUtils.isEmpty(item.getDealtype())) {
                List<RepairLabour> list = dataMap.get(item.getDealtype());
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(item);
                dataMap.put(item.getDealtype(), list);
            }
        }
        for (Map.Entry<String, List<RepairLabour>> item : dataMap.entrySet()) {
            String name = RepairTypeConfig.typeNames.get(item.getKey());
            if (!TextUtils.isEmpty(name)) {
                entries.add(new PieEntry(item.getValue().size(), name, null));
            }
        }
    }

    /**
     * Draws a donut whose hole spans 61% of the radius, with no description, no centre text and no
     * labels on the slices. The transparent circle has the same radius as the hole and alpha 0, so
     * no ring shows around the hole.
     */
    public final void configureChart() {
        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 10);
        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(mContext.getResources().getColor(R.color.chart_color));
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(0);
        chart.setHoleRadius(61f);
        chart.setTransparentCircleRadius(61f);
        chart.setDrawCenterText(false);
        chart.setRotationAngle(0);
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);
        chart.setDrawEntryLabels(false);
    }

    @NonNull
    public final PieData createChartData(ArrayList<PieEntry> entries) {
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawValues(false);
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(0);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(0);
        ArrayList<Integer> colors = new ArrayList<>();
        // Colours are looked up by slice label, which is a name from typeNames. Each of the six
        // names there has a typeColors entry, so every slice gets a colour, in the same order as
        // the entries.
        for (PieEntry item : entries
        ) {
            colors.add(RepairTypeConfig.typeColors.get(item.getLabel()));
        }
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11);
        data.setValueTextColor(Color.WHITE);
        return data;
    }

    /**
     * Sets the data, clears any highlight, redraws and runs a 1400 ms vertical ease-in-out
     * animation. It then places the legend vertically at the right edge, outside the chart area,
     * with white text and line-shaped keys.
     */
    public final void showChart(PieData data) {
        chart.setData(data);
        chart.highlightValues(null);
        chart.invalidate();
        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(10f);
        legend.setYOffset(0);
        legend.setTextColor(Color.WHITE);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormSize(10f);
        legend.setFormToTextSpace(20f);
        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);
    }

    @NonNull
    public final View createTableHeader() {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.repair_chart_item, null);
        TextView col1View = headerView.findViewById(R.id.col1);
        TextView col2View = headerView.findViewById(R.id.col2);
        TextView col3View = headerView.findViewById(R.id.col3);
        if ("fittings".equals(type)) {
            col1View.setText("配件名称");
            col2View.setText("处理方式");
            col3View.setText("数量");
            col3View.setVisibility(View.VISIBLE);
        }
        return headerView;
    }
}
