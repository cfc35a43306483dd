/*
 * Shows a full-width sheet at the bottom of the screen that lists dealer phone numbers in a
 * vertical RecyclerView and reports which one is tapped. The constructor wires the adapter and the
 * cancel button once. setPhones replaces the adapter contents and keeps the same list in phones,
 * so a tapped row position can be mapped back to its DealerPhone for the listener.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.acuraapisdk.entity.DealerPhone;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.DealerPhoneNumListAdapter;

import app.ui.adapter.base.BaseRecyclerAdapter;

import java.util.List;

public class DealerPhoneDialog extends Dialog implements View.OnClickListener {
    public View contentView;
    public Activity activity;
    public OnDealerPhoneClickListener phoneClickListener;
    public List<DealerPhone> phones;
    public DealerPhoneNumListAdapter phoneAdapter;
    public RecyclerView phoneRecyclerView;

    public DealerPhoneDialog(Activity activity) {
        super(activity,R.style.MyDialog);
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_dealer_repair_phone_num,null);
        phoneRecyclerView = contentView.findViewById(R.id.phones);
        phoneRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity, RecyclerView.VERTICAL ,false));
        contentView.findViewById(R.id.cancel).setOnClickListener(this);
        phoneAdapter = new DealerPhoneNumListAdapter(this.activity);
        phoneRecyclerView.setAdapter(phoneAdapter);
        phoneAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position indexes the list last passed to setPhones, the same list the adapter
                // was filled from, so both setPhones and setOnPhoneClickListener must have been
                // called before any row is tapped.
                phoneClickListener.onPhoneSelected(phones.get(position));
            }
        });
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Layout and gravity are applied to the window after setContentView, so the sheet spans
        // the screen width, sizes to its content and sits at the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }
    public void setPhones(List<DealerPhone> phones){
        this.phones = phones;
        // Clearing first makes each call a full replacement of the shown rows rather than an
        // append.
        phoneAdapter.clear();
        phoneAdapter.addData(this.phones);
    }
    public void setOnPhoneClickListener(OnDealerPhoneClickListener listener){
        this.phoneClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel:
                cancel();
                break;
        }
    }

    /**
     * 回调接口
     */
    public interface OnDealerPhoneClickListener{
        void onPhoneSelected(DealerPhone phone);
    }
}
