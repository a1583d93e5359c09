/*
 * Lists the friends the user has invited and the points earned from them. setcCreate builds a
 * vertical RecyclerView backed by the activity's own list, then issues one GET with no parameters.
 * VListInvite handles the reply. On code 0 with data, the list is refilled and two labels show the
 * friend count and the summed income. On code 0 with an empty list, the no-data view replaces the
 * RecyclerView. On any other code, the server's message is shown as a toast.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.adapter.FriendsListAdapter;
import com.calmevio.baiteji.bean.FriendsListBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;

import java.util.ArrayList;
import java.util.List;

//邀请朋友
public class FriendsListActivity extends BaseActivity implements ContractInterface.VListInvite {


    @BindView(R.id.FriendsListActivity_Finish)
    LinearLayout FriendsListActivityFinish;
    @BindView(R.id.FriendsListActivity_InvitedFriendsTextView)
    TextView FriendsListActivityInvitedFriendsTextView;
    @BindView(R.id.FriendsListActivity_PointsReceivedTextView)
    TextView FriendsListActivityPointsReceivedTextView;
    @BindView(R.id.FriendsListActivity_RecyclerView)
    RecyclerView FriendsListActivityRecyclerView;
    @BindView(R.id.FriendsListActivity_NoData)
    LinearLayout FriendsListActivityNoData;
    FriendsListAdapter friendsListActivityAdapter;
    /**
     * Backing list handed to the adapter. It is refilled in place rather than replaced.
     */
    List<FriendsListBean.DataBean> list = new ArrayList<>();
    ContractInterface.PMultiplexing pMultiplexing;

    @Override
    public void setcCreate() {
        pMultiplexing = new MyPresenter(this);
        FriendsListActivityFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        FriendsListActivityRecyclerView.setLayoutManager(manager);
        friendsListActivityAdapter = new FriendsListAdapter(this, list);
        FriendsListActivityRecyclerView.setAdapter(friendsListActivityAdapter);
        // Params are null because the GET carries none. "VListInvite" matches the callback below
        // that handles the reply.
        pMultiplexing.Pmultiplexing(null, "btj/userCenter/listInvite/", "VListInvite", "GET");

    }

    @Override
    public void VListInvite(FriendsListBean friendsListBean) {
        if (friendsListBean.getCode() == 0) {
            if (friendsListBean.getData().size() > 0) {
                FriendsListActivityNoData.setVisibility(View.GONE);
                FriendsListActivityRecyclerView.setVisibility(View.VISIBLE);

                // Clearing and then calling addAll keeps the same object that was passed to
                // FriendsListAdapter's constructor. notifyDataSetChanged then asks the
                // RecyclerView to redraw its rows.
                list.clear();
                list.addAll(friendsListBean.getData());
                friendsListActivityAdapter.notifyDataSetChanged();
                FriendsListActivityInvitedFriendsTextView.setText(list.size() + " 个");
                // Sums getIncome over every entry. For incomes 10, 20 and 5, the labels read "3 个"
                // and "35 分".
                int bean = 0;
                for (int i = 0; i < list.size(); i++) {
                    bean += list.get(i).getIncome();

                }
                FriendsListActivityPointsReceivedTextView.setText(bean + " 分");

            } else {
                // An empty result only swaps visibility. The list, the adapter and both labels
                // keep whatever they showed before.
                FriendsListActivityNoData.setVisibility(View.VISIBLE);
                FriendsListActivityRecyclerView.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(this, friendsListBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_friends_list;
    }
}
