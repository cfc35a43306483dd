/*
 * Shows a full-screen, focusable popup that is dismissed by tapping dismissLayout or by touching
 * outside it. The content area's top margin can be moved with setContentTopMargin. Its onClick
 * override has no cases.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zalvodex.acuramanager.R;

/**
 * Description:popup window
 */
public class ContentPopupWindow extends PopupWindow implements View.OnClickListener {
    private final View rootView;
    private LinearLayout dismissLayout;
    private final RelativeLayout contentLayout;

    public ContentPopupWindow(Activity activity) {
        // The popup takes its size from the MATCH_PARENT width and height set next, not from the
        // inflated root.
        rootView = LayoutInflater.from(activity).inflate(R.layout.pop_content, null);
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();

        dismissLayout = (LinearLayout) rootView.findViewById(R.id.dismissLayout);
        contentLayout = rootView.findViewById(R.id.contentLayout);
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces contentLayout's params with full-width, wrap-height ones whose only margin is the
     * top. The value is in pixels, so top = 120 starts the content 120 px below the popup's top.
     */
    public void setContentTopMargin(int top) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, top, 0, 0);
        contentLayout.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
