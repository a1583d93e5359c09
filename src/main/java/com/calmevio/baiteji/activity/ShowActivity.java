/*
 * Hosts the main tabbed screen: four fragments sit in a pager, and five bottom buttons drive it.
 * Buttons 1, 2, 4 and 5 map to pages 0 to 3 through SelectSwitch. That method moves the pager,
 * stores the index under "SelectFragment" and restyles every tab. The pager's page listener feeds
 * the same method, and ClickType keeps the last index. Button 3 has no page: it shows a login
 * popup or a bottom menu whose two entries start other screens for result, and a matching result
 * re-applies ClickType. While a registered PopupWindow is showing, touches to the activity are
 * swallowed.
 */
package com.calmevio.baiteji.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.fragment3.NewSpecialtyActivity;
import com.calmevio.baiteji.activity.fragment3.NewStoreActivity;
import com.calmevio.baiteji.adapter.MyFragmentPagerAdapter;
import com.calmevio.baiteji.fragment.Fragment1;
import com.calmevio.baiteji.fragment.Fragment2;
import com.calmevio.baiteji.fragment.Fragment4;
import com.calmevio.baiteji.fragment.Fragment5;
import com.calmevio.baiteji.utile.BottomPushPop;
import com.calmevio.baiteji.utile.SharedPreferencesUtils;
import com.calmevio.baiteji.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShowActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.radioBtn1)
    RelativeLayout radioBtn1;
    @BindView(R.id.radioBtn2)
    RelativeLayout radioBtn2;
    @BindView(R.id.radioBtn3)
    RelativeLayout radioBtn3;
    @BindView(R.id.radioBtn4)
    RelativeLayout radioBtn4;
    @BindView(R.id.radioBtn5)
    RelativeLayout radioBtn5;
    @BindView(R.id.radioBtn1_ImageView)
    ImageView radioBtn1ImageView;
    @BindView(R.id.radioBtn1_TextView)
    TextView radioBtn1TextView;
    @BindView(R.id.radioBtn2_ImageView)
    ImageView radioBtn2ImageView;
    @BindView(R.id.radioBtn2_TextView)
    TextView radioBtn2TextView;
    @BindView(R.id.radioBtn3_ImageView)
    ImageView radioBtn3ImageView;
    @BindView(R.id.radioBtn4_ImageView)
    ImageView radioBtn4ImageView;
    @BindView(R.id.radioBtn4_TextView)
    TextView radioBtn4TextView;
    @BindView(R.id.radioBtn5_ImageView)
    ImageView radioBtn5ImageView;
    @BindView(R.id.radioBtn5_TextView)
    TextView radioBtn5TextView;
    @BindView(R.id.viewpager_show)
    NoScrollViewPager viewpagerShow;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ShowActivity_RelativeLayout)
    RelativeLayout ShowActivityRelativeLayout;
    /**
     * Index of the last selected page (0 to 3). Tab clicks and onPageSelected both update it, and
     * onActivityResult selects it again after a screen started from the bottom menu returns.
     */
    int ClickType = 0;
    private long exitTime = 0;
    /**
     * Bottom menu built anew on each radioBtn3 click when the login check passes; MenuListener
     * dismisses it, so it has to be assigned before the menu is shown.
     */
    private BottomPushPop mPop;
    /**
     * Fragments in page order, so list index i is the page index SelectSwitch uses: 0 is
     * radioBtn1, 1 is radioBtn2, 2 is radioBtn4 and 3 is radioBtn5. Reordering the adds below
     * changes which tab shows which fragment.
     */
    List<Fragment> list = new ArrayList<>();

    private PopupWindow popupWindow;

    /**
     * Registers the popup that dispatchTouchEvent checks; the same field is also passed to
     * Configs.getpopuwindow in onClick.
     */
    public void setComparePop(PopupWindow pop) {
        popupWindow = pop;
    }

    /**
     * Returning false without calling super drops the event, so no view in the activity reacts
     * while the registered popup is showing. With no popup registered, or one that is not showing,
     * events are dispatched normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Base-class creation hook; all setup happens in initView.
     */
    @Override
    public void setcCreate() {
        initView();
    }

    /**
     * Order matters here: the page listener is added before the "PatientType" extra is applied, so
     * a non-zero start page also updates ClickType through onPageSelected. Only tab 1 is styled
     * directly below; the other tabs keep their layout look until the first SelectSwitch.
     */
    public void initView() {

        requestMyPermissions();

        list.add(new Fragment1());

        list.add(new Fragment2());

        list.add(new Fragment4());

        list.add(new Fragment5());

        viewpagerShow.setNoScroll(true);
        // The adapter receives the list itself, so the pages are the fragments in list order.
        MyFragmentPagerAdapter myFragment = new MyFragmentPagerAdapter(getSupportFragmentManager(), list);
        viewpagerShow.setAdapter(myFragment);
        radioBtn1ImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment1_xz));
        radioBtn1TextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
        viewpagerShow.setCurrentItem(0);
        viewpagerShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps ClickType in step with the page even when the change comes from
                // SelectSwitch rather than a tab click.
                ClickType = i;
                SelectSwitch(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A non-zero extra picks the starting page; for example, 2 shows the third fragment and
        // highlights radioBtn4. A missing extra or 0 keeps page 0 with the highlight set above.
        int LoginNumber = getIntent().getIntExtra("PatientType", 0);
        if (LoginNumber != 0) {
            SelectSwitch(LoginNumber);
        }
        radioBtn1.setOnClickListener(this);
        radioBtn2.setOnClickListener(this);
        radioBtn3.setOnClickListener(this);
        radioBtn4.setOnClickListener(this);
        radioBtn5.setOnClickListener(this);
    }

    /**
     * Moves the pager to number and saves it as a string under "SelectFragment" (3 is stored as
     * "3"). It then restyles every tab: the chosen tab gets the fFFFF9900 text color and its _xz
     * icon, the others get black text and _wxz icons, and radioBtn3 always keeps the fragment3
     * icon. When the page actually changes, onPageSelected calls this again with the same index.
     * Values other than 0 to 3 are still stored, but they leave the tab styling untouched.
     */
    public void SelectSwitch(int number) {
        viewpagerShow.setCurrentItem(number);
        SharedPreferencesUtils.setParam(ShowActivity.this, "SelectFragment", number + "");
        if (number == 0) {
            radioBtn1TextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
            radioBtn4TextView.setTextColor(ContextCompat.getColor(this, R.color.black));
            radioBtn2TextView.setTextColor(ContextCompat.getColor(this, R.color.black));
            radioBtn5TextView.setTextColor(ContextCompat.getColor(this, R.color.black));
            radioBtn1ImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment1_xz));
            radioBtn2ImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment2_wxz));
            radioBtn3ImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment3));
            radioBtn4ImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment4_wxz));
            radioBtn5ImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment5_wxz));
        } else if (number == 1) {
            radioBtn2TextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
            radioBtn4TextView.setTextColor(ContextCompat.getColor(this, R.color.black));
            radioBtn5TextView.setTextColor(ContextCompat.getColor(this, R.color.black));
            radioBtn1TextView.setTextColor(ContextCompat.getColor(this, R.color.black));
            radioBtn1ImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment1_wxz));
            radioBtn2ImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment2_xz));
            radioBtn3ImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment3));
            radioBtn4ImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment4_wxz));
            radioBtn5ImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment5_wxz));
        } else if (number == 2) {
            radioBtn4TextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
            radioBtn5TextView.setTextColor(ContextCompat.getColor(this, R.color.black));
            radioBtn2TextView.setTextColor(ContextCompat.getColor(this, R.color.black));
            radioBtn1TextView.setTextColor(ContextCompat.getColor(this, R.color.black));
            radioBtn1ImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment1_wxz));
            radioBtn2ImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment2_wxz));
            radioBtn3ImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment3));
            radioBtn4ImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment4_xz));
            radioBtn5ImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment5_wxz));
        } else if (number == 3) {
            radioBtn5TextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
            radioBtn4TextView.setTextColor(ContextCompat.getColor(this, R.color.black));
            radioBtn2TextView.setTextColor(ContextCompat.getColor(this, R.color.black));
            radioBtn1TextView.setTextColor(ContextCompat.getColor(this, R.color.black));
            radioBtn1ImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment1_wxz));
            radioBtn2ImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment2_wxz));
            radioBtn3ImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment3));
            radioBtn4ImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment4_wxz));
            radioBtn5ImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment5_xz));
        }
    }

    /**
     * Tabs 1, 2, 4 and 5 set ClickType before calling SelectSwitch. Tab 3 first checks
     * Configs.isisLoge(). An empty result clears "LoginKet" and "LoginUserId" and shows the login
     * popup; otherwise a new bottom menu is shown. Tab 5 always switches to page 3 first, then
     * applies the same empty-result check and popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.radioBtn1:
                ClickType = 0;
                SelectSwitch(0);
                break;
            case R.id.radioBtn2:
                ClickType = 1;
                SelectSwitch(1);
                break;
            case R.id.radioBtn3:
                if (TextUtils.isEmpty(Configs.isisLoge())) {
                    SharedPreferencesUtils.setParam(this, "LoginKet", "");
                    SharedPreferencesUtils.setParam(this, "LoginUserId", "");
                    Configs.getpopuwindow(popupWindow, ShowActivity.this, ShowActivityRelativeLayout, "请登录您的账号", "新建特产");
                } else {
                    // mPop must be set before show, because MenuListener dismisses it on either
                    // menu click.
                    mPop = new ShowActivity.BottomPopShared(ShowActivity.this);
                    mPop.show(ShowActivity.this);
                }
                break;
            case R.id.radioBtn4:
                ClickType = 2;
                SelectSwitch(2);
                break;
            case R.id.radioBtn5:
                ClickType = 3;
                SelectSwitch(3);
                if (TextUtils.isEmpty(Configs.isisLoge())) {
                    SharedPreferencesUtils.setParam(this, "LoginKet", "");
                    SharedPreferencesUtils.setParam(this, "LoginUserId", "");
                    Configs.getpopuwindow(popupWindow, ShowActivity.this, ShowActivityRelativeLayout, "请登录您的账号", "我的");
                }
                break;
        }
    }

    /**
     * Request code 2 comes from both MenuListener entries. Only result code 1 re-selects the
     * remembered page; other results leave the page unchanged, and the base call runs in every
     * case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2 && resultCode == 1) {
            SelectSwitch(ClickType);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 请求运行时权限
     */
    private void requestMyPermissions() {
        // Runtime permissions exist only from API 23, so older versions skip the request. It is
        // sent with request code 100 each time initView runs.
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_LOGS,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.SET_DEBUG_APP,
                            Manifest.permission.SYSTEM_ALERT_WINDOW,
                            Manifest.permission.GET_ACCOUNTS,
                            Manifest.permission.WRITE_APN_SETTINGS,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.INTERNET
                    },
                    100);
        }
    }

    /**
     * Layout resource this activity supplies to its base class.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_show;
    }

    /**
     * Bottom menu that carries no item data: the type argument is Void and null is passed, so
     * generateCustomView ignores its argument and always builds the same two-entry layout.
     */
    private class BottomPopShared extends BottomPushPop<Void> {

        public BottomPopShared(Context context) {
            super(context, null);
        }

        @Override
        protected View generateCustomView(Void item) {
            View view = View.inflate(context, R.layout.menu_bottom_showselect, null);


            LinearLayout menuBottomShowSelect_SpecialtyLinearLayout = view
                    .findViewById(R.id.menuBottomShowSelect_SpecialtyLinearLayout);
            // Each entry gets its own MenuListener instance; both are told apart by the view id
            // switch in MenuListener.onClick.
            menuBottomShowSelect_SpecialtyLinearLayout.setOnClickListener(new MenuListener());

            LinearLayout menuBottomShowSelect_StoreLinearLayout = view.findViewById(R.id.menuBottomShowSelect_StoreLinearLayout);
            menuBottomShowSelect_StoreLinearLayout.setOnClickListener(new MenuListener());

            return view;
        }
    }

    /**
     * 菜单监听器
     */
    private final class MenuListener implements View.OnClickListener {
        /**
         * Dismisses the menu before anything else, then starts the chosen screen with request code
         * 2, which onActivityResult checks when it returns.
         */
        @Override
        public void onClick(View v) {
            mPop.dismiss();
            switch (v.getId()) {
                case R.id.menuBottomShowSelect_SpecialtyLinearLayout:
                    Intent specialtyIntent = new Intent(ShowActivity.this, NewSpecialtyActivity.class);
                    startActivityForResult(specialtyIntent, 2);
                    break;
                case R.id.menuBottomShowSelect_StoreLinearLayout:
                    Intent NewStoreActivity = new Intent(ShowActivity.this, NewStoreActivity.class);
                    startActivityForResult(NewStoreActivity, 2);
                    break;
            }
        }
    }
}
