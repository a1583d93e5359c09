/*
 * Shows the user's cash records as a list that can be refreshed and extended page by page.
 * setcCreate sends a first GET request to the cash-record endpoint without paging parameters,
 * wires the back button and sets up a vertical list whose adapter reads the shared list field. It
 * also registers refresh and load-more handlers that send page-numbered requests. Replies come
 * back through VListQueryCashRecord, which stops the loading indicators, appends records with
 * unseen ids and switches between the list and the empty-state view. The handlers and the callback
 * share the page field and the list, which keeps the two in step.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.adapter.CashDetailsAdapter;
import com.calmevio.baiteji.bean.ListQueryCashRecordBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashDetailsActivity extends BaseActivity implements ContractInterface.VListQueryCashRecord {

    @BindView(R.id.CashDetailsActivity_Finish)
    LinearLayout CashDetailsActivityFinish;
    @BindView(R.id.CashDetailsActivity_Recycler)
    XRecyclerView CashDetailsActivityRecycler;
    @BindView(R.id.CashDetailsActivity_NoData)
    LinearLayout CashDetailsActivityNoData;

    /**
     * Each request passes the presenter a parameter map, the endpoint path, the name
     * "VListQueryCashRecord" and the HTTP method.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * The page last requested. It starts at 1 and goes back to 1 on refresh.
     */
    int page = 1;
    /**
     * The adapter reads this same list object, and the code changes it in place and then calls
     * notifyDataSetChanged. Assigning a new list here would leave the adapter showing the old one.
     */
    List<ListQueryCashRecordBean.DataBean.ListBean.ListBeans> list = new ArrayList<>();
    CashDetailsAdapter cashDetailsAdapter;

    @Override
    public void setcCreate() {
        pMultiplexing = new MyPresenter<>(this);
        // The first request passes null parameters, so it carries no pageNum or pageSize. Because
        // page starts at 1, the first load-more after it asks for page 2.
        pMultiplexing.Pmultiplexing(null,
                "btj/userCash/listQueryCashRecord/",
                "VListQueryCashRecord",
                "GET");

        CashDetailsActivityFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        CashDetailsActivityRecycler.setLayoutManager(linearLayoutManager);
        cashDetailsAdapter=new CashDetailsAdapter(this,list);
        CashDetailsActivityRecycler.setAdapter(cashDetailsAdapter);

        CashDetailsActivityRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Re-requests page 1, 10 records each. The list is cleared first, so the records
                // are shown again in the server's order.
                page = 1;
                list.clear();
                // Notifying right after the clear stops the adapter from showing rows whose items
                // are gone while the new request is in flight.
                cashDetailsAdapter.notifyDataSetChanged();
                Map<String, String> map = new HashMap<>();
                map.put("pageNum", page + "");
                map.put("pageSize", "10");
                pMultiplexing.Pmultiplexing(map,
                        "btj/userCash/listQueryCashRecord/",
                        "VListQueryCashRecord",
                        "GET");
            }

            @Override
            public void onLoadMore() {
                // page moves forward before the request. On an error code the callback steps it
                // back, so the same page is asked for on the next load-more. For example, page 3
                // fails, page returns to 2, and the next scroll asks for 3 again.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("pageNum", page + "");
                map.put("pageSize", "10");
                pMultiplexing.Pmultiplexing(map,
                        "btj/userCash/listQueryCashRecord/",
                        "VListQueryCashRecord",
                        "GET");
            }
        });

    }



    @Override
    public int getLayout() {
        return R.layout.activity_cash_details;
    }

    @Override
    public void VListQueryCashRecord(ListQueryCashRecordBean bean) {
        // Both indicators stop on every reply, whatever started the request, so the list never
        // stays in a loading state once a response arrives.
        CashDetailsActivityRecycler.loadMoreComplete();
        CashDetailsActivityRecycler.refreshComplete();
        if (bean.getCode()==0){
            if (bean.getData().getList().getList().size() > 0) {
                CashDetailsActivityNoData.setVisibility(View.GONE);
                CashDetailsActivityRecycler.setVisibility(View.VISIBLE);
                // append only records whose id is not already in the list
                for (int i=0; i<bean.getData().getList().getList().size(); i++) {
                    boolean box = false;
                    // Each incoming record is compared by id with every record already held. A
                    // page that overlaps one already loaded adds nothing twice. The work grows as
                    // held times incoming: 50 held and 10 new means 500 comparisons.
                    for (int j=0; j<list.size(); j++){
                        if (list.get(j).getId().equals(bean.getData().getList().getList().get(i).getId())){
                            box=true;
                        }
                    }
                    if (!box) {
                        list.add(bean.getData().getList().getList().get(i));
                    }
                }

                cashDetailsAdapter.notifyDataSetChanged();

            }else {
                // An empty page with records already on screen only shows a toast; an empty first
                // result shows the no-data view instead. page is not stepped back here, so a
                // further load-more asks for the next number.
                if (list.size()>0){
                    Toast.makeText(CashDetailsActivity.this,"没有更多数据了", Toast.LENGTH_SHORT).show();
                }else {
                    CashDetailsActivityNoData.setVisibility(View.VISIBLE);
                    CashDetailsActivityRecycler.setVisibility(View.GONE);
                }
            }
        }else {
            Toast.makeText(CashDetailsActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            // On a non-zero code the server message is shown and page is rolled back, but never
            // below 1.
            if (page > 1) {
                page--;
            }
        }

    }
}
