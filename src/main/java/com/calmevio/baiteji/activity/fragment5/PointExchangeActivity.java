/*
 * Lets the user trade accumulated points for a cash amount chosen from four tiers. On start it
 * requests the user's point total and the tier table; the table reply fills each tier with a yuan
 * amount and its point cost, which is the amount times the points-per-yuan rate. Tapping a tier
 * stores its amount and cost in fields and shows only that tier's tick image. Redeem compares the
 * cost with the stored total and either posts an exchange or shows a popup over a dimmed window. A
 * successful exchange, or closing the popup, requests the total again so the stored balance stays
 * current.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.ListQueryScoreRecordBean;
import com.calmevio.baiteji.bean.ListScoreConstantBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements three view callbacks; the presenter created in setcCreate delivers each server reply
 * to the callback whose name was passed with the request.
 */
public class PointExchangeActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VListQueryScoreRecord, ContractInterface.VExchangeScore, ContractInterface.VListScoreConstant {

    @BindView(R.id.PointExchangeActivity_finish)
    LinearLayout PointExchangeActivityFinish;
    /**
     * The four tier rows are bound to fields ending in 100 to 400, which correspond to rows 1 to
     * 4; the suffixes are not amounts.
     */
    @BindView(R.id.PointExchangeActivity1)
    RelativeLayout PointExchangeActivity100;
    @BindView(R.id.PointExchangeActivity2)
    RelativeLayout PointExchangeActivity200;
    @BindView(R.id.PointExchangeActivity3)
    RelativeLayout PointExchangeActivity300;
    @BindView(R.id.PointExchangeActivity4)
    RelativeLayout PointExchangeActivity400;
    @BindView(R.id.PointExchangeActivity_PointsDetails)
    TextView PointExchangeActivityPointsDetails;
    @BindView(R.id.PointExchangeActivity_PointsText)
    TextView PointExchangeActivityPointsText;
    @BindView(R.id.PointExchangeActivity_LinearLayout)
    LinearLayout PointExchangeActivityLinearLayout;
    @BindView(R.id.PointExchangeActivity_RedeemNow)
    TextView PointExchangeActivityRedeemNow;
    @BindView(R.id.PointExchangeActivity100_Image)
    ImageView PointExchangeActivity100Image;
    @BindView(R.id.PointExchangeActivity200_Image)
    ImageView PointExchangeActivity200Image;
    @BindView(R.id.PointExchangeActivity300_Image)
    ImageView PointExchangeActivity300Image;
    @BindView(R.id.PointExchangeActivity400_Image)
    ImageView PointExchangeActivity400Image;
    @BindView(R.id.PointExchangeActivity1_Money)
    TextView PointExchangeActivity1Money;
    @BindView(R.id.PointExchangeActivity1_Integral)
    TextView PointExchangeActivity1Integral;
    @BindView(R.id.PointExchangeActivity2_Money)
    TextView PointExchangeActivity2Money;
    @BindView(R.id.PointExchangeActivity2_Integral)
    TextView PointExchangeActivity2Integral;
    @BindView(R.id.PointExchangeActivity3_Money)
    TextView PointExchangeActivity3Money;
    @BindView(R.id.PointExchangeActivity3_Integral)
    TextView PointExchangeActivity3Integral;
    @BindView(R.id.PointExchangeActivity4_Money)
    TextView PointExchangeActivity4Money;
    @BindView(R.id.PointExchangeActivity4_Integral)
    TextView PointExchangeActivity4Integral;
    @BindView(R.id.PointExchangeActivity_Magnification)
    TextView PointExchangeActivityMagnification;
    /**
     * Presenter for every request on this screen; it is created in setcCreate, so it is null
     * before that runs.
     */
    ContractInterface.PMultiplexing pMultiplexing;//互相联系中心
    /**
     * Current point total, parsed from the last successful score reply; it stays 0 until one
     * arrives, so before then any tier costing more than 0 opens the shortage popup.
     */
    int PointExchangeNum = 0;
    /**
     * Point cost of the selected tier, parsed from that tier's cost text; it is 0 until a tier is
     * tapped.
     */
    int PointExchangeNums = 0;
    // 兑换的金额
    String amountOfMoney;
    /**
     * Total kept as text and forwarded to the details screen; it is empty until the score reply
     * arrives.
     */
    String TotalScore = "";

    /*
     * 积分不足提示弹框
     * */
    PopupWindow popupWindow;

    /**
     * Points per yuan from the tier-table reply; null until that reply arrives.
     */
    Integer multiply;

    /**
     * Tier amounts in yuan from the tier-table reply; the whole list is replaced on each reply.
     */
    List<Integer> list = new ArrayList<>();

    @Override
    public void setcCreate() {
        // MyPresenter takes this activity as its view; the third argument of each request matches
        // the name of the callback here that consumes the reply.
        pMultiplexing = new MyPresenter(this);//互相联系中心

        PointExchangeActivityFinish.setOnClickListener(this);
        PointExchangeActivityPointsDetails.setOnClickListener(this);
        PointExchangeActivity100.setOnClickListener(this);
        PointExchangeActivity200.setOnClickListener(this);
        PointExchangeActivity300.setOnClickListener(this);
        PointExchangeActivity400.setOnClickListener(this);
        PointExchangeActivityRedeemNow.setOnClickListener(this);


        // Both requests go out together with no ordering between their replies; the score reply
        // fills the balance and the constants reply fills the tier texts.
        pMultiplexing.Pmultiplexing(null, "btj/userScore/listQueryScoreRecord/", "VListQueryScoreRecord", "GET");
        pMultiplexing.Pmultiplexing(null, "btj/userScore/listScoreConstant/", "VListScoreConstant", "GET");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.PointExchangeActivity_finish:
                finish();
                break;
            // Each tier case reads back the texts VListScoreConstant wrote: the amount with its 元
            // suffix stripped, so "50元" becomes "50", and the cost parsed as an int. Then exactly
            // one tick image is made visible.
            case R.id.PointExchangeActivity1:
                amountOfMoney = PointExchangeActivity1Money.getText().toString();
                amountOfMoney = amountOfMoney.replace("元", "");
                PointExchangeNums = Integer.parseInt(PointExchangeActivity1Integral.getText().toString());

                PointExchangeActivity100Image.setVisibility(View.VISIBLE);
                PointExchangeActivity200Image.setVisibility(View.GONE);
                PointExchangeActivity300Image.setVisibility(View.GONE);
                PointExchangeActivity400Image.setVisibility(View.GONE);
                break;
            case R.id.PointExchangeActivity2:
                amountOfMoney = PointExchangeActivity2Money.getText().toString();
                amountOfMoney = amountOfMoney.replace("元", "");
                PointExchangeNums = Integer.parseInt(PointExchangeActivity2Integral.getText().toString());

                PointExchangeActivity100Image.setVisibility(View.GONE);
                PointExchangeActivity200Image.setVisibility(View.VISIBLE);
                PointExchangeActivity300Image.setVisibility(View.GONE);
                PointExchangeActivity400Image.setVisibility(View.GONE);
                break;
            case R.id.PointExchangeActivity3:
                amountOfMoney = PointExchangeActivity3Money.getText().toString();
                amountOfMoney = amountOfMoney.replace("元", "");
                PointExchangeNums = Integer.parseInt(PointExchangeActivity3Integral.getText().toString());

                PointExchangeActivity100Image.setVisibility(View.GONE);
                PointExchangeActivity200Image.setVisibility(View.GONE);
                PointExchangeActivity300Image.setVisibility(View.VISIBLE);
                PointExchangeActivity400Image.setVisibility(View.GONE);
                break;
            case R.id.PointExchangeActivity4:
                amountOfMoney = PointExchangeActivity4Money.getText().toString();
                amountOfMoney = amountOfMoney.replace("元", "");
                PointExchangeNums = Integer.parseInt(PointExchangeActivity4Integral.getText().toString());

                PointExchangeActivity100Image.setVisibility(View.GONE);
                PointExchangeActivity200Image.setVisibility(View.GONE);
                PointExchangeActivity300Image.setVisibility(View.GONE);
                PointExchangeActivity400Image.setVisibility(View.VISIBLE);
                break;
            case R.id.PointExchangeActivity_PointsDetails:
                Intent intent = new Intent(PointExchangeActivity.this, PointsDetailsActivity.class);
                intent.putExtra("TotalScore", TotalScore);
                intent.putExtra("type", "积分");
                startActivity(intent);
                break;
            case R.id.PointExchangeActivity_RedeemNow:
                // amountOfMoney is set only by tapping a tier, so null means nothing has been
                // selected yet.
                if (amountOfMoney == null) {
                    Toast.makeText(this, "请选择兑换金额", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Example: with a balance of 1200 and a selected cost of 1000 the exchange is
                // posted; with a cost of 2000 the popup appears instead. The posted num is the
                // yuan amount, not the point cost.
                if (PointExchangeNum >= PointExchangeNums) {
                    Map<String, String> map = new HashMap<>();
                    map.put("num", "" + amountOfMoney);
                    pMultiplexing.Pmultiplexing(map, "btj/userScore/exchangeScore/", "VExchangeScore", "POST");
                } else {
                    // Dims this window to 60% opacity behind the popup; full opacity returns
                    // through the popup's cancel button or its dismiss listener.
                    backgroundAlpha(0.6f);
                    getpopupwindow(this, PointExchangeActivityLinearLayout);
                }
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_point_exchange;
    }

    /**
     * Handles the point-total reply. On code 0 the total is parsed into the int used by the Redeem
     * check, shown on screen, and kept as text for the details screen. Any other code only shows
     * the server message and leaves the previous balance in place.
     */
    @Override
    public void VListQueryScoreRecord(ListQueryScoreRecordBean bean) {
        switch (bean.getCode()) {
            case 0:
                PointExchangeNum = Integer.parseInt(bean.getData().getTotalScore());
                PointExchangeActivityPointsText.setText("" + bean.getData().getTotalScore());
                TotalScore = "" + bean.getData().getTotalScore();
                break;
            default:
                Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Handles the exchange reply; on success it requests the total again so the displayed balance
     * and the Redeem check reflect the spent points. The tier selection is kept, so a second
     * Redeem uses the same amount.
     */
    @Override
    public void VExchangeScore(CollectionBean bean) {
        switch (bean.getCode()) {
            case 0:
                Toast.makeText(this, "积分兑换成功", Toast.LENGTH_SHORT).show();
                pMultiplexing.Pmultiplexing(null, "btj/userScore/listQueryScoreRecord/", "VListQueryScoreRecord", "GET");
                break;
            default:
                Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /*
     * 积分不足时的提示弹框
     * */
    public void getpopupwindow(Activity mContext, View view) {

        if (popupWindow != null) {
            popupWindow = null;
        }
        // A fresh popup is built from the inflated layout on every call, and the field is then
        // pointed at it, so only the latest popup can be reached from this activity.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_pointexchange_popuwindow, null);
        TextView form_newbuild_dialog_qvxiao = contentView.findViewById(R.id.PointExchangeActivityPopupwind_qvxiao);
        TextView PointExchangeActivityPopupwindContentText = contentView.findViewById(R.id.PointExchangeActivityPopupwind_ContentText);
        PointExchangeActivityPopupwindContentText.setText("积分不足,可以在赚积分页面寻找更多赚积分的方式哦!");

        // The cancel button restores full opacity, dismisses the popup and requests the point
        // total again, so a balance that changed elsewhere is picked up before the next Redeem.
        form_newbuild_dialog_qvxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                pMultiplexing.Pmultiplexing(null, "btj/userScore/listQueryScoreRecord/", "VListQueryScoreRecord", "GET");
            }
        });


        //创建PopupWindow
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //点击外部popupWindow不消失
        popupWindow.setOutsideTouchable(false);
        //popupWindow获得焦点
        popupWindow.setFocusable(true);
        // Dismissal by any route, including the back key because the popup is focusable, also
        // restores full opacity; restoring it twice does no harm.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Centred in the window that holds the given view, with no offset.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // 把弹框交给成员变量
        setComparePop(popupWindow);
    }

    /**
     * Stores the popup so dispatchTouchEvent and the cancel handler can reach it.
     */
    public void setComparePop(PopupWindow comparePop) {
        this.popupWindow = comparePop;
    }


    /**
     * While the popup is showing, touches to this activity's window are refused, so the screen
     * behind cannot be tapped; the popup is its own window and still receives its own touches.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Sets the opacity of the whole window, from 0 (transparent) to 1 (opaque); callers here pass
     * 0.6 to dim and 1 to restore.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Handles the tier-table reply on code 0 only; other codes are ignored without a message. It
     * reads indexes 0 to 3 of the score list, so it expects at least four entries. Example: with
     * multiply 100 and a list of 10, 20, 50 and 100, the first row shows "10元" with cost "1000",
     * and the rate label begins with 100.
     */
    @Override
    public void VListScoreConstant(ListScoreConstantBean bean) {
        switch (bean.getCode()) {
            case 0:
                list.clear();
                list.addAll(bean.getData().getScoreList());

                multiply = bean.getData().getMultiply();

                PointExchangeActivityMagnification.setText(multiply + "积分=1元");

                // Each cost is computed in BigDecimal from the string forms of the amount and rate
                // and written as text, which onClick later parses back to an int.
                String num1 = multiply(list.get(0) + "", multiply + "");
                PointExchangeActivity1Money.setText(list.get(0) + "元");
                PointExchangeActivity1Integral.setText("" + num1);

                String num2 = multiply(list.get(1) + "", multiply + "");
                PointExchangeActivity2Money.setText(list.get(1) + "元");
                PointExchangeActivity2Integral.setText("" + num2);

                String num3 = multiply(list.get(2) + "", multiply + "");
                PointExchangeActivity3Money.setText(list.get(2) + "元");
                PointExchangeActivity3Integral.setText("" + num3);

                String num4 = multiply(list.get(3) + "", multiply + "");
                PointExchangeActivity4Money.setText(list.get(3) + "元");
                PointExchangeActivity4Integral.setText("" + num4);
                break;
        }
    }

    /**
     * 乘法
     *
     * @param str1
     * @param str2
     * @return str1 * str2
     */
    public static String multiply(String str1, String str2) {
        // A null or whitespace-only operand counts as 1, so multiply("", "100") yields "100".
        // Otherwise both operands are trimmed and parsed by BigDecimal, which throws
        // NumberFormatException on non-numeric text.
        if (isBlank(str1)) {
            str1 = "1";
        }
        if (isBlank(str2)) {
            str2 = "1";
        }
        // String.valueOf on the product gives BigDecimal's toString, so "10" times "100" gives
        // "1000", with no decimal point for whole-number inputs.
        return String.valueOf(multiply(new BigDecimal(str1.trim()), new BigDecimal(str2.trim())));
    }

    /**
     * True for null or for text that is empty after trimming.
     */
    private static boolean isBlank(String str1) {
        return str1 == null || str1.trim().length() == 0;
    }

    /**
     * 乘法
     *
     * @param bd1
     * @param bd2
     * @return bd1 * bd2
     */
    public static BigDecimal multiply(BigDecimal bd1, BigDecimal bd2) {
        // A null operand is replaced by ONE, so one null returns the other value and two nulls
        // return 1.
        return (bd1 == null ? BigDecimal.ONE : bd1).multiply(bd2 == null ? BigDecimal.ONE : bd2);
    }
}
