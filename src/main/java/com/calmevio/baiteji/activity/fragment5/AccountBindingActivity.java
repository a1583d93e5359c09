/*
 * Shows which third-party accounts (QQ and WeChat) are bound to the user and lets the user bind or
 * remove each one. setcCreate fills the platform list, hands it and the bind-status list to the
 * adapter, and asks the presenter for the current bind status. The adapter's item callback sends
 * either a remove or a save request. Each successful reply fetches the bind status again, and
 * VbindStatus refills the shared list in place and refreshes the adapter. The lifecycle overrides
 * pass results and state to UMShareAPI so the login callbacks behave.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.adapter.fragment5.AccountBindingAdapter;
import com.calmevio.baiteji.bean.BindStatusBean;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AccountBindingActivity extends BaseActivity implements ContractInterface.VRemoveBindStatus, ContractInterface.VSaveBindStatus, ContractInterface.VbindStatus {
    @BindView(R.id.AccountBindingActivity_Finish)
    LinearLayout AccountBindingActivityFinish;
    @BindView(R.id.AccountBindingActivity_List)
    ListView AccountBindingActivityList;
    @BindView(R.id.AccountBindingActivity_RelativeLayout)
    RelativeLayout AccountBindingActivityRelativeLayout;
    /**
     * Sends every request for this screen as a path, a tag and an HTTP method; the tags used here
     * match the callback names this class implements.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * The adapter receives this same list object, so it must be filled by initPlatforms and not
     * replaced later.
     */
    public ArrayList<SnsPlatform> platforms = new ArrayList<>();  //平台资源
    private ProgressDialog dialog;
    /**
     * Only these two entries become platforms, and in this order: QQ first, then WEIXIN.
     */
    private SHARE_MEDIA[] list = {SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN}; //悬浮分享面板标识
    private AccountBindingAdapter shareAdapter;
    /**
     * The adapter keeps this exact list, so VbindStatus clears and refills it rather than
     * assigning a new one; a new list would leave the adapter showing stale rows.
     */
    ArrayList<BindStatusBean.DataBean> BindStatusBeanList = new ArrayList<BindStatusBean.DataBean>();


    @Override
    public int getLayout() {
        return R.layout.activity_account_binding;
    }

    @Override
    public void setcCreate() {
        pMultiplexing = new MyPresenter(AccountBindingActivity.this);
        AccountBindingActivityFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Fills platforms before the adapter is built around it.
        initPlatforms();


        shareAdapter = new AccountBindingAdapter(AccountBindingActivity.this, BindStatusBeanList, AccountBindingActivityRelativeLayout, platforms);
        AccountBindingActivityList.setAdapter(shareAdapter);
        shareAdapter.setListener(new AccountBindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String type, String accessToken, String openId, String loginWay) {
                // Only this exact type text removes a binding; any other type is treated as a new
                // authorization and sends the token and openId.
                if (type.equals("删除授权")) {
                    Map map = new HashMap();
                    map.put("loginWay", loginWay);
                    // A removal sends only the login way; the reply goes to VRemoveBindStatus.
                    pMultiplexing.Pmultiplexing(map, "btj/userCenter/removeBindStatus/", "VRemoveBindStatus", "POST");

                } else {
                    Map map = new HashMap();
                    // The same login way is sent under the key thirdMark when saving, with the
                    // token and openId from the third-party login.
                    map.put("thirdMark", loginWay);
                    map.put("accessToken", accessToken);
                    map.put("openId", openId);
                    pMultiplexing.Pmultiplexing(map, "btj/userCenter/saveBindStatus/", "VSaveBindStatus", "POST");
                }
            }
        });
        // First load; the list stays empty until VbindStatus receives a successful reply.
        pMultiplexing.Pmultiplexing(null, "btj/userCenter/bindStatus/", "bindStatus", "GET");
    }


    /***
     * 悬浮面板所需的初始化数据
     */
    private void initPlatforms() {
        // Clearing first keeps platforms from holding duplicates if this runs again.
        platforms.clear();
        for (SHARE_MEDIA e : list) {
            // GENERIC is skipped by comparing names; with the current array both QQ and WEIXIN
            // pass, so platforms ends up with two entries.
            if (!e.toString().equals(SHARE_MEDIA.GENERIC.toString())) {
                platforms.add(e.toSnsPlatform());
            }
        }
    }

    /**
     * 在使用第三方登陆，或调用第三方功能时需要添加如下方法，否则无法接受函数回调。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(AccountBindingActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /***
     * 避免内存泄漏
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();  //解决内存泄漏
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Lets the share SDK save its own state together with the activity's.
        UMShareAPI.get(this).onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void VRemoveBindStatus(CollectionBean bean) {
        if (bean.getCode() == 0) {
            Toast.makeText(AccountBindingActivity.this, "取消绑定", Toast.LENGTH_SHORT).show();
            // Fetches the bind status again so the removed account shows as unbound.
            pMultiplexing.Pmultiplexing(null, "btj/userCenter/bindStatus/", "bindStatus", "GET");
        } else {
            Toast.makeText(AccountBindingActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void VSaveBindStatus(CollectionBean bean) {
        if (bean.getCode() == 0) {
            // A code of 0 always counts as success; a message other than "ok" is shown as it is,
            // and the status is refreshed in both cases.
            if (bean.getMessage().equals("ok")) {
                Toast.makeText(AccountBindingActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(AccountBindingActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
            pMultiplexing.Pmultiplexing(null, "btj/userCenter/bindStatus/", "bindStatus", "GET");
        } else {
            Toast.makeText(AccountBindingActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void VbindStatus(BindStatusBean bean) {
        if (bean.getCode() == 0) {
            // Clearing and adding into the same list keeps the adapter's reference valid before
            // notifyDataSetChanged redraws it.
            BindStatusBeanList.clear();
            BindStatusBeanList.addAll(bean.getData());
            shareAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(AccountBindingActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
