/*
 * Shows notices in three tabs, "system", "praises" and "comment", all sharing one XRecyclerView
 * and one adapter. The field type selects the tab. "system" requests btj/userNotice/system/, which
 * answers through VMessageList into MessageList. The other two tabs request getNoticePage with a
 * type parameter, which answers through VGetNoticePage into GetNoticePageList. onStart, tab clicks
 * and pull-to-refresh clear both lists and load page 1, and load-more asks for the next page. The
 * callbacks drop items whose id is already listed and stamp the current type on every item.
 */
package com.calmevio.baiteji.activity.fragment1;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.adapter.fragment1.MessageActivityAdapter;
import com.calmevio.baiteji.bean.GetNoticePageBean;
import com.calmevio.baiteji.bean.GetUnreadNumBean;
import com.calmevio.baiteji.bean.MessageListBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Menu:消息列表
 */
public class MessageListActivity extends BaseActivity implements View.OnClickListener,ContractInterface.VMessageList,
       ContractInterface.VGetNoticePage,ContractInterface.VGetUnreadNum {

    /**
     * System notices; the adapter holds this same list object, so each clear or add is followed by
     * notifyDataSetChanged.
     */
    List<MessageListBean.DataBean.ListBean> MessageList=new ArrayList<>();
    /**
     * Praise and comment notices, shared with the adapter in the same way as MessageList.
     */
    List<GetNoticePageBean.DataBean.ListBean> GetNoticePageList=new ArrayList<>();
    MessageActivityAdapter messageActivityAdapter;
    /**
     * Selected tab; it decides the endpoint, the callback and the list that a response fills, and
     * it starts on "system".
     */
    String type="system";
    /**
     * Page number most recently requested, starting at 1.
     */
    int page=1;
    /**
     * Null until setcCreate runs, which onStart checks before it requests anything.
     */
    ContractInterface.PMultiplexing pMultiplexing;

    @BindView(R.id.MessageActivity_finish)
    LinearLayout MessageActivityFinish;
    @BindView(R.id.MessageActivity_Message)
    RelativeLayout MessageActivityMessage;
    @BindView(R.id.MessageActivity_GiveTheThumbsUpd)
    RelativeLayout MessageActivityGiveTheThumbsUpd;
    @BindView(R.id.MyCollectionActivity_Comment)
    RelativeLayout MyCollectionActivityComment;
    @BindView(R.id.MessageActivity_NoData)
    LinearLayout MessageActivityNoData;
    @BindView(R.id.MessageActivity_Rectcler)
    XRecyclerView MessageActivityRectcler;
    @BindView(R.id.MessageActivity_MessageTextView)
    TextView MessageActivityMessageTextView;
    @BindView(R.id.MessageActivity_MessageView)
    View MessageActivityMessageView;
    @BindView(R.id.MessageActivity_GiveTheThumbsUpdTextView)
    TextView MessageActivityGiveTheThumbsUpdTextView;
    @BindView(R.id.MessageActivity_GiveTheThumbsUpdView)
    View MessageActivityGiveTheThumbsUpdView;
    @BindView(R.id.MyCollectionActivity_CommentTextView)
    TextView MyCollectionActivityCommentTextView;
    @BindView(R.id.MyCollectionActivity_CommentView)
    View MyCollectionActivityCommentView;
    @BindView(R.id.MessageActivity_Text)
    TextView MessageActivityText;

    @Override
    public int getLayout() {
        return R.layout.activity_message_list;
    }

    @Override
    public void setcCreate() {
        pMultiplexing = new MyPresenter<>(this);

        MessageActivityFinish.setOnClickListener(this);
        MessageActivityMessage.setOnClickListener(this);
        MessageActivityGiveTheThumbsUpd.setOnClickListener(this);
        MyCollectionActivityComment.setOnClickListener(this);

        LinearLayoutManager mLayoutManager=new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        MessageActivityRectcler.setLayoutManager(mLayoutManager);
        // The adapter receives both lists and type's value at this moment; later tab changes reach
        // the items through the setType and setTypes calls in the callbacks.
        messageActivityAdapter=new MessageActivityAdapter(MessageListActivity.this,MessageList,type,GetNoticePageList);
        MessageActivityRectcler.setAdapter(messageActivityAdapter);

        messageActivityAdapter.setListener(new MessageActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int Position) {
                // Only system notices open a detail screen; taps in the other tabs do nothing
                // here.
                if (type.equals("system")){
                    Intent intent=new Intent(MessageListActivity.this,MessageDetailsActivity.class);
                    // The id is passed as a string because MessageDetailsActivity reads it with
                    // getStringExtra.
                    intent.putExtra("id",""+MessageList.get(Position).getId());
                    startActivity(intent);
                }
            }
        });

        MessageActivityRectcler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both lists are emptied before the request, so the page-1 response replaces the
                // list instead of being merged into it.
                MessageList.clear();
                GetNoticePageList.clear();
                messageActivityAdapter.notifyDataSetChanged();
                page=1;
                if (type.equals("system")){
                    Map<String, Object> params=new HashMap<>();
                    params.put("pageNum",""+page);
                    // Page size and number are sent as strings; every request in this class uses a
                    // page size of 10.
                    params.put("pageSize","10");
                    pMultiplexing.Pmultiplexing(params,"btj/userNotice/system/","VMessageList","GET");
                }else {
                    Map<String, Object> params=new HashMap<>();
                    params.put("type", type);
                    params.put("pageNum",""+page);
                    params.put("pageSize","10");
                    pMultiplexing.Pmultiplexing(params,"btj/userNotice/getNoticePage/","VGetNoticePage","GET");
                }

            }

            @Override
            public void onLoadMore() {
                // page is raised before the request. An empty response leaves it raised; a failed
                // one lowers it again.
                page++;
                if (type.equals("system")){
                    Map<String, Object> params=new HashMap<>();
                    params.put("pageNum",""+page);
                    params.put("pageSize","10");
                    pMultiplexing.Pmultiplexing(params,"btj/userNotice/system/","VMessageList","GET");
                }else {
                    Map<String, Object> params=new HashMap<>();
                    params.put("type", type);
                    params.put("pageNum",""+page);
                    params.put("pageSize","10");
                    pMultiplexing.Pmultiplexing(params,"btj/userNotice/getNoticePage/","VGetNoticePage","GET");
                }
            }
        });
    }

    /**
     * Runs each time the activity becomes visible, for example on return from
     * MessageDetailsActivity. It reloads the unread count and page 1 of the current tab.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (pMultiplexing!=null){
            MessageList.clear();
            GetNoticePageList.clear();
            messageActivityAdapter.notifyDataSetChanged();
            pMultiplexing.Pmultiplexing(null,"btj/userNotice/getUnreadNum/","VGetUnreadNum","GET");
            if (type.equals("system")){
                Map<String, Object> params=new HashMap<>();
                // The literal 1 matches page, which starts at 1 and is reset in onPause.
                params.put("pageNum","1");
                params.put("pageSize","10");
                pMultiplexing.Pmultiplexing(params,"btj/userNotice/system/","VMessageList","GET");
            }else { // Get Method
                Map<String, Object> params=new HashMap<>();
                params.put("type", type);
                params.put("pageNum","1");
                params.put("pageSize","10");
                pMultiplexing.Pmultiplexing(params,"btj/userNotice/getNoticePage/","VGetNoticePage","GET");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resetting here keeps page at 1 for the reload in onStart, so the next load-more asks for
        // page 2.
        page=1;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.MessageActivity_finish:
                finish();
                break;
            // Each tab click clears both lists, recolors the three tab labels, shows only the
            // selected tab's underline, resets page and requests page 1 for the new type.
            case R.id.MessageActivity_Message:
                MessageList.clear();
                GetNoticePageList.clear();
                messageActivityAdapter.notifyDataSetChanged();
                type="system";
                // The selected tab gets the highlight color and a visible underline; the other two
                // turn black and their underlines are hidden.
                MessageActivityMessageTextView.setTextColor(ContextCompat.getColor(this,R.color.fFFFF9900));
                MessageActivityMessageView.setVisibility(View.VISIBLE);
                MessageActivityGiveTheThumbsUpdTextView.setTextColor(ContextCompat.getColor(this,R.color.black));
                MessageActivityGiveTheThumbsUpdView.setVisibility(View.GONE);
                MyCollectionActivityCommentTextView.setTextColor(ContextCompat.getColor(this,R.color.black));
                MyCollectionActivityCommentView.setVisibility(View.GONE);

                page=1;
                // Get Method
                Map<String, Object> params=new HashMap<>();
                params.put("pageNum","1");
                params.put("pageSize","10");
                pMultiplexing.Pmultiplexing(params,"btj/userNotice/system/","VMessageList","GET");
                break;
            case R.id.MessageActivity_GiveTheThumbsUpd:
                MessageList.clear();
                GetNoticePageList.clear();
                messageActivityAdapter.notifyDataSetChanged();
                // The tab name is sent unchanged as the type query parameter.
                type="praises";
                MessageActivityMessageTextView.setTextColor(ContextCompat.getColor(this,R.color.black));
                MessageActivityMessageView.setVisibility(View.GONE);
                MessageActivityGiveTheThumbsUpdTextView.setTextColor(ContextCompat.getColor(this,R.color.fFFFF9900));
                MessageActivityGiveTheThumbsUpdView.setVisibility(View.VISIBLE);
                MyCollectionActivityCommentTextView.setTextColor(ContextCompat.getColor(this,R.color.black));
                MyCollectionActivityCommentView.setVisibility(View.GONE);

                page=1;
                // Get Method
                Map<String, Object> params1=new HashMap<>();
                params1.put("type", type);
                params1.put("pageNum","1");
                params1.put("pageSize","10");
                pMultiplexing.Pmultiplexing(params1,"btj/userNotice/getNoticePage/","VGetNoticePage","GET");
                break;
            case R.id.MyCollectionActivity_Comment:
                MessageList.clear();
                GetNoticePageList.clear();
                messageActivityAdapter.notifyDataSetChanged();
                type="comment";
                MessageActivityMessageTextView.setTextColor(ContextCompat.getColor(this,R.color.black));
                MessageActivityMessageView.setVisibility(View.GONE);
                MessageActivityGiveTheThumbsUpdTextView.setTextColor(ContextCompat.getColor(this,R.color.black));
                MessageActivityGiveTheThumbsUpdView.setVisibility(View.GONE);
                MyCollectionActivityCommentTextView.setTextColor(ContextCompat.getColor(this,R.color.fFFFF9900));
                MyCollectionActivityCommentView.setVisibility(View.VISIBLE);

                page=1;
                Map<String, Object> params2=new HashMap<>();
                params2.put("type", type);
                params2.put("pageNum","1");
                params2.put("pageSize","10");
                pMultiplexing.Pmultiplexing(params2,"btj/userNotice/getNoticePage/","VGetNoticePage","GET");
                break;
        }
    }

    @Override
    public void VMessageList(MessageListBean messageListBean) {
        // Both are ended, because one response may answer either a refresh or a load-more.
        MessageActivityRectcler.refreshComplete();
        MessageActivityRectcler.loadMoreComplete();
        if (messageListBean.getCode()==0){
            if (messageListBean.getData().getList().size()>0){
                MessageActivityNoData.setVisibility(View.GONE);
                MessageActivityRectcler.setVisibility(View.VISIBLE);

                // Appends only items whose id is not already listed, comparing ids with equals.
                // For example, if ids 1 to 10 are shown and the next page returns 10 and 11, only
                // 11 is added.
                for (int i=0;i<messageListBean.getData().getList().size();i++){
                    boolean sfsame=false;
                    for (int j=0;j<MessageList.size();j++){
                        if (MessageList.get(j).getId().equals(messageListBean.getData().getList().get(i).getId())){
                            sfsame=true;
                        }
                    }
                    if (!sfsame){
                        MessageList.add(messageListBean.getData().getList().get(i));
                    }
                }
                // Every item, old or new, is stamped with the tab that is selected when the
                // response arrives.
                for(int j=0;j<MessageList.size();j++){
                    MessageList.get(j).setType(type);
                }
                messageActivityAdapter.notifyDataSetChanged();
            }else {
                // An empty page with items already shown means the end of the list. An empty first
                // page switches to the no-data view.
                if (MessageList.size()>0){
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                }else {
                    MessageActivityNoData.setVisibility(View.VISIBLE);
                    MessageActivityRectcler.setVisibility(View.GONE);
                }
            }
        }else {
            Toast.makeText(this, messageListBean.getMessage(), Toast.LENGTH_SHORT).show();
            // For example, a failed request for page 3 sets page back to 2, so the next load-more
            // asks for page 3 again; page never drops below 1.
            if (page>1){
                page--;
            }
        }
    }

    @Override
    public void VGetNoticePage(GetNoticePageBean getNoticePageBean) {
        MessageActivityRectcler.refreshComplete();
        MessageActivityRectcler.loadMoreComplete();
        if (getNoticePageBean.getCode()==0){
            if (getNoticePageBean.getData().getList().size()>0){
                MessageActivityNoData.setVisibility(View.GONE);
                MessageActivityRectcler.setVisibility(View.VISIBLE);

                for (int i=0;i<getNoticePageBean.getData().getList().size();i++){
                    boolean sfsame=false;
                    for (int j=0;j<GetNoticePageList.size();j++){
                        // Items are matched by id, so an item that appears on two pages is shown
                        // only once.
                        if (GetNoticePageList.get(j).getId().equals(getNoticePageBean.getData().getList().get(i).getId())){
                            sfsame=true;
                        }
                    }
                    if (!sfsame){
                        GetNoticePageList.add(getNoticePageBean.getData().getList().get(i));
                    }
                }
                for (int j=0;j<GetNoticePageList.size();j++){
                    GetNoticePageList.get(j).setTypes(type);
                }

                messageActivityAdapter.notifyDataSetChanged();
            }else {
                // When the list is empty, the no-data view replaces the list.
                if (GetNoticePageList.size()>0){
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                }else {
                    MessageActivityNoData.setVisibility(View.VISIBLE);
                    MessageActivityRectcler.setVisibility(View.GONE);
                }
            }
        }else {
            Toast.makeText(this, getNoticePageBean.getMessage(), Toast.LENGTH_SHORT).show();
            // Undoes the increment made in onLoadMore, but never below 1.
            if (page>1){
                page--;
            }
        }
    }

    @Override
    public void VGetUnreadNum(GetUnreadNumBean getUnreadNumBean) {
        if (getUnreadNumBean.getCode()==0){
            // Sums the three unread counts; for example, 2 comments, 0 praises and 3 system
            // notices give 5, shown as 消息(5).
            int i=getUnreadNumBean.getData().getCommentNum()+getUnreadNumBean.getData().getPraisesNum()+getUnreadNumBean.getData().getSystemNum();
            if (i>0){
                MessageActivityText.setText("消息"+"("+i+")");
            }else {
                // A zero total, like a failed request, shows the plain title with no count.
                MessageActivityText.setText("消息列表");
            }
        }else {
            MessageActivityText.setText("消息列表");
        }
    }
}
