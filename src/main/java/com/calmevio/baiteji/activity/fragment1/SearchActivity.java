/*
 * Search screen: each onStart asks the presenter for hot search words and the search history, and
 * the two view callbacks rebuild the tag areas from the replies. Tapping any tag copies its text
 * into the search box. The text watcher switches the button label between search and cancel, and
 * onClick reads that label to either finish or open SearchResultsReturnActivity with the query and
 * the SearchType received at launch. The delete icon opens a centered confirmation popup that dims
 * the window and, on confirm, empties the history area. popupWindow is shared state, and
 * getpopuwind dismisses any earlier popup before building the next.
 */
package com.calmevio.baiteji.activity.fragment1;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.bean.HotsearchwordsBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.view.LastInputEditText;
import com.calmevio.baiteji.view.SearchFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VHotsearchwords, ContractInterface.VSearchhistory {
    @BindView(R.id.search_shippactivity_edittext)
    LastInputEditText searchShippactivityEdittext;
    @BindView(R.id.search_shippactivity_sousuo)
    TextView searchShippactivitySousuo;
    @BindView(R.id.searchShippactivity_xreccler)
    XRecyclerView searchShippactivityXreccler;
    @BindView(R.id.search_shippactivity_zjsousuo)
    SearchFlowLayout searchShippactivityZjsousuo;
    @BindView(R.id.search_shippactivity_sousuofx)
    SearchFlowLayout searchShippactivitySousuofx;
    @BindView(R.id.searchShippactivity_linear)
    LinearLayout searchShippactivityLinear;
    @BindView(R.id.search_shippactivity_delete)
    ImageView searchShippactivityDelete;
    @BindView(R.id.SearchActivity_LinearLayout)
    LinearLayout SearchActivityLinearLayout;
    /**
     * Presenter used for both GET requests. setcCreate creates it, and onStart creates it again if
     * it is still null.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    PopupWindow popupWindow;
    /**
     * Backing lists for the two tag areas. Each callback clears and refills its list in place, so
     * a tag's click listener reads the list's current contents at tap time.
     */
    List<String> HotsearchwordsList=new ArrayList<>();
    List<String> SearchhistoryList=new ArrayList<>();
    /**
     * Value of the launching intent's SearchType extra, passed on unchanged to the results screen.
     */
    String SearchType;

    @Override
    public void setcCreate() {
        // If the extra is missing, SearchType is null, and that null is what onClick forwards.
        SearchType=getIntent().getStringExtra("SearchType");
        pMultiplexing=new MyPresenter(this);
        //设置搜索按钮点击
        searchShippactivitySousuo.setOnClickListener(this);
        //设置搜索框内图片位置
        Drawable drawable=ContextCompat.getDrawable(SearchActivity.this, R.drawable.patientedittext_fragment1_ss);
        // setCompoundDrawables draws a drawable at its own bounds, so the icon is sized here to 50
        // by 40 pixels before being attached as the left drawable.
        drawable.setBounds(0,0,50,40);
        searchShippactivityEdittext.setCompoundDrawables(drawable,null,null,null);

        searchShippactivityEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The label is the only record of the mode. Any text makes it "搜索" (search), and
                // clearing the box to zero length makes it "取消" (cancel), which onClick checks.
                if(s.length()>0){
                    searchShippactivitySousuo.setText("搜索");
                }else{
                    searchShippactivitySousuo.setText("取消");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The delete icon only asks for confirmation. The history area is emptied later, by the
        // popup's confirm button.
        searchShippactivityDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getpopuwind("是否清除全部记录");
            }
        });
    }
    //历史页面===================================================================================================================================================
    private void SetSearchFlowLayout(SearchFlowLayout SourceSfl, List<String> list, int flag) {
        // Rebuilds SourceSfl from list: flag 1 adds one bordered chip per entry, and any other
        // flag takes the clearing path. Each call removes the existing children first, so calling
        // it with an empty list and flag 0, as the confirm button does, leaves the area empty.
        int pxWidth = 5;
        int pxWidth2 = 15;
        //textView的布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The text gets 15 px left and right margins and 5 px top and bottom margins, the same
        // params being used again for the chip inside the flow layout.
        params.setMargins(pxWidth2, pxWidth, pxWidth2, pxWidth);

        //第一个线性布局的现行布局参数
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.setMargins(0, 0, 0, 0);
        // removeAllViews runs only when SourceSfl is non-null, but the loops below add to it
        // without a check, so a non-empty list needs a non-null layout.
        if (SourceSfl != null) {
            SourceSfl.removeAllViews();
        }
        //flag 0清空  1填入
        if (flag == 1) {
            // Each entry becomes a LinearLayout with the searchshippinglinear background, wrapping
            // a single-line black TextView padded 28 px at the sides and 10 px above and below, at
            // most 10 ems wide.
            for (int i = 0; i < list.size(); i++) {
                final LinearLayout secondLl = new LinearLayout(this);
                secondLl.setBackgroundResource(R.drawable.searchshippinglinear);
                TextView timeTv = new TextView(this);
                timeTv.setPadding(28, 10, 28, 10);
                timeTv.setText(list.get(i));
                timeTv.setMaxEms(10);
                timeTv.setTextColor(Color.BLACK);
                timeTv.setSingleLine();
                timeTv.setLayoutParams(params);
                secondLl.addView(timeTv, params);
                // Copy of the loop index for the listener. Tapping the chip built at i = 2 writes
                // list.get(2) into the search box, which through the text watcher also switches
                // the button to search.
                final int finalI = i;
                secondLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        searchShippactivityEdittext.setText(list.get(finalI));
                    }
                });
                SourceSfl.addView(secondLl, params);
            }
        } else {
            // The only call with flag 0 passes an empty list, so this loop adds nothing and only
            // the removeAllViews above takes effect.
            for (int i = 0; i < list.size(); i++) {
                RelativeLayout relativeLayout = new RelativeLayout(this);
                TextView timeTv = new TextView(this);
                timeTv.setMaxEms(100);

                timeTv.setSingleLine();
                timeTv.setLayoutParams(params);
                relativeLayout.addView(timeTv, params);
                final int finalI = i;
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        searchShippactivityEdittext.setText(list.get(finalI));
                    }
                });
                searchShippactivityEdittext.setText("");
                SourceSfl.addView(relativeLayout, params1);
            }
        }
    }
    //热门标签===================================================================================================================================================
    private void RemenSetSearchFlowLayout(SearchFlowLayout SourceSfl, List<String> list) {
        // Rebuilds the hot-word area. Each word is a single-line white TextView on the
        // searchshippinglinear background, with a 10 px left margin, a 15 px right margin and 5 px
        // above and below. Unlike the history chips there is no wrapping layout, so the TextView
        // itself takes the click.
        int pxWidth = 5;
        int pxWidth2 = 15;
        //textView的布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, pxWidth, pxWidth2, pxWidth);

        if (SourceSfl != null) {
            SourceSfl.removeAllViews();
        }
        for (int i = 0; i < list.size(); i++) {
            TextView timeTv = new TextView(this);
            timeTv.setPadding(28, 10, 28, 10);
            timeTv.setText(list.get(i));
            timeTv.setMaxEms(10);
            timeTv.setSingleLine();
            timeTv.setTextColor(Color.WHITE);
            timeTv.setBackgroundResource(R.drawable.searchshippinglinear);
            timeTv.setLayoutParams(params);
            // Same index capture as the history chips: a tap puts that hot word into the search
            // box.
            final int finalI = i;
            timeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchShippactivityEdittext.setText(list.get(finalI));
                }
            });
            SourceSfl.addView(timeTv, params);
        }
    }
    //设置搜索按钮点击==================================================================================================================================================
    @Override
    public void onClick(View v) {
        // Only the search/cancel label is registered with this listener, in setcCreate.
        switch (v.getId()) {
            case R.id.search_shippactivity_sousuo:
                // The "取消" label means the box is empty, so the tap closes the screen instead of
                // searching.
                if (searchShippactivitySousuo.getText().equals("取消")) {
                    finish();
                } else {
                    // Opens the results screen with the typed text, the launch SearchType, a fixed
                    // Type of "产品" and an empty BrandDetailsId. This activity stays on the back
                    // stack.
                    Intent intent = new Intent(this, SearchResultsReturnActivity.class);
                    intent.putExtra("SearchContent", "" + searchShippactivityEdittext.getText().toString());
                    intent.putExtra("SearchType",SearchType);
                    intent.putExtra("Type", "产品");
                    intent.putExtra("BrandDetailsId", "");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Both lists are requested on every onStart, so returning from the results screen reloads
        // hot words and history. The third argument matches the name of the callback below that
        // handles each reply.
        if (pMultiplexing != null) {
            pMultiplexing.Pmultiplexing(null, "btj/search/hotsearchwords/", "VHotsearchwords", "GET");
            pMultiplexing.Pmultiplexing(null, "btj/search/searchhistory/", "VSearchhistory", "GET");
        } else {
            // Creates the presenter if it is still null, so the two requests are still sent.
            pMultiplexing = new MyPresenter(this);
            pMultiplexing.Pmultiplexing(null, "btj/search/hotsearchwords/", "VHotsearchwords", "GET");
            pMultiplexing.Pmultiplexing(null, "btj/search/searchhistory/", "VSearchhistory", "GET");
        }
    }
    @Override
    public void VHotsearchwords(HotsearchwordsBean hotsearchwordsBean) {
        // A code of 0 counts as success. Any other code leaves the current hot-word tags on screen
        // unchanged.
        if(hotsearchwordsBean.getCode()==0) {
            HotsearchwordsList.clear();
            HotsearchwordsList.addAll(hotsearchwordsBean.getData());
            //热门标签
            RemenSetSearchFlowLayout(searchShippactivitySousuofx, HotsearchwordsList);
        }
    }

    @Override
    public void VSearchhistory(HotsearchwordsBean hotsearchwordsBean) {
        // Same success check. History is drawn with flag 1, so each entry becomes a tappable chip.
        if(hotsearchwordsBean.getCode()==0) {
            SearchhistoryList.clear();
            SearchhistoryList.addAll(hotsearchwordsBean.getData());
            //历史记录
            SetSearchFlowLayout(searchShippactivityZjsousuo, SearchhistoryList, 1);
        }
    }

    //PopupWindow弹窗封装==========================================================================================================================================================================================================
    public void setComparePop(PopupWindow popupWindow) {
        // Keeps the popup so the next getpopuwind call can dismiss it.
        this.popupWindow = popupWindow;
    }
    public void getpopuwind(String msg) {
        // Dismisses a popup that is still showing, so only one confirmation is on screen at a
        // time.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View menuView = inflater.inflate(R.layout.popupwindow_layout, null);
        TextView Qvxiao = menuView.findViewById(R.id.popupwind_qvxiao);
        TextView Queding = menuView.findViewById(R.id.popupwind_queding);
        TextView Text = menuView.findViewById(R.id.popupwind_text);
        Text.setText(msg);
        // Dims this activity's window to 0.6 alpha while the popup is open. The dismiss listener
        // restores 1, so any way of dismissing it, not only the two buttons, undims the window.
        backgroundAlpha(0.6f);
        popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // The view supplies the window to show in. Gravity.CENTER with zero offsets centers the
        // popup in that window.
        popupWindow.showAtLocation(SearchActivityLinearLayout, Gravity.CENTER, 0, 0);
        setComparePop(popupWindow);
        Qvxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons act only when Configs.Utils.isFastClick() returns true; otherwise
                // the tap does nothing.
                if (Configs.Utils.isFastClick()) {
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                }
            }
        });
        Queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configs.Utils.isFastClick()) {
                    popupWindow.dismiss();
                    backgroundAlpha(1f);
                    // Confirm clears only the history chips on screen, using flag 0 and an empty
                    // list. SearchhistoryList keeps its entries and no request is sent here, so
                    // the next onStart shows whatever the server returns.
                    List<String> listDate = new ArrayList<>();
                    SetSearchFlowLayout(searchShippactivityZjsousuo, listDate, 0);
                }
            }
        });
    }
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of this activity's whole window, so 0.6 makes the screen behind the
        // popup partly transparent and 1 makes it fully opaque again.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }
}
