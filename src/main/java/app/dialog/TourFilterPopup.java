/*
 * Full-screen filter popup that shows tour tags and sort options in two grids. It keeps the
 * caller's tag and sort lists and works by setting the checked flag on their items. Reset unchecks
 * every tag. Confirm joins the checked tag ids and names into comma lists, takes the sort id,
 * passes all three to the search listener and then dismisses. resetSort makes the first sort
 * option the only checked one, but no button here calls it.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalvodex.acuraapisdk.entity.TourInfoTag;
import com.zalvodex.acuraapisdk.entity.TourSortWay;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.TourSortAdapter;
import com.zalvodex.acuramanager.adapter.TourTagAdapter;

import java.util.List;

public class TourFilterPopup extends PopupWindow implements View.OnClickListener {
    public final TextView resetView;
    public final GridView tagGrid;
    public final Button confirmButton;
    public View contentView;
    public Activity activity;
    public TourTagAdapter tagAdapter;
    public OnSearchListener searchListener;
    public TextView closeView;
    public List<TourInfoTag> tagList;

    public TourFilterPopup(Activity context, List<TourInfoTag> tagList, List<TourSortWay> sortList) {
        this.activity = context;
        this.tagList = tagList;
        this.sortList = sortList;
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_tour_filter,null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        update();

        resetView = contentView.findViewById(R.id.reset2);
        tagGrid = contentView.findViewById(R.id.taglis);
        confirmButton = contentView.findViewById(R.id.confirm);
        closeView = contentView.findViewById(R.id.finish);
        sortGrid = contentView.findViewById(R.id.sortlist);

        tagAdapter = new TourTagAdapter(this.activity);
        tagGrid.setAdapter(tagAdapter);
        tagAdapter.setData(tagList);
        sortAdapter = new TourSortAdapter(this.activity);
        sortGrid.setAdapter(sortAdapter);
        sortAdapter.setData(sortList);

        resetView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    public void resetTags(){
        for (TourInfoTag tag : tagList){
            tag.setChecked(false);
        }
        if (tagAdapter!=null){
            // The adapter's checked count is set to zero along with the flags, so it matches the
            // now unchecked list.
            tagAdapter.setCheckedCount(0);
            tagAdapter.notifyDataSetChanged();
        }
    }

    public final void confirmFilter() {
        if (searchListener!=null){
            StringBuilder sb = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            // orderId stays 2 when no sort item is checked; if several are checked, the last one
            // in list order wins.
            int orderId = 2;
            for (TourInfoTag tag : tagList){
                if (tag.isChecked()){
                    // Each checked tag adds its id and name followed by a comma, so tags 3 and 7
                    // named A and B give "3,7," and "A,B,".
                    sb.append(tag.getTagId());
                    sb2.append(tag.getTagName());
                    sb.append(",");
                    sb2.append(",");
                }
            }
            for (TourSortWay way : sortList){
                if (way.isChecked()){
                    orderId = way.getTagId();
                }
            }
            // Only the names lose their trailing comma, so the ids stay as "3,7," while the names
            // become "A,B". With no tag checked, the names fall back to the unlimited label and
            // the id string stays empty.
            String names = TextUtils.isEmpty(sb2.toString())? activity.getString(R.string.lab_tour_tag_unlimited) : sb2.toString().substring(0,sb2.toString().length()-1);
            searchListener.onSearch(sb.toString(),names,orderId);
        }
        // Dismissal happens even when no listener is set, so confirm always closes the popup.
        dismiss();
    }
    public List<TourSortWay> sortList;
    public TourSortAdapter sortAdapter;
    public GridView sortGrid;
    public void resetSort(){
        for (TourSortWay way : sortList){
            way.setChecked(false);
        }
        // sortList must hold at least one entry, because the first one is checked as the default.
        sortList.get(0).setChecked(true);
        if (tagAdapter!=null) sortAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.finish:
                dismiss();
                break;
            case R.id.reset2:
                // Reset clears only the tags; the chosen sort is kept.
                resetTags();
                break;
            case R.id.confirm:
                confirmFilter();
                break;
        }
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.searchListener = listener;
    }
    public interface OnSearchListener{
        void onSearch(String tags,String names,int orderId);
    }
}
