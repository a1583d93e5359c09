/*
 * Offers a city picker that fetches every city, lists them with a letter side bar and a search
 * box, and returns the chosen city to the caller as an activity result. Two parallel lists hold
 * the data: list keeps the server entries with their ids, users holds one display entry per city
 * sorted by UsersBean's ordering, and VGetAllCity refills both. Tapping a city finds its id by
 * name in list and returns name and id; the back key and the finish button return the current
 * label text instead. Side bar taps scroll to a letter, and typing moves the side bar highlight to
 * a matching city's letter.
 */
package com.calmevio.baiteji.activity.fragment1;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.adapter.fragment1.FriendAdapter;
import com.calmevio.baiteji.bean.GetAllCityBean;
import com.calmevio.baiteji.bean.UsersBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.view.GridViewForScrollView;
import com.calmevio.baiteji.view.LastInputEditText;
import com.calmevio.baiteji.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VGetAllCity {
    /**
     * Result extra key for the chosen city's name.
     */
    public static final String INTENT_EXTRA_KEY_ADDRESS_TEXT = "address_text";
    /**
     * Result extra key for the chosen city's id; the finish button omits it and the back key sends
     * it empty.
     */
    public static final String INTENT_EXTRA_KEY_ADDRESS_ID = "address_id";
    @BindView(R.id.address_activity_finish)
    LinearLayout addressActivityFinish;
    @BindView(R.id.address_activity_look)
    TextView addressActivityLook;
    @BindView(R.id.address_activity_sidebar)
    SideBar addressActivitySidebar;
    @BindView(R.id.address_activity_domestic)
    RelativeLayout addressActivityDomestic;
    @BindView(R.id.address_activity_International)
    RelativeLayout addressActivityInternational;
    @BindView(R.id.address_activity_text1)
    TextView addressActivityText1;
    @BindView(R.id.address_activity_text2)
    TextView addressActivityText2;
    @BindView(R.id.address_activity_text1_view)
    View addressActivityText1View;
    @BindView(R.id.address_activity_text2_view)
    View addressActivityText2View;
    @BindView(R.id.address_activity_switch)
    LinearLayout addressActivitySwitch;
    @BindView(R.id.address_activity_EditText)
    LastInputEditText addressActivityEditText;
    @BindView(R.id.address_activity_HotCity)
    GridViewForScrollView addressActivityHotCity;
    @BindView(R.id.address_activity_text3)
    TextView addressActivityText3;
    @BindView(R.id.address_activity_userlist)
    XRecyclerView addressActivityUserlist;
    /**
     * Display entries for the adapter, refilled in place in VGetAllCity; their order, not that of
     * list, decides adapter positions.
     */
    List<UsersBean> users = new ArrayList<>();
    /**
     * Server city entries in server order; the only source of city ids.
     */
    List<GetAllCityBean.DataBean> list = new ArrayList<>();
    String AddressT = "";
    /**
     * Id of the last tapped city; stays empty if no entry in list has that name.
     */
    String AddresssID = "";
    FriendAdapter friendAdapter;
    /**
     * Letter of the last search match; it survives edits that match nothing.
     */
    String start = "";
    /**
     * Side bar letters in display order; an index here goes to setScaleItemCount, so "A" is 0 and
     * "#" is 26.
     */
    private String[] letters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
            "Y", "Z", "#"};
    ContractInterface.PMultiplexing pMultiplexing;

    @Override
    public int getLayout() {
        return R.layout.activity_address;
    }

    @Override
    public void setcCreate() {
        pMultiplexing = new MyPresenter<>(this);

        AddressT = getIntent().getStringExtra("AddressT");

        // Shows the city passed in by the caller until another one is picked.
        addressActivityLook.setText(AddressT + "");

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.patientedittext_fragment1_ss);
        // setCompoundDrawables uses the drawable's own bounds, so without this the icon would have
        // no size; here it is 50 by 40 pixels.
        drawable.setBounds(0, 0, 50, 40);
        addressActivityEditText.setCompoundDrawables(drawable, null, null, null);
        addressActivityEditText.setCompoundDrawablePadding(10);

        // The switch row is hidden, so its click case cannot run while it stays gone.
        addressActivitySwitch.setVisibility(View.GONE);

        addressActivityFinish.setOnClickListener(this);
        addressActivityDomestic.setOnClickListener(this);
        addressActivityInternational.setOnClickListener(this);
        addressActivitySwitch.setOnClickListener(this);
        // Both lists stay empty until this request's reply reaches VGetAllCity.
        pMultiplexing.Pmultiplexing(null, "btj/common/getAllCityList/", "VGetAllCity", "GET");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddressActivity.this);
        addressActivityUserlist.setLayoutManager(linearLayoutManager);
        friendAdapter = new FriendAdapter(users, AddressActivity.this);
        addressActivityUserlist.setAdapter(friendAdapter);
        friendAdapter.setListener(new FriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String name) {
                addressActivityLook.setText(users.get(position).getAddress());

                // The whole list is scanned, so if two cities share a name the later one's id
                // wins.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getName().equals(users.get(position).getAddress())) {
                        AddresssID = list.get(i).getId() + "";
                    }
                }

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(INTENT_EXTRA_KEY_ADDRESS_TEXT, users.get(position).getAddress());
                bundle.putString(INTENT_EXTRA_KEY_ADDRESS_ID, AddresssID);
                intent.putExtras(bundle);
                // Name and id go back with RESULT_OK and the screen closes at once.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemClick1(int position) {
            }
        });

        // 设置下拉刷新监听
        addressActivityUserlist.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Pull to refresh and load more end immediately; the cities are fetched only once,
                // in setcCreate.
                addressActivityUserlist.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                addressActivityUserlist.loadMoreComplete();
            }
        });

        addressActivitySidebar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                // Scrolls to the first user whose letter equals the tapped one, ignoring case; a
                // letter with no city does nothing.
                for (int i = 0; i < users.size(); i++) {
                    if (selectStr.equalsIgnoreCase(users.get(i).getStart())) {
                        addressActivityUserlist.scrollToPosition(i);
                        return;
                    }
                }
            }
        });

        addressActivityEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int startIndex, int before, int count) {
                // Case-sensitive substring search over every address, where the last match sets
                // start. An empty box matches all, since indexOf of "" is 0, so start becomes the
                // last user's letter.
                if (users.size() > 0) {
                    for (int i = 0; i < users.size(); i++) {
                        if (users.get(i).getAddress().indexOf(addressActivityEditText.getText().toString()) != -1) {
                            //找到这个字段以后，我需要匹配到它的首字母，然后让右侧指向它
                            start = users.get(i).getStart();
                        }
                    }
                }
                //然后匹配sidebar右侧的首字母，他们的顺序是按照集合的顺序排列的
                for (int i = 0; i < letters.length; i++) {
                    // If start is empty or not among the letters, the side bar highlight is left
                    // as it was.
                    if (start.equals(letters[i])) {
                        addressActivitySidebar.setScaleItemCount(i);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_activity_finish:
                //返回
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Returns the label text, which is still the caller's city unless one was picked,
                // and no id extra.
                bundle.putString(INTENT_EXTRA_KEY_ADDRESS_TEXT, addressActivityLook.getText().toString());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.address_activity_domestic:
                //国内
                if (Configs.Utils.isFastClick()) {
                    addressActivityText1.setTextColor(getResources().getColor(R.color.f333333));
                    addressActivityText2.setTextColor(getResources().getColor(R.color.f999999));

                    addressActivityText1View.setVisibility(View.VISIBLE);
                    addressActivityText2View.setVisibility(View.GONE);

                }
                break;
            case R.id.address_activity_International:
                //国际
                if (Configs.Utils.isFastClick()) {
                    addressActivityText1.setTextColor(getResources().getColor(R.color.f999999));
                    addressActivityText2.setTextColor(getResources().getColor(R.color.f333333));

                    addressActivityText1View.setVisibility(View.GONE);
                    addressActivityText2View.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.address_activity_switch:
                //切换
                if (Configs.Utils.isFastClick()) {
                    if (!TextUtils.isEmpty(addressActivityLook.getText().toString())) {
                        for (int i = 0; i < users.size(); i++) {
                            if (addressActivityLook.getText().toString().equals(users.get(i).getAddress())) {

                            }
                        }
                    } else {
                        Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is handled; returning true consumes it, so the default back
        // handling does not also finish the screen without a result.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            //返回
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString(INTENT_EXTRA_KEY_ADDRESS_TEXT, addressActivityLook.getText().toString());
            // Back sends the id extra as an empty string.
            bundle.putString(INTENT_EXTRA_KEY_ADDRESS_ID, "");
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void VGetAllCity(GetAllCityBean getAllCityBean) {
        // Any non-zero code leaves both lists and the adapter untouched.
        if (getAllCityBean.getCode() == 0) {
            list.clear();
            list.addAll(getAllCityBean.getData());

            users.clear();
            for (int i = 0; i < getAllCityBean.getData().size(); i++) {
                // Each city becomes a UsersBean built from its name alone; the tap handler later
                // finds ids by comparing getAddress() with the names in list.
                users.add(new UsersBean(getAllCityBean.getData().get(i).getName()));
            }
            // Sorting reorders users only, so positions no longer line up with list and ids must
            // be found by name.
            Collections.sort(users);
            // Redraws the list after the in-place refill.
            friendAdapter.notifyDataSetChanged();
        }

    }
}
