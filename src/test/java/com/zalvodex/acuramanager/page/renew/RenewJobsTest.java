/*
 * Runs the owner's renewal, renewal order, invoice and web page payment flows, and the intention
 * buyer's deposit orders, through Robolectric against a server started per test, with service
 * worker control shadowed. Payment outcomes come from PayTask and WXAPIFactory, set by static
 * calls before a tap and reset in tearDown. A paid state appears only after channelConfirms tells
 * the server about the order. Success tests therefore wait until the app starts its next screen,
 * confirm, and only then let that screen run, while tests that skip the confirmation show the
 * order staying unpaid. renewState, serverOrder and depositPayState read the server through the
 * app's ApiClient with whatever session it holds.
 */
package com.zalvodex.acuramanager.page.renew;

import static com.zalvodex.acuramanager.AppTestSupport.await;
import static com.zalvodex.acuramanager.AppTestSupport.channelConfirms;
import static com.zalvodex.acuramanager.AppTestSupport.click;
import static com.zalvodex.acuramanager.AppTestSupport.lastToast;
import static com.zalvodex.acuramanager.AppTestSupport.launch;
import static com.zalvodex.acuramanager.AppTestSupport.loginAs;
import static com.zalvodex.acuramanager.AppTestSupport.next;
import static com.zalvodex.acuramanager.AppTestSupport.openLink;
import static com.zalvodex.acuramanager.AppTestSupport.pageLink;
import static com.zalvodex.acuramanager.AppTestSupport.pageSends;
import static com.zalvodex.acuramanager.AppTestSupport.returnTo;
import static com.zalvodex.acuramanager.AppTestSupport.row;
import static com.zalvodex.acuramanager.AppTestSupport.settle;
import static com.zalvodex.acuramanager.AppTestSupport.startServer;
import static com.zalvodex.acuramanager.AppTestSupport.tap;
import static com.zalvodex.acuramanager.AppTestSupport.text;
import static com.zalvodex.acuramanager.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvodex.acuraapisdk.dto.Response.RenewOrderListResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewResultResponse;
import com.zalvodex.acuraapisdk.entity.RenewChargeOrder;
import com.zalvodex.acuraapisdk.networklib.http.ResponseThrowable;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.ShadowServiceWorkerController;
import com.zalvodex.acuramanager.page.common.CommonServiceActivity;
import com.zalvodex.acuramanager.page.common.GuideActivity;
import com.zalvodex.acuramanager.page.common.LinkServiceActivity;
import com.zalvodex.acuramanager.page.common.LoginActivity;
import com.zalvodex.acuramanager.page.common.MainActivity;
import com.zalvodex.acuramanager.page.common.SplashActivity;
import com.zalvodex.acuramanager.page.home.WebAppActivity;
import com.zalvodex.acuramanager.page.intentionuser.ElecSignLinkActivity;
import com.zalvodex.acuramanager.page.intentionuser.IntentionElectronicReceiptActivity;
import com.zalvodex.acuramanager.page.intentionuser.IntentionOrderActivity;
import com.zalvodex.acuramanager.page.intentionuser.IntentionUserInfoActivity;
import com.zalvodex.acuramanager.page.user.CouponResultActivity;
import com.zalvodex.acuramanager.page.user.OrderActivity;
import com.zalvodex.acuramanager.page.user.UserFragment;
import com.zalvodex.acuramanager.wxapi.WXPayEntryActivity;
import com.zalvodex.acuramanager.widget.MyX5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.api.ApiClient;
import app.util.ClickGuard;
import stubserver.StubServer;

/** Issue 10: link-service renewal, renewal orders and payment, H5 pay, the intention buyer; from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceWorkerController.class)
public class RenewJobsTest {
    /**
     * Owner account; its vehicle is VIN, which the renewal queries pass alongside each order
     * number.
     */
    private static final String OWNER = "13800000001";
    private static final String VIN = "LSTUB000000000001";
    /**
     * Intention buyer account; logging in with it leads to the deposit order list instead of the
     * home screen.
     */
    private static final String BUYER = "13800000004";
    private StubServer server;
    /**
     * Set by userCentre; payAgainForARenewalOrder later pauses and resumes it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        // Pending work runs before anything is reset or stopped.
        settle();
        // Both outcomes are set through static calls, so a value one test sets would reach the
        // next; these are the values under which the cancel cases here expect an unpaid order.
        PayTask.setResultStatus("6001");
        WXAPIFactory.setPayResult(-2);
        server.stop();
    }

    // ---- owner: link-service renewal, renewal orders, invoices ----

    private UserFragment userCentre() {
        loginAs(server, OWNER, false);
        main = next(MainActivity.class);
        // Opening the me tab makes main.userFragment the fragment returned.
        click(main, R.id.tab_me);
        return main.userFragment;
    }

    /** "My orders" in the user centre, then the renewal orders tab, loaded. */
    private OrderListFragment renewalOrders() {
        UserFragment user = userCentre();
        // Zeroed right before a direct item click that follows the login taps, as is also done
        // before the agreement link click.
        ClickGuard.lastClickTime = 0;
        // next() asserts that grid position 1 opens OrderActivity.
        user.mGridView.performItemClick(null, 1, 1);
        OrderActivity orders = next(OrderActivity.class);
        orders.mTabLayout.getTabAt(2).select();
        // Idling the main looper lets the tab selection attach its fragment before
        // fragments.get(2) is read.
        shadowOf(Looper.getMainLooper()).idle();
        OrderListFragment list = (OrderListFragment) orders.fragments.get(2);
        // Five orders: row 0 unpaid, row 1 unpaid for WeChat, row 2 already invoiced, row 3 one
        // that opens no detail, row 4 paid without an invoice.
        waitFor(() -> list.adapter.getItemCount() == 5);
        assertEquals(5, list.adapter.getItemCount());
        return list;
    }

    /**
     * Waits until the app starts its next screen (WeChat's answer, or the result after Alipay) without
     * bringing it up, so the channel's confirmation can reach the server first.
     */
    private static void waitForNextScreen() {
        // peek rather than get leaves the started intent queued, so next() still finds it after
        // channelConfirms.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** The server's state of a renewal order, read with the owner's session. */
    private static RenewResultResponse.DataBean renewState(String outTradeNo) {
        // Queried by order number and VIN with the session ApiClient holds, which is the owner's
        // after login.
        Object answer = await(ApiClient.getInstance().renewService(RuntimeEnvironment.getApplication()).getRenewResult(outTradeNo, VIN));
        // Its payState reads 0 for unpaid and 1 for paid in the assertions here.
        return ((RenewResultResponse) answer).getData();
    }

    private static RenewChargeOrder serverOrder(String outTradeNo) {
        Object answer = await(ApiClient.getInstance().renewService(RuntimeEnvironment.getApplication()).listRenewOrders(1, 20, VIN));
        // Searches the list returned for (1, 20, VIN); null when the number is not in it.
        for (RenewChargeOrder order : ((RenewOrderListResponse) answer).getData().getRenewChargeOrderList()) {
            if (outTradeNo.equals(order.getOutTradeNo())) {
                return order;
            }
        }
        return null;
    }

    @Test
    public void renewLinkServiceFromTheUserCentre() {
        UserFragment user = userCentre();
        // linkService loads asynchronously, and the date check below reads from it.
        waitFor(() -> user.linkService != null);
        tap(user.mIvButlerService);
        RenewActivity renew = next(RenewActivity.class);
        waitFor(() -> renew.listAdapter.getCount() == 2);
        assertEquals(2, renew.listAdapter.getCount());
        assertTrue(renew.mTvVin.getText().toString().endsWith(VIN));
        assertEquals("到期时间：" + user.linkService.getEndDate(), renew.mTvDate.getText().toString());

        // The notice's first link opens the link service agreement.
        ClickableSpan[] links = ((Spanned) renew.mTvService.getText()).getSpans(0, renew.mTvService.length(), ClickableSpan.class);
        ClickGuard.lastClickTime = 0;
        links[0].onClick(renew.mTvService);
        LinkServiceActivity agreement = next(LinkServiceActivity.class);
        waitFor(() -> agreement.mWebView.getUrl() != null);
        assertEquals("https://example.com/stub/link-service-agreement.html", agreement.mWebView.getUrl());

        // Paying is a call to the service line, once the notice is accepted.
        click(renew, R.id.btn_pay);
        // With the box unticked, the first pay click only toasts.
        assertEquals(renew.getString(R.string.agree_notice), lastToast());
        renew.mCbService.setChecked(true);
        click(renew, R.id.btn_pay);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        // The dialog's OK starts a dial intent to the service line, not a payment.
        Intent dial = shadowOf(renew).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void payAgainForARenewalOrder() throws Exception {
        OrderListFragment list = renewalOrders();
        RecyclerView rows = list.recyclerView;
        assertEquals("RN202409020004", list.adapter.getItem(0).getOutTradeNo());
        assertEquals(list.getString(R.string.str_no_pay), text(row(rows, 0), R.id.tv_pay_status));

        // Set before the tap; under this status the app treats the cashier as having paid.
        PayTask.setResultStatus("9000");
        tap(row(rows, 0).findViewById(R.id.btn_pay));
        waitForNextScreen();
        // The confirmation is sent only once the next screen is queued, so the result screen's
        // query meets a server that already has it.
        channelConfirms(server, "RN202409020004");
        RenewResultActivity result = next(RenewResultActivity.class);
        waitFor(() -> result.mLlResult.getVisibility() == View.VISIBLE);
        // The end date is read from the server rather than assumed, then used to build both
        // expected texts.
        String endDate = renewState("RN202409020004").getRenewalEndDate();
        assertEquals(1, renewState("RN202409020004").getPayState());
        assertEquals(result.getString(R.string.validity_time, result.serviceName, endDate), result.mTvValidityTime.getText().toString());
        // The list row changes to paid in place.
        assertEquals(list.getString(R.string.str_has_pay), text(row(rows, 0), R.id.tv_pay_status));

        // Back on the user centre: it pauses and resumes, and shows the new end date.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        String shown = main.getString(R.string.renew_validity_time, endDate);
        waitFor(() -> shown.contentEquals(main.userFragment.mTvLink.getText()));
        assertEquals(shown, main.userFragment.mTvLink.getText().toString());
    }

    @Test
    public void aRenewalOrderIsPaidOnlyOnceTheServerHasTheChannelsConfirmation() {
        OrderListFragment list = renewalOrders();
        RecyclerView rows = list.recyclerView;

        // Cancelled in the cashier: a toast, and the order stays unpaid.
        tap(row(rows, 0).findViewById(R.id.btn_pay));
        // Under the status tearDown restores, the cashier returns a cancel and the app shows this
        // toast.
        String cancelled = list.getString(R.string.order_payment_cancel_error_1);
        waitFor(() -> cancelled.equals(lastToast()));
        assertEquals(cancelled, lastToast());
        assertEquals(0, renewState("RN202409020004").getPayState());

        // A failed WeChat payment (the second order) says so.
        WXAPIFactory.setPayResult(-1);
        tap(row(rows, 1).findViewById(R.id.btn_pay));
        next(WXPayEntryActivity.class);
        assertEquals(list.getString(R.string.pay_error_request_data_failed), lastToast());

        // The cashier says paid but the server never heard from the channel: the result shows the error.
        PayTask.setResultStatus("9000");
        // No channelConfirms this time, so the server still reports payState 0 and the result
        // screen shows its error panel.
        tap(row(rows, 0).findViewById(R.id.btn_pay));
        RenewResultActivity result = next(RenewResultActivity.class);
        waitFor(() -> result.mRlPayError.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, result.mRlPayError.getVisibility());
        assertEquals(0, renewState("RN202409020004").getPayState());

        // Unpaid and cancelled orders open no detail.
        row(rows, 3).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void invoiceForAPaidRenewalOrder() {
        OrderListFragment list = renewalOrders();
        OrderActivity orders = (OrderActivity) list.getActivity();
        // Row 4 is the paid order with no invoice yet.
        tap(row(list.recyclerView, 4));
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        assertEquals("RN202401050001", detail.order.getOutTradeNo());
        assertEquals(detail.getString(R.string.str_has_pay), detail.mTvStatus.getText().toString());
        click(detail, R.id.tv_invoice);
        InvoiceFragment form = detail.invoiceFragment;
        // The personal type needs only name, phone and e-mail.
        form.mView.findViewById(R.id.mRbPersonal).performClick();

        enter(detail, form.mTvName, "王明");
        enter(detail, form.mTvPhone, "13800000001");
        enter(detail, form.mTvEmail, "wangming@example.com");
        form.mBtnSubmit.performClick();
        // The submit button goes away once the server accepts; the form is then read only and the
        // detail hides its invoice entry.
        waitFor(() -> form.mBtnSubmit.getVisibility() == View.GONE);
        assertEquals("王明", form.mTvInvoiceTitle.getText().toString());
        assertEquals(View.GONE, detail.mTvInvoice.getVisibility());
        // Checked against the server's order list, not just the screen.
        assertEquals("王明", serverOrder("RN202401050001").getInvoice().getTitleText());

        // Back on the list, the order holds its invoice.
        detail.finish();
        returnTo(orders, detail);
        // After returning, the list's item 4 holds the invoice, so the list reloaded it.
        assertEquals("王明", list.adapter.getItem(4).getInvoice().getTitleText());
    }

    /** Taps a form field, types value on the input screen and confirms it. */
    private static InvoiceInputActivity enter(OrderDetailActivity detail, View field, String value) {
        // Each field opens InvoiceInputActivity; the title bar's right view confirms the value.
        field.performClick();
        InvoiceInputActivity input = next(InvoiceInputActivity.class);
        input.mEtInput.setText(value);
        input.mTitleBar.rightView.performClick();
        // A rejected value keeps the input screen open, so returnTo runs only when it is
        // finishing; the screen is returned either way so callers can tell which happened.
        if (input.isFinishing()) {
            returnTo(detail, input);
        }
        return input;
    }

    @Test
    public void invoiceRules() {
        OrderListFragment list = renewalOrders();
        // An order that has its invoice shows it, read only.
        tap(row(list.recyclerView, 2));
        OrderDetailActivity invoiced = next(OrderDetailActivity.class);
        assertEquals(View.GONE, invoiced.mTvInvoice.getVisibility());
        assertEquals("王明", invoiced.invoiceFragment.mTvInvoiceTitle.getText().toString());
        assertEquals(View.GONE, invoiced.invoiceFragment.mBtnSubmit.getVisibility());
        invoiced.finish();

        tap(row(list.recyclerView, 4));
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        click(detail, R.id.tv_invoice);
        InvoiceFragment form = detail.invoiceFragment;
        // A company invoice needs its title and then its tax number.
        form.mBtnSubmit.performClick();
        assertEquals(form.getString(R.string.please_input, form.getString(R.string.company_name)), lastToast());
        enter(detail, form.mTvCompany, "示例科技有限公司");
        form.mBtnSubmit.performClick();
        assertEquals(form.getString(R.string.please_input, form.getString(R.string.tfn)), lastToast());
        // The input screen keeps a bad e-mail address.
        InvoiceInputActivity email = enter(detail, form.mTvEmail, "wangming");
        assertFalse(email.isFinishing());
        assertEquals("电子邮箱格式错误", lastToast());
        // Nothing was submitted: the server's order still has no invoice.
        assertNull(serverOrder("RN202401050001").getInvoice());
    }

    @Test
    public void renewByExchangeCode() {
        // Only a link (a web page's or a message's) opens this screen, by class name.
        loginAs(server, OWNER, false);
        next(MainActivity.class);
        // pageLink names the activity class and its extras as key and value pairs; openLink hands
        // the link to the app.
        String link = pageLink(CouponResultActivity.class, "orderno", "RC2024000001", "service", "link车联网服务");
        openLink(link);
        CouponResultActivity result = next(CouponResultActivity.class);
        waitFor(() -> result.mLlResult.getVisibility() == View.VISIBLE);
        String shown = result.mTvValidityTime.getText().toString();
        assertTrue(shown.startsWith("link车联网服务有效期至"));
        // The date after the prefix is parsed and only required to fall after a fixed day, not to
        // equal an exact one.
        assertTrue(LocalDate.parse(shown.substring("link车联网服务有效期至".length())).isAfter(LocalDate.parse("2026-12-31")));

        // A code renews once.
        openLink(link);
        CouponResultActivity used = next(CouponResultActivity.class);
        waitFor(() -> used.mRlPayError.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, used.mRlPayError.getVisibility());
    }

    @Test
    public void serviceIntroductionFromTheWelcomePages() {
        // From a fresh launch the splash hands over to the welcome pages.
        launch(SplashActivity.class);
        GuideActivity guide = next(GuideActivity.class);
        tap(guide.findViewById(R.id.guide_detail));
        CommonServiceActivity page = next(CommonServiceActivity.class);
        waitFor(() -> page.mWebView.getUrl() != null);
        assertEquals("https://example.com/stub/mirror-introduce.html", page.mWebView.getUrl());
    }

    // ---- H5 pay ----

    /** The link service introduction from the user centre, loaded: a web page with the app's bridge. */
    private WebAppActivity webPage() {
        UserFragment user = userCentre();
        tap(user.mTvFunctionLink);
        WebAppActivity page = next(WebAppActivity.class);
        waitFor(() -> page.mWebView.getUrl() != null);
        // mWebView wraps a platform WebView, whose shadow exposes its client and the JavaScript
        // evaluated on it.
        android.webkit.WebView engine = (android.webkit.WebView) page.mWebView.getView();
        // Robolectric's WebView loads no page, so onPageFinished is called by hand to run what the
        // app does once a page has loaded.
        shadowOf(engine).getWebViewClient().onPageFinished(engine, page.mWebView.getUrl());
        return page;
    }

    /** The page's pay button: its "pay" call, then WeChat in the payment dialog. */
    private static void payOnThePage(WebAppActivity page, String outTradeNo) {
        // The page's bridge message with handlerName "pay" opens the payment dialog, which shows
        // total_amount with a currency sign.
        pageSends(page.mWebView, "{\"handlerName\":\"pay\",\"data\":{\"subject\":\"link车联网服务1年\",\"body\":\"link\","
                + "\"total_amount\":\"599.00\",\"servicePackageId\":\"SP1001\",\"out_trade_no\":\"" + outTradeNo + "\",\"paytype\":0,"
                + "\"unifiedorderURL\":\"renew/h5/unifiedorder\",\"orderqueryURL\":\"renew/h5/orderquery\"}}");
        Dialog payment = ShadowDialog.getLatestDialog();
        assertEquals("¥599.00", ((TextView) payment.findViewById(R.id.mLibraycontent)).getText().toString());
        payment.findViewById(R.id.wxpayBtn).performClick();
    }

    /** Waits for the state the app hands the page (its "getState" handler) and returns it. */
    private static String stateToldThePage(WebAppActivity page) {
        android.webkit.WebView engine = (android.webkit.WebView) page.mWebView.getView();
        waitFor(() -> String.valueOf(shadowOf(engine).getLastEvaluatedJavascript()).contains("getState"));
        // The reply sits in the evaluated JavaScript as escaped JSON; the pattern finds getState\"
        // then data\":\" and captures up to the next backslash, so
        // ...\"handlerName\":\"getState\",\"data\":\"0\"... yields 0.
        Matcher state = Pattern.compile("getState\\\\\"[^}]*data\\\\\":\\\\\"([^\\\\]*)").matcher(shadowOf(engine).getLastEvaluatedJavascript());
        assertTrue(state.find());
        return state.group(1);
    }

    @Test
    public void payForAPackageOnAWebPage() throws Exception {
        WebAppActivity page = webPage();
        WXAPIFactory.setPayResult(0);
        payOnThePage(page, "H5RN0001");
        waitForNextScreen();
        channelConfirms(server, "H5RN0001");
        next(WXPayEntryActivity.class);
        // "0" is what the page hears after a confirmed payment.
        assertEquals("0", stateToldThePage(page));
        assertEquals(1, renewState("H5RN0001").getPayState());
    }

    @Test
    public void aWebPagePaymentTheServerHasNotConfirmedIsNotPaid() {
        WebAppActivity page = webPage();
        // WeChat says paid, but the channel never confirmed it: the page gets the server's error.
        WXAPIFactory.setPayResult(0);
        payOnThePage(page, "H5RN0002");
        next(WXPayEntryActivity.class);
        // Unconfirmed, the page receives the server's error code instead and the order stays
        // unpaid.
        assertEquals("1010", stateToldThePage(page));
        assertEquals(0, renewState("H5RN0002").getPayState());
    }

    // ---- intention buyer ----

    private IntentionOrderActivity depositOrders() {
        // With the buyer account and true, login lands on IntentionOrderActivity.
        loginAs(server, BUYER, true);
        IntentionOrderActivity orders = next(IntentionOrderActivity.class);
        // Three orders: row 0 unpaid, row 1 paid and signed, row 2 cancelled.
        waitFor(() -> orders.orderAdapter.getItemCount() == 3);
        assertEquals(3, orders.orderAdapter.getItemCount());
        return orders;
    }

    @Test
    public void intentionBuyerPaysTheDeposit() throws Exception {
        IntentionOrderActivity orders = depositOrders();
        RecyclerView rows = orders.recyclerView;
        assertEquals("您有待支付、待签章的订单", orders.mTvPayTip.getText().toString());
        assertEquals("待支付", text(row(rows, 0), R.id.tv_intention_pay_stutes));
        assertEquals("2024/09/20 14:00:00", text(row(rows, 0), R.id.tv_order_time));

        WXAPIFactory.setPayResult(0);
        tap(row(rows, 0).findViewById(R.id.btn_vehicle_pay));
        Dialog payment = ShadowDialog.getLatestDialog();
        // The deposit shows one decimal, unlike the web page's two decimal amount.
        assertEquals("¥5000.0", ((TextView) payment.findViewById(R.id.mLibraycontent)).getText().toString());
        payment.findViewById(R.id.wxpayBtn).performClick();
        waitForNextScreen();
        // The deposit order number is confirmed only after the next screen is queued.
        channelConfirms(server, "DO202409200001");
        next(WXPayEntryActivity.class);
        waitFor(() -> "已支付".equals(text(row(rows, 0), R.id.tv_intention_pay_stutes)));
        assertEquals("已支付", text(row(rows, 0), R.id.tv_intention_pay_stutes));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.btn_electronic_receipt).getVisibility());
        // Once paid, the tip drops the to-pay part.
        assertEquals("您有待签章的订单", orders.mTvPayTip.getText().toString());
        assertEquals(1, depositPayState("DO202409200001"));
    }

    /** The server's pay state of a deposit order (1 paid), read with the buyer's session. */
    private static int depositPayState(String depositOrderNo) {
        // Takes the order number, an empty second argument and the status path; the reply is read
        // as a RenewResultResponse.
        Object answer = await(ApiClient.getInstance().getPayApi(RuntimeEnvironment.getApplication())
                .queryPayStatus(depositOrderNo, "", "deposit/order/pay/status"));
        return ((RenewResultResponse) answer).getData().getPayState();
    }

    @Test
    public void aCancelledDepositPaymentLeavesTheOrderUnpaid() {
        IntentionOrderActivity orders = depositOrders();
        RecyclerView rows = orders.recyclerView;
        tap(row(rows, 0).findViewById(R.id.btn_vehicle_pay));
        ShadowDialog.getLatestDialog().findViewById(R.id.wxpayBtn).performClick();
        // Under the WeChat result tearDown restores, the entry screen brings no payment.
        next(WXPayEntryActivity.class);
        assertEquals("待支付", text(row(rows, 0), R.id.tv_intention_pay_stutes));
        assertEquals(0, depositPayState("DO202409200001"));
        // A cancelled order offers nothing.
        assertEquals("已取消", text(row(rows, 2), R.id.tv_intention_pay_stutes));
        assertEquals(View.GONE, row(rows, 2).findViewById(R.id.btn_vehicle_pay).getVisibility());
        assertEquals(View.GONE, row(rows, 2).findViewById(R.id.btn_elec_contrct).getVisibility());
    }

    @Test
    public void intentionBuyerSignsTheContract() {
        IntentionOrderActivity orders = depositOrders();
        tap(row(orders.recyclerView, 0).findViewById(R.id.btn_elec_contrct));
        ElecSignLinkActivity sign = next(ElecSignLinkActivity.class);
        waitFor(() -> sign.mWebView.getUrl() != null);
        assertEquals("https://example.com/stub/esign/DO202409200001", sign.mWebView.getUrl());
        assertEquals("电子签章", sign.mTitleBar.titleView.getText().toString());
        // The page's return button closes it.
        pageSends(sign.mWebView, "{\"handlerName\":\"returnClick\",\"data\":\"\"}");
        assertTrue(sign.isFinishing());

        // A signed order shows its contract.
        tap(row(orders.recyclerView, 1).findViewById(R.id.btn_elec_contrct));
        ElecSignLinkActivity contract = next(ElecSignLinkActivity.class);
        waitFor(() -> contract.mWebView.getUrl() != null);
        assertEquals("https://example.com/stub/contract/HT202408150002.pdf", contract.mWebView.getUrl());
    }

    @Test
    public void intentionBuyerSeesTheReceipts() {
        IntentionOrderActivity orders = depositOrders();
        tap(row(orders.recyclerView, 1).findViewById(R.id.btn_electronic_receipt));
        IntentionElectronicReceiptActivity receipts = next(IntentionElectronicReceiptActivity.class);
        waitFor(() -> receipts.adapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, receipts.mRecyclerView.getVisibility());
        tap(row(receipts.mRecyclerView, 0));
        ElecSignLinkActivity receipt = next(ElecSignLinkActivity.class);
        assertEquals("https://example.com/stub/receipt/DO202408150002.html", receipt.mWebView.getUrl());
        assertEquals("电子收据", receipt.mTitleBar.titleView.getText().toString());
    }

    @Test
    public void intentionBuyerLogsOut() {
        IntentionOrderActivity orders = depositOrders();
        // The token is kept before logout so it can be tried again afterwards.
        String token = ApiClient.getInstance().getToken();
        orders.titleBar.rightView.performClick();
        IntentionUserInfoActivity info = next(IntentionUserInfoActivity.class);
        assertEquals(BUYER, info.itv_userphone.getValue());
        click(info, R.id.tv_log_out);
        next(LoginActivity.class);
        // The server has ended the session: the old token is refused.
        ApiClient.getInstance().setToken(token);
        Object answer = await(ApiClient.getInstance().getIntentionApi(RuntimeEnvironment.getApplication()).getIntentionOrder(BUYER));
        // await hands back the failure as its result instead of throwing; the cast fails if the
        // call succeeded.
        assertEquals(1004, ((ResponseThrowable) answer).getCode());
    }
}
