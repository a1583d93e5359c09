/*
 * Shows the user's specialities in a pull-to-refresh list, ten per page, and lets the user select
 * entries in a manage mode and remove them. Every load and removal goes through the presenter as a
 * parameter map with a path, a tag and "GET" or "POST". List results arrive in VMyEstablish, which
 * appends only unseen ids, and removal results arrive in VRemoveSpeciality. The fields page, list
 * and the delete-batch counters are shared between the click handlers and these callbacks. A
 * removal batch must set its counter before sending its requests, because the answer that brings
 * the counter to zero is the one that reloads page 1.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.adapter.fragment5.MyDraftActivityAdapter;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.MyEstablishBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySpecialtyActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VMyEstablish, ContractInterface.VRemoveSpeciality{

    /**
     * One-based page number sent as pageNum. It is reset to 1 by refresh, resume and a finished
     * delete batch, and raised by load-more.
     */
    int page = 1;
    @BindView(R.id.MyDraftActivity_Finish)
    LinearLayout MyDraftActivityFinish;
    @BindView(R.id.MyDraftActivity_AdministrationText)
    TextView MyDraftActivity_AdministrationText;
    /**
     * Renders list and reports item taps through the callback set in setcCreate.
     */
    MyDraftActivityAdapter myDraftActivityAdapter;
    @BindView(R.id.MyDraftActivity_Recycler)
    XRecyclerView MyDraftActivityRecycler;
    @BindView(R.id.MyDraftActivity_NoData)
    LinearLayout MyDraftActivityNoData;
    @BindView(R.id.MyDraftActivity_CheckBox)
    CheckBox MyDraftActivityCheckBox;
    @BindView(R.id.MyDraftActivity_CheckBoxLin)
    LinearLayout MyDraftActivityCheckBoxLin;
    @BindView(R.id.MyDraftActivity_CheckBoxDeleat)
    TextView MyDraftActivityCheckBoxDeleat;
    @BindView(R.id.MyDraftActivity_CheckBoxLinear)
    RelativeLayout MyDraftActivityCheckBoxLinear;
    /**
     * Presenter for every request in this activity. It is created in setcCreate, or in onResume if
     * it is still null there.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * Loaded entries in arrival order, kept unique by getId. Select-all, deletion and the edit
     * screen all read from it by position or check flag.
     */
    List<MyEstablishBean.DataBean.ListBean> list=new ArrayList<>();
    /**
     * The checked entries of the current removal batch, rebuilt on each delete click.
     */
    List<MyEstablishBean.DataBean.ListBean> Deletelist=new ArrayList<>();
    //marks that the last removal request of a batch has been sent
    String DeleteSelect="";
    String DeleteID="";
    //removal responses still awaited for the current batch
    private int pendingDeletes=0;
    //set once any removal of the current batch has succeeded
    private boolean anyDeleted=false;
    @Override
    public int getLayout() {
        return R.layout.activity_my_draft;
    }

    /**
     * Wires the click listeners, the vertical recycler and its adapter, then sends the first
     * page-1 request with createStatus 1 and auditStatus 0.
     */
    @Override
    public void setcCreate() {
        pMultiplexing=new MyPresenter<>(this);
        MyDraftActivityFinish.setOnClickListener(this);
        MyDraftActivity_AdministrationText.setOnClickListener(this);
        MyDraftActivityCheckBoxDeleat.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        MyDraftActivityRecycler.setLayoutManager(linearLayoutManager);
        myDraftActivityAdapter=new MyDraftActivityAdapter(MySpecialtyActivity.this,list);
        MyDraftActivityRecycler.setAdapter(myDraftActivityAdapter);
        myDraftActivityAdapter.setListener(new MyDraftActivityAdapter.OnItemClickListener() {
            @Override
            public void callBack(int position, String ID) {
                // A "选中" callback means an item's check changed, so the select-all box is
                // re-derived: it is checked only if every loaded entry is checked. With three
                // entries and two of them checked, the loop hits the unchecked one, breaks, and
                // the box ends unchecked.
                if(ID.equals("选中")){
                    boolean result=true;
                    for (MyEstablishBean.DataBean.ListBean listBean:list){
                        if(!listBean.getCheck()){
                            MyDraftActivityCheckBox.setChecked(false);
                            result=false;
                            break;
                        }
                    }
                    MyDraftActivityCheckBox.setChecked(result);
                }else{
                    // Any other callback opens the edit screen for the tapped entry. Its
                    // speciality code is passed as the "id" extra, turned into text by string
                    // concatenation.
                    Intent intent = new Intent(MySpecialtyActivity.this, EditMyDraftActivity.class);
                    intent.putExtra("id",""+list.get(position).getSpecialityCode());
                    startActivity(intent);
                }
            }
        });
        MyDraftActivityRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh leaves manage mode, unticks select-all and empties list before asking
                // for page 1. The reply then rebuilds the list from scratch rather than merging
                // into old entries.
                page=1;
                MyDraftActivity_AdministrationText.setText("管理");
                MyDraftActivityCheckBoxLinear.setVisibility(View.GONE);
                MyDraftActivityCheckBox.setChecked(false);
                list.clear();
                myDraftActivityAdapter.notifyDataSetChanged();
                Map<String,Object> map=new HashMap<>();
                map.put("createStatus","1");
                map.put("pageNum",page+"");
                map.put("auditStatus","0");
                map.put("pageSize","10");
                pMultiplexing.Pmultiplexing(map, "btj/userCenter/userCreateEdit/", "MyEstablish","GET");
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request is sent. If the reply's code is not 0,
                // VMyEstablish lowers it again so the same page is asked for next time.
                page=page+1;
                Map<String,Object> map=new HashMap<>();
                map.put("createStatus","1");
                map.put("pageNum",page+"");
                map.put("auditStatus","0");
                map.put("pageSize","10");
                pMultiplexing.Pmultiplexing(map, "btj/userCenter/userCreateEdit/", "MyEstablish","GET");
            }
        });
        Map<String,Object> map=new HashMap<>();
        map.put("createStatus","1");
        map.put("pageNum",page+"");
        map.put("pageSize","10");
        map.put("auditStatus","0");
        pMultiplexing.Pmultiplexing(map, "btj/userCenter/userCreateEdit/", "MyEstablish","GET");
        //全选
        MyDraftActivityCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox has already toggled when its click listener runs, so isChecked is the
                // new state, and it is copied onto each loaded entry.
                for(int i=0;i<list.size();i++){
                    list.get(i).setCheck( MyDraftActivityCheckBox.isChecked());
                }
                myDraftActivityAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, for example on return from the edit screen, so changes
        // made there show up. Unlike refresh, this keeps manage mode and the select-all box, so
        // after the clear every reloaded entry takes the box's current state.
        if(pMultiplexing!=null){
            list.clear();
            myDraftActivityAdapter.notifyDataSetChanged();
            page=1;
            Map<String,Object> map=new HashMap<>();
            map.put("createStatus","1");
            map.put("pageNum",page+"");
            map.put("pageSize","10");
            map.put("auditStatus","0");
            pMultiplexing.Pmultiplexing(map, "btj/userCenter/userCreateEdit/", "MyEstablish","GET");
        }else{
            pMultiplexing=new MyPresenter<>(this);
            list.clear();
            myDraftActivityAdapter.notifyDataSetChanged();
            page=1;
            Map<String,Object> map=new HashMap<>();
            map.put("createStatus","1");
            map.put("pageNum",page+"");
            map.put("pageSize","10");
            map.put("auditStatus","0");
            pMultiplexing.Pmultiplexing(map, "btj/userCenter/userCreateEdit/", "MyEstablish","GET");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.MyDraftActivity_Finish:
                finish();
                break;
            case R.id.MyDraftActivity_AdministrationText:
                // The label doubles as the mode flag: "管理" switches to "完成" and shows the
                // selection bar, and the other branch reverses it. The edit flag is stored on the
                // first entry alone, and the size guard skips it when the list is empty.
                if(MyDraftActivity_AdministrationText.getText().equals("管理")){
                    MyDraftActivity_AdministrationText.setText("完成");
                    MyDraftActivityCheckBoxLinear.setVisibility(View.VISIBLE);
                    if(list.size()>0){
                        list.get(0).setEdit(true);
                    }
                    myDraftActivityAdapter.notifyDataSetChanged();
                }else{
                    MyDraftActivity_AdministrationText.setText("管理");
                    MyDraftActivityCheckBoxLinear.setVisibility(View.GONE);
                    if(list.size()>0){
                        list.get(0).setEdit(false);
                    }
                    myDraftActivityAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.MyDraftActivity_CheckBoxDeleat:
                // Builds the batch from checked entries and sends one removal POST per entry. With
                // three checked entries, pendingDeletes starts at 3, DeleteSelect is marked just
                // before the third request, and the three answers count it down to 0. With none
                // checked, nothing is sent.
                Deletelist.clear();
                for(int i=0;i<list.size();i++){
                    if(list.get(i).getCheck()){
                        Deletelist.add(list.get(i));
                    }
                }
                pendingDeletes=Deletelist.size();
                anyDeleted=false;
                for(int j=0;j<Deletelist.size();j++){
                    if(j==Deletelist.size()-1){
                        DeleteSelect="最后一条";
                    }
                    DeleteID=Deletelist.get(j).getSpecialityCode();
                    Map<String,Object> map=new HashMap<>();
                    map.put("id",Deletelist.get(j).getSpecialityCode()+"");
                    pMultiplexing.Pmultiplexing(map, "btj/userCenter/removeSpeciality/", "VRemoveSpeciality","POST");
                }
                break;
        }
    }

    @Override
    public void VMyEstablish(MyEstablishBean myEstablishBean) {
        MyDraftActivityRecycler.loadMoreComplete();
        MyDraftActivityRecycler.refreshComplete();
        // Both loading indicators are stopped first, because the same callback serves refresh,
        // load-more and resume, and only code 0 is treated as success.
        if(myEstablishBean.getCode()==0){
            if(myEstablishBean.getData().getList().size()>0){
                MyDraftActivityNoData.setVisibility(View.GONE);
                MyDraftActivityRecycler.setVisibility(View.VISIBLE);
                // Everything from index oldSize onward is new in this reply, which is what the
                // check-state loops below rely on.
                int oldSize=list.size();
                // Appends only entries whose id is not already loaded. If list holds ids A and B
                // and the reply brings A and C, only C is added, so overlapping or repeated page-1
                // replies cause no duplicates.
                for(int i=0;i<myEstablishBean.getData().getList().size();i++){
                    boolean TF=false;
                    for(int j=0;j<list.size();j++){
                        if(list.get(j).getId().equals(myEstablishBean.getData().getList().get(i).getId())){
                            TF=true;
                        }
                    }
                    if(!TF){
                        list.add(myEstablishBean.getData().getList().get(i));
                    }
                }
                // Only newly added items take the select-all box's state. Individual checks on
                // items that were already loaded are kept.
                if(MyDraftActivityCheckBox.isChecked()){
                    for(int k=oldSize;k<list.size();k++){
                        list.get(k).setCheck(true);
                    }
                }else{
                    for(int k=oldSize;k<list.size();k++){
                        list.get(k).setCheck(false);
                    }
                }
                myDraftActivityAdapter.notifyDataSetChanged();
            }else{
                //上拉加载时无更多数据的处理
                if(list.size()>0){
                    // An empty page with entries already shown means load-more ran past the end,
                    // so only a toast appears. With nothing loaded at all, the no-data view
                    // replaces the list.
                    Toast.makeText(MySpecialtyActivity.this,"没有更多数据了",Toast.LENGTH_SHORT).show();
                }else{
                    MyDraftActivityNoData.setVisibility(View.VISIBLE);
                    MyDraftActivityRecycler.setVisibility(View.GONE);
                }
            }
        }else{
            // On a non-zero code the server message is shown and the page is rolled back. A failed
            // page 3 returns page to 2, while page 1 stays at 1.
            Toast.makeText(MySpecialtyActivity.this,myEstablishBean.getMessage(),Toast.LENGTH_SHORT).show();
            if(page>1){
                page--;
            }
        }
    }

    @Override
    public void VRemoveSpeciality(CollectionBean collectionBean) {
        // Every answer counts down, whether or not it succeeded, so the batch can finish even when
        // some removals fail.
        pendingDeletes--;
        if(collectionBean.getCode()==0){
            anyDeleted=true;
        }else{
            Toast.makeText(MySpecialtyActivity.this,collectionBean.getMessage(),Toast.LENGTH_SHORT).show();
        }
        // If no removal in the batch has succeeded, nothing is reset or reloaded, and the failure
        // toasts are all the user sees.
        if(anyDeleted){
            // Once every removal of the batch has answered, the final response leaves manage
            // mode and reloads from page 1 if any removal succeeded. Before that, success is
            // silent, while each failure shows its message.
            if(pendingDeletes<=0&&!TextUtils.isEmpty(DeleteSelect)&&DeleteSelect.equals("最后一条")){
                // Clearing the marker makes later answers in this batch skip the reload. The steps
                // below repeat the refresh reset, so page 1 comes back without the removed
                // entries.
                DeleteSelect="";
                Toast.makeText(MySpecialtyActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                page = 1;
                MyDraftActivity_AdministrationText.setText("管理");
                MyDraftActivityCheckBoxLinear.setVisibility(View.GONE);
                MyDraftActivityCheckBox.setChecked(false);
                if (list.size() > 0) {
                    list.get(0).setEdit(false);
                }
                list.clear();
                myDraftActivityAdapter.notifyDataSetChanged();
                Map<String,Object> map=new HashMap<>();
                map.put("createStatus","1");
                map.put("pageNum",page+"");
                map.put("pageSize","10");
                map.put("auditStatus","0");
                pMultiplexing.Pmultiplexing(map, "btj/userCenter/userCreateEdit/", "MyEstablish","GET");
            }
        }
    }
}
