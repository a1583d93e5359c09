/*
 * Shows the point total passed in from the exchange screen and a pull-to-refresh, load-more list
 * of point records. Each page reply is merged into one shared list, skipping records whose id is
 * already present, and the adapter reads that list directly. A page counter tracks the page last
 * asked for: refresh resets it and clears the list, load-more advances it, and a failed reply
 * steps it back.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.adapter.fragment5.PointsDetailsActivityAdapter;
import com.calmevio.baiteji.bean.ListQueryScoreRecordBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointsDetailsActivity extends BaseActivity implements ContractInterface.VListQueryScoreRecord {


    @BindView(R.id.PointsDetailsActivity_Finish)
    LinearLayout PointsDetailsActivityFinish;
    @BindView(R.id.PointsDetailsActivity_PointsText)
    TextView PointsDetailsActivityPointsText;
    @BindView(R.id.PointsDetailsActivity_Recycler)
    XRecyclerView PointsDetailsActivityRecycler;
    @BindView(R.id.PointsDetailsActivity_NoData)
    LinearLayout PointsDetailsActivityNoData;

    /**
     * Total from the launching intent's "TotalScore" extra; it is null if that extra is absent.
     */
    String TotalScore;

    /**
     * Shared with the adapter rather than copied, so every change here must be followed by
     * notifyDataSetChanged.
     */
    List<ListQueryScoreRecordBean.DataBean.ListBean.ListBeans> list = new ArrayList<>();

    PointsDetailsActivityAdapter pointsDetailsActivityAdapter;

    ContractInterface.PMultiplexing pMultiplexing;//互相联系中心

    /**
     * The page last requested. It starts at 1 and goes back to 1 on refresh.
     */
    int page = 1;

    @Override
    public void setcCreate() {
        Intent intent = getIntent();
        TotalScore = intent.getStringExtra("TotalScore");
        PointsDetailsActivityPointsText.setText(TotalScore);

        pMultiplexing = new MyPresenter(this);//互相联系中心
        // Unlike refresh and load-more, this first request sends no pageNum or pageSize.
        pMultiplexing.Pmultiplexing(null, "btj/userScore/listQueryScoreRecord/", "VListQueryScoreRecord", "GET");


        PointsDetailsActivityFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        PointsDetailsActivityRecycler.setLayoutManager(linearLayoutManager);
        pointsDetailsActivityAdapter = new PointsDetailsActivityAdapter(this, list);
        PointsDetailsActivityRecycler.setAdapter(pointsDetailsActivityAdapter);
        PointsDetailsActivityRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for page 1 again and clears the list first.
                page = 1;
                // Clearing before the request leaves the list empty while the reply is pending, so
                // an empty reply then shows the no-data view.
                list.clear();
                pointsDetailsActivityAdapter.notifyDataSetChanged();
                Map<String, String> map = new HashMap<>();
                map.put("pageNum", "" + page);
                map.put("pageSize", "10");
                pMultiplexing.Pmultiplexing(map, "btj/userScore/listQueryScoreRecord/", "VListQueryScoreRecord", "GET");
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, undone on failure but not on an empty reply.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("pageNum", "" + page);
                map.put("pageSize", "10");
                pMultiplexing.Pmultiplexing(map, "btj/userScore/listQueryScoreRecord/", "VListQueryScoreRecord", "GET");
            }
        });
    }

    @Override
    public void VListQueryScoreRecord(ListQueryScoreRecordBean bean) {


        // Both loading indicators are stopped on every reply, because this one callback serves the
        // first load, refresh and load-more alike.
        PointsDetailsActivityRecycler.loadMoreComplete();
        PointsDetailsActivityRecycler.refreshComplete();

        switch (bean.getCode()) {
            case 0:
                // Merge step: for each incoming record, the whole list is scanned for an equal id,
                // and the record is appended only if none matches. Order of first arrival is kept.
                // Example: with list ids 1 and 2 and a reply holding 2 and 3, the list becomes 1,
                // 2, 3.
                if (bean.getData().getList().getList().size() > 0) {
                    PointsDetailsActivityNoData.setVisibility(View.GONE);
                    PointsDetailsActivityRecycler.setVisibility(View.VISIBLE);

                    // 只添加列表中还没有的记录
                    for (int i = 0; i < bean.getData().getList().getList().size(); i++) {
                        boolean sds = false;
                        for (int j = 0; j < list.size(); j++) {
                            // equals is called on the id of each existing entry, so those ids must
                            // not be null.
                            if (list.get(j).getId().equals(bean.getData().getList().getList().get(i).getId())) {
                                sds = true;
                            }
                        }
                        if (sds == false) {
                            list.add(bean.getData().getList().getList().get(i));
                        }
                    }

                    pointsDetailsActivityAdapter.notifyDataSetChanged();
                } else {
                    // An empty page after earlier data means the end was reached; an empty first
                    // page swaps the list for the no-data view.
                    if (list.size() > 0) {
                        Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        PointsDetailsActivityNoData.setVisibility(View.VISIBLE);
                        PointsDetailsActivityRecycler.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                // Only pages above 1 are stepped back, so page never drops below 1.
                if (page > 1) {
                    page--;
                }
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_points_details;
    }


}
