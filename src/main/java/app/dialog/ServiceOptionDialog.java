/*
 * Lets the user pick one or more maintenance types in a bottom sheet of tags. Each tag is a
 * CheckBox from item_tag, labelled from MaintainTypeHelper.typeNames. The caller's set of indexes
 * is preselected. TagFlowLayout limits the choices using MaintainTypeHelper.typeIndexes.
 * Confirming with at least one tag selected passes the selected indexes to SelectListener and
 * closes the sheet. Confirming with no selection shows a toast and keeps the sheet open.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.flowlayout.FlowLayout;
import com.zalvodex.acuramanager.widget.flowlayout.TagFlowLayout;

import app.util.ToastUtils;
import app.dialog.tag.TagAdapter;
import app.util.DensityUtils;
import app.util.MaintainTypeHelper;

import java.util.Set;

public class ServiceOptionDialog extends Dialog implements View.OnClickListener {
    private View rootView;
    private Activity activity;

    private TagFlowLayout tagLayout;
    private TagAdapter<String> adapter;
    private SelectListener listener;

    /**
     * selectedList holds tag positions, matching the order of typeNames.
     */
    public ServiceOptionDialog(@NonNull Activity activity, Set<Integer> selectedList) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_service_option, null);
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        // The title view is registered, but onClick has no case for it, so tapping it does
        // nothing.
        rootView.findViewById(R.id.titleView).setOnClickListener(this);
        rootView.findViewById(R.id.btn_confirm).setOnClickListener(this);
        tagLayout = rootView.findViewById(R.id.tagLayout);

        // The mutex rule is set before the adapter and its preselection are attached.
        tagLayout.setMutexIndexArray(MaintainTypeHelper.typeIndexes);
        setContentView(rootView);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // The 200 dp height is converted to pixels for this activity.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(activity, 200));
        window.setGravity(Gravity.BOTTOM);

        adapter = new TagAdapter<String>(MaintainTypeHelper.typeNames) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false, so TagFlowLayout adds the view itself.
                CheckBox checkBox = (CheckBox) LayoutInflater.from(activity).inflate(R.layout.item_tag, tagLayout, false);
                checkBox.setText(s);
                return checkBox;
            }
        };
        adapter.setSelectedList(selectedList);
        tagLayout.setAdapter(adapter);
    }

    public void setSelectListener(SelectListener selectListener) {
        this.listener = selectListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                cancel();
                break;
            case R.id.btn_confirm:
                Set<Integer> selectList = tagLayout.getSelectedList();
                // A null or empty selection stops here, leaving the sheet open after the toast.
                if (selectList == null || selectList.size() == 0) {
                    ToastUtils.show(getContext(), "请选择预约类型");
                    break;
                }
                // listener is used without a null check, so setSelectListener must be called
                // before the user can confirm.
                listener.onSelected(selectList);
                cancel();
                break;
        }
    }

    public interface SelectListener {
        void onSelected(Set<Integer> selectList);
    }
}
