/*
 * Shows an order's subject and amount in a bottom sheet with up to two pay buttons, chosen by the
 * order's paytype. A pay button calls PayListener.onPay with 1 or 2 and then closes the sheet. The
 * close button's effect depends on the order's cancelType, read once in the constructor. With
 * cancelType "1", closing also calls CloseListener.onClose. The back key and an outside touch
 * cancel without calling either listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvodex.acuraapisdk.entity.H5Order;
import com.zalvodex.acuramanager.R;

/**
 * Description:choose pay way
 */
public class PaymentDialog extends Dialog implements View.OnClickListener {
    private final TextView firstPayButton;
    private final TextView secondPayButton;
    private View rootView;
    private final TextView subjectView;
    private final TextView amountView;
    private final ImageView closeButton;
    private PayListener payListener;
    private CloseListener closeListener;
    /**
     * Copied from the order at construction, so later changes to the order do not affect the close
     * button.
     */
    private final String cancelType;
    private H5Order order;

    /**
     * order must be non-null, since its fields are read immediately.
     */
    public PaymentDialog(Context context, H5Order order) {
        super(context, R.style.ActionSheetDialogStyle);
        this.order = order;
        cancelType = order.getCancelType();
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_payment, null);
        closeButton = rootView.findViewById(R.id.btn_close);
        subjectView = rootView.findViewById(R.id.money);
        amountView = rootView.findViewById(R.id.mLibraycontent);
        secondPayButton = rootView.findViewById(R.id.alipayBtn);
        firstPayButton = rootView.findViewById(R.id.wxpayBtn);

        subjectView.setText(order.getSubject());
        // The amount is shown as given, with a ¥ prefix; for example, a total of 99.00 is shown as
        // ¥99.00.
        amountView.setText("¥" + order.getTotal_amount());
        closeButton.setOnClickListener(this);
        secondPayButton.setOnClickListener(this);
        firstPayButton.setOnClickListener(this);
        setContentView(rootView);
        // Paytypes 0, 1 and any unlisted value all show only wxpayBtn; 2 hides both pay buttons,
        // leaving only the close button.
        switch (order.getPaytype()) {
            case 0:
                secondPayButton.setVisibility(View.GONE);
                firstPayButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                firstPayButton.setVisibility(View.VISIBLE);
                secondPayButton.setVisibility(View.GONE);
                break;
            case 2:
                secondPayButton.setVisibility(View.GONE);
                firstPayButton.setVisibility(View.GONE);
                break;
            default:
                secondPayButton.setVisibility(View.GONE);
                firstPayButton.setVisibility(View.VISIBLE);
                break;
        }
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
                // A null or empty cancelType, "0" or any other value only cancels; just "1" also
                // calls onClose.
                if (TextUtils.isEmpty(cancelType)) {
                    cancel();
                } else {
                    switch (cancelType) {
                        case "0":
                            cancel();
                            break;
                        case "1":
                            cancel();
                            // onClose runs after cancel(), and closeListener is used without a
                            // null check, so setOnClickCloseListener must be called before showing
                            // an order whose cancelType is "1".
                            closeListener.onClose();
                            break;
                        default:
                            cancel();
                            break;
                    }
                }
                break;
            case R.id.wxpayBtn:
                if (payListener != null) {
                    // wxpayBtn reports 1 and alipayBtn reports 2; the sheet closes whether or not
                    // a listener is set.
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

    public interface CloseListener {
        void onClose();
    }

    public interface PayListener {
        void onPay(int payType);
    }

    public void setOnClickCloseListener(CloseListener pl) {
        closeListener = pl;
    }

    public void setOnPayListener(PayListener pl) {
        payListener = pl;
    }


}
