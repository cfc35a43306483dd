/*
 * Full-screen popup with three rescue options and a close button, all handled by one click method.
 * Close records an analytics event and dismisses the popup. Each rescue option is refused with a
 * toast while ResourcesBeans.isTourist is set; otherwise it records its own analytics event and
 * passes a fixed rescue id string to the listener. Choosing an option does not dismiss the popup,
 * so closing it afterwards is up to the listener.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.ToastUtils;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.ResourcesBeans;

public class SosPopupWindow extends PopupWindow implements View.OnClickListener {
    public final View contentView;
    public final TextView closeView;
    public final TextView roadRescueView;
    public final TextView emergencyView;
    public final TextView onlineRescueView;
    public OnSosSelectListener sosListener;
    public Activity activity;

    public SosPopupWindow(Activity context) {
        this.activity =context;
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_road_tour,null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        update();
        closeView = contentView.findViewById(R.id.close);
        roadRescueView = contentView.findViewById(R.id.road_rescue);
        emergencyView = contentView.findViewById(R.id.emergency_rescue);
        onlineRescueView = contentView.findViewById(R.id.online_rescue);
        closeView.setOnClickListener(this);
        roadRescueView.setOnClickListener(this);
        emergencyView.setOnClickListener(this);
        onlineRescueView.setOnClickListener(this);
    }
    /**
     * Returns this so the listener can be set in a chain right after construction. Without a
     * listener, the rescue options only log analytics.
     */
    public SosPopupWindow setOnSosListener(OnSosSelectListener sosListener) {
        this.sosListener = sosListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close:
                // The isShowing guard means the close event is logged only when the popup is
                // actually being dismissed.
                if(isShowing()){
                    MobclickAgent.onEvent(activity,"click_close_sos");
                    dismiss();
                }
                break;
            case R.id.road_rescue:
                // return rather than break leaves onClick at once, so for tourist users both the
                // analytics event and the listener call are skipped.
                if (ResourcesBeans.isTourist){
                    ToastUtils.show(activity,activity.getString(R.string.tourist_disable_hint));
                    return;
                }
                MobclickAgent.onEvent(activity,"click_way_sos");
                // Depending on the option, the listener receives roadrescue, roadrescueonline or
                // emergencyrescue.
                if (sosListener!=null) sosListener.onSosSelected("roadrescue");
                break;
            case R.id.online_rescue:
                if (ResourcesBeans.isTourist){
                    ToastUtils.show(activity,activity.getString(R.string.tourist_disable_hint));
                    return;
                }
                MobclickAgent.onEvent(activity,"click_online_sos");
                if (sosListener!=null) sosListener.onSosSelected("roadrescueonline");
                break;
            case R.id.emergency_rescue:
                if (ResourcesBeans.isTourist){
                    ToastUtils.show(activity,activity.getString(R.string.tourist_disable_hint));
                    return;
                }
                MobclickAgent.onEvent(activity,"click_emergency_sos");
                if (sosListener!=null) sosListener.onSosSelected("emergencyrescue");
                break;
        }
    }

    public interface OnSosSelectListener{
        void onSosSelected(String rescue_id);
    }
}
