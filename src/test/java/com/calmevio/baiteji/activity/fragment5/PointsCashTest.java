/*
 * Robolectric tests of the points exchange and cash withdrawal screens, their record lists, and
 * the real-name check that withdrawal asks of an unverified user. They run against the in-process
 * Backend that TestSupport.setUp returns. Each test logs a seeded user in, opens a screen, and
 * taps views. It then waits for the text, toast, popup or next intent the screens produce, and
 * reads the backend's tables to confirm the change. The static helpers open, text, popup and row
 * are shared by the tests; popup and row poll with TestSupport.waitFor because the screens fill
 * their views only after backend replies arrive.
 */
package com.calmevio.baiteji.activity.fragment5;

import static com.calmevio.baiteji.TestSupport.click;
import static com.calmevio.baiteji.TestSupport.login;
import static com.calmevio.baiteji.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/** Points exchange, cash withdrawal and their records. zhangsan: 500 points, 20 yuan, verified; lisi: not verified. */
@RunWith(RobolectricTestRunner.class)
public class PointsCashTest {
    /**
     * Set fresh for each test by setUp; user() and the route, table and lastSmsCode checks all
     * read this instance.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
    }

    /**
     * Builds the activity through its full setup lifecycle, then calls TestSupport.settle so work
     * started on creation can proceed before the caller reads views; a null intent is passed on to
     * Robolectric as given.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        TestSupport.settle();
        return a;
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView or a subclass, and an id
     * missing from the parent fails on the null.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The content of the popup shown last, once it holds the view id. */
    static View popup(int id) {
        // Polls until the latest popup is showing and also holds the id, since a popup shown
        // earlier for another step may still be the latest one.
        waitFor(() -> {
            android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(id) != null;
        });
        // Fetched again after the wait, because the predicate's local is not kept.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Row i of the list, once the list has n rows. */
    static View row(RecyclerView list, int n, int i) {
        // Waits for the exact count so a partly loaded list is not read.
        waitFor(() -> list.getAdapter().getItemCount() == n);
        // Measures and lays out at a fixed 1080 by 1920 size; without a layout pass the
        // RecyclerView attaches no child views and findViewByPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(i);
    }

    private JsonObject user(String name) {
        // Looks the row up again on each call so the test sees what the backend holds at that
        // moment.
        return backend.findBy("users", "name", name);
    }

    @Test
    public void pointsBecomeCashUntilTheyAreShort() throws Exception {
        login("zhangsan");
        // Starting from 500 points and 20 yuan, the second tier reads 500 points for 5元, so
        // redeeming it drops points to 0 and lifts stored cash from 20 to 25.
        PointExchangeActivity a = open(PointExchangeActivity.class, null);
        waitFor(() -> text(a, R.id.PointExchangeActivity_PointsText).equals("500")
                && text(a, R.id.PointExchangeActivity2_Integral).equals("500"));
        assertEquals("5元", text(a, R.id.PointExchangeActivity2_Money));
        click(a.findViewById(R.id.PointExchangeActivity2));
        click(a.findViewById(R.id.PointExchangeActivity_RedeemNow));
        waitFor(() -> text(a, R.id.PointExchangeActivity_PointsText).equals("0"));
        assertEquals("积分兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(25, user("zhangsan").get("cash").getAsInt());

        // With 0 points left the first tier cannot be paid, so redeeming shows the shortfall popup
        // instead of a toast.
        click(a.findViewById(R.id.PointExchangeActivity1));
        click(a.findViewById(R.id.PointExchangeActivity_RedeemNow));
        assertEquals("积分不足,可以在赚积分页面寻找更多赚积分的方式哦!",
                text(popup(R.id.PointExchangeActivityPopupwind_ContentText), R.id.PointExchangeActivityPopupwind_ContentText));
    }

    @Test
    public void pointsDetailsListTheRecordsNewestFirst() throws Exception {
        login("zhangsan");
        PointExchangeActivity a = open(PointExchangeActivity.class, null);
        waitFor(() -> text(a, R.id.PointExchangeActivity_PointsText).equals("500"));
        click(a.findViewById(R.id.PointExchangeActivity_PointsDetails));
        // The details page is built from the intent the exchange page started, so any extras it
        // carries reach the new activity.
        PointsDetailsActivity d = open(PointsDetailsActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("500", text(d, R.id.PointsDetailsActivity_PointsText));
        RecyclerView list = d.findViewById(R.id.PointsDetailsActivity_Recycler);
        // Three records, the top one a 2000-point exchange for 20元 and the next a 50-point gain.
        View first = row(list, 3, 0);
        assertEquals("兑换现金20元", text(first, R.id.PointsDetailsActivityAdapter_Content));
        assertEquals("-2000", text(first, R.id.PointsDetailsActivityAdapter_num));
        assertEquals("+50", text(row(list, 3, 1), R.id.PointsDetailsActivityAdapter_num));
    }

    @Test
    public void aVerifiedUserWithdrawsToAlipay() throws Exception {
        login("zhangsan");
        // Tier 2 is the 20元 one and the balance is 20, so the whole balance is withdrawn and cash
        // falls to 0.
        CashWithdrawalActivity a = open(CashWithdrawalActivity.class, null);
        waitFor(() -> text(a, R.id.CashWithdrawalActivity_TotalAmount).equals("20")
                && text(a, R.id.CashWithdrawalActivity2_Money).equals("20元"));
        click(a.findViewById(R.id.CashWithdrawalActivity2));
        click(a.findViewById(R.id.CashWithdrawalActivity_RedeemNow));
        // Waits for the bottom sheet by its account field; the sheet repeats the chosen amount.
        View sheet = popup(R.id.CashWithdrawalActivity_BottomPopuwindow_zfbPhone);
        assertEquals("20", text(sheet, R.id.CashWithdrawalActivity_BottomPopuwindow_WithdrawalAmountNum));
        ((EditText) sheet.findViewById(R.id.CashWithdrawalActivity_BottomPopuwindow_zfbPhone)).setText("zs@alipay.example");
        click(sheet.findViewById(R.id.CashWithdrawalActivity_BottomPopuwindow_ImmediateWithdrawal));
        waitFor(() -> "请等待两到三个工作日".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, user("zhangsan").get("cash").getAsInt());
        // The newest cash record is the table's last element, and its description carries the
        // account typed into the sheet.
        List<JsonObject> records = backend.table("cashRecords");
        assertEquals("提现到支付宝 zs@alipay.example", records.get(records.size() - 1).get("description").getAsString());
    }

    @Test
    public void closingTheShortBalanceNoticeReloadsTheBalance() throws Exception {
        login("zhangsan");
        CashWithdrawalActivity a = open(CashWithdrawalActivity.class, null);
        // Tier 4 asks 100元 against a balance of 20, so submitting brings the short-balance notice
        // rather than a withdrawal.
        waitFor(() -> text(a, R.id.CashWithdrawalActivity4_Money).equals("100元"));
        click(a.findViewById(R.id.CashWithdrawalActivity4));
        click(a.findViewById(R.id.CashWithdrawalActivity_RedeemNow));
        View sheet = popup(R.id.CashWithdrawalActivity_BottomPopuwindow_zfbPhone);
        ((EditText) sheet.findViewById(R.id.CashWithdrawalActivity_BottomPopuwindow_zfbPhone)).setText("zs@alipay.example");
        click(sheet.findViewById(R.id.CashWithdrawalActivity_BottomPopuwindow_ImmediateWithdrawal));
        View notice = popup(R.id.PointExchangeActivityPopupwind_qvxiao);
        assertEquals("余额不足,请尝试提现其他金额。", text(notice, R.id.PointExchangeActivityPopupwind_ContentText));
        user("zhangsan").addProperty("cash", 30); // an exchange made meanwhile
        // findBy hands back the stored row itself, so the change above stands for a server-side
        // balance change; closing the notice must refetch and show 30, not the 20 shown before.
        click(notice.findViewById(R.id.PointExchangeActivityPopupwind_qvxiao));
        waitFor(() -> text(a, R.id.CashWithdrawalActivity_TotalAmount).equals("30"));
    }

    @Test
    public void anUnverifiedUserChecksTheSmsCodeThenGoesToRealNameAuthentication() throws Exception {
        // With no tier picked, redeeming as this unverified user goes straight to the verification
        // prompt.
        login("lisi");
        CashWithdrawalActivity a = open(CashWithdrawalActivity.class, null);
        click(a.findViewById(R.id.CashWithdrawalActivity_RedeemNow));
        View confirm = popup(R.id.PointExchangeActivityPopupwind1_queding);
        assertEquals("未认证，是否实名认证", text(confirm, R.id.PointExchangeActivityPopupwind1_ContentText));
        click(confirm.findViewById(R.id.PointExchangeActivityPopupwind1_queding));
        // Confirming opens an SMS sheet prefilled with the account's bound mobile.
        View sheet = popup(R.id.AccountSecurityActivityBottom_fsCode);
        assertEquals("13800000002", text(sheet, R.id.AccountSecurityActivityBottom_PhoneEditTextView));
        click(sheet.findViewById(R.id.AccountSecurityActivityBottom_fsCode));
        // The code is read from the backend's record for that mobile and the COMMON purpose, the
        // same pair the sheet's send button requests.
        waitFor(() -> backend.lastSmsCode("13800000002", "COMMON") != null);
        ((EditText) sheet.findViewById(R.id.AccountSecurityActivityBottom_CodEdit)).setText(backend.lastSmsCode("13800000002", "COMMON"));
        click(sheet.findViewById(R.id.AccountSecurityActivityBottom_Button));
        // Peeks first so the wait does not consume the intent that the next lines check.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RealNameAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000002", next.getStringExtra("mobile"));
    }

    @Test
    public void cashDetailsListTheRecords() throws Exception {
        login("zhangsan");
        CashWithdrawalActivity a = open(CashWithdrawalActivity.class, null);
        click(a.findViewById(R.id.CashWithdrawalActivity_PointsDetails));
        CashDetailsActivity d = open(CashDetailsActivity.class, shadowOf(a).getNextStartedActivity());
        // The details list holds a single row, the +20 credit from a points exchange.
        View first = row(d.findViewById(R.id.CashDetailsActivity_Recycler), 1, 0);
        assertEquals("积分兑换", text(first, R.id.CashDetailsAdapter_Content));
        assertEquals("+20", text(first, R.id.CashDetailsAdapter_num));
    }

    @Test
    public void aTierTappedBeforeTheTiersArriveIsIgnoredUntilThen() throws Exception {
        login("zhangsan");
        CountDownLatch tiersSent = new CountDownLatch(1);
        // Holds the tier reply on the latch so the first tap lands while the screen has no tiers;
        // the await gives up after 10 seconds if never counted down.
        backend.route("btj/userCash/listCashConstant", r -> {
            tiersSent.await(10, TimeUnit.SECONDS); // the tiers come only after the first tap
            return Arrays.asList(10, 20, 50, 100);
        });
        // Built without open() so the test does not settle and wait while the tier reply is held
        // back.
        CashWithdrawalActivity a = Robolectric.buildActivity(CashWithdrawalActivity.class).setup().get();
        View picked = a.findViewById(R.id.CashWithdrawalActivity100_Image);
        click(a.findViewById(R.id.CashWithdrawalActivity1));
        // Before tiers arrive the tap is ignored and the watched view stays hidden.
        assertEquals(View.GONE, picked.getVisibility());
        // Releasing the latch lets the reply through; waiting for the 10元 label makes sure the
        // tiers are shown before the second tap.
        tiersSent.countDown();
        TestSupport.settle();
        waitFor(() -> text(a, R.id.CashWithdrawalActivity1_Money).equals("10元"));
        click(a.findViewById(R.id.CashWithdrawalActivity1));
        assertEquals(View.VISIBLE, picked.getVisibility());
    }
}
