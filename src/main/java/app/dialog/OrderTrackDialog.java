/*
 * Lists the track records of a maintenance order in a bottom sheet, using a vertical RecyclerView
 * fed by MaintainOrderTrackListAdapter. The adapter is created empty in the constructor. setTracks
 * replaces its contents, so it can be called before or after the sheet is shown. The cancel view,
 * the back key and an outside touch close it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.acuraapisdk.entity.MaintainOrderTrack;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.MaintainOrderTrackListAdapter;

import java.util.List;

public class OrderTrackDialog extends Dialog implements View.OnClickListener {
    private RecyclerView recyclerView;
    private View rootView;
    private MaintainOrderTrackListAdapter adapter;
    private Activity activity;
    /**
     * Holds the list last passed to setTracks.
     */
    private List<MaintainOrderTrack> tracks;

    public OrderTrackDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_track_list, null);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // Built with the stored activity, and the list scrolls vertically inside the sheet.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        View closeView = rootView.findViewById(R.id.tv_cancel);
        closeView.setOnClickListener(this);
        adapter = new MaintainOrderTrackListAdapter(this.activity);
        recyclerView.setAdapter(adapter);
        setContentView(rootView);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // The height wraps the content, so the sheet grows with the number of rows the adapter
        // lays out.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Only the tv_cancel view is registered, so the default branch has no effect.
                cancel();
                break;
            default:
                break;
        }
    }

    /**
     * 设置跟踪记录，清空后重新填充列表
     *
     * @param tracks
     */
    public void setTracks(List<MaintainOrderTrack> tracks) {
        this.tracks = tracks;
        // Clearing first means repeated calls replace the rows instead of adding to them.
        adapter.clear();
        adapter.addData(tracks);
    }
}
