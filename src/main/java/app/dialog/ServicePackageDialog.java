/*
 * Shows a service package's name and amount in the same bottom-sheet layout as the payment dialog.
 * Both pay buttons stay as the layout sets them, since no visibility is changed here. A pay button
 * reports 1 or 2 through PackagePayListener and then closes the sheet. The close button, the back
 * key and an outside touch only close it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvodex.acuraapisdk.entity.ServicePackage;
import com.zalvodex.acuramanager.R;

/**
 * Description:choose pay way
 */
public class ServicePackageDialog extends Dialog implements View.OnClickListener {
    private final TextView firstPayButton;
    private final TextView secondPayButton;
    private final TextView nameView;
    private final TextView amountView;
    private final ImageView closeButton;
    private View rootView;
    private PackagePayListener payListener;

    public ServicePackageDialog(Context context, ServicePackage servicePackage) {
        super(context, R.style.ActionSheetDialogStyle);
        // Reuses dialog_payment, so the ids below are that layout's, and nameView sits in the view
        // with id money.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_payment, null);
        closeButton = rootView.findViewById(R.id.btn_close);
        nameView = rootView.findViewById(R.id.money);
        amountView = rootView.findViewById(R.id.mLibraycontent);
        secondPayButton = rootView.findViewById(R.id.alipayBtn);
        firstPayButton = rootView.findViewById(R.id.wxpayBtn);

        // The additions text is placed directly before the name with no separator; for example,
        // additions "A" and name "B" show as AB.
        nameView.setText(servicePackage.getAdditions() + servicePackage.getName());
        // The amount comes from getAmount2 and is shown with a ¥ prefix.
        amountView.setText("¥" + servicePackage.getAmount2());
        closeButton.setOnClickListener(this);
        secondPayButton.setOnClickListener(this);
        firstPayButton.setOnClickListener(this);
        setContentView(rootView);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                //关闭弹框
                cancel();
                break;
            case R.id.wxpayBtn:
                // wxpayBtn reports 1 and alipayBtn reports 2; with no listener set, the click only
                // closes the sheet.
                if (payListener != null) {
                    payListener.onPay(1);
                }
                cancel();
                break;
            case R.id.alipayBtn:
                if (payListener != null) {
                    payListener.onPay(2);
                }
                cancel();
                break;
        }
    }

    public interface PackagePayListener {
        void onPay(int payway);
    }

    /**
     * Replaces any earlier listener; it is read only when a pay button is tapped.
     */
    public void setOnPayListener(PackagePayListener pl) {
        payListener = pl;
    }

}
