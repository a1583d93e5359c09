/*
 * Binds stores into RecyclerView rows with an image, name, introduction, a separator hidden on the
 * last row, and a selection CheckBox. Edit mode is read from the first entry's getEdit: when true,
 * checkboxes are shown and row taps toggle each entry's check flag. An entry can stay checked only
 * if getHasEdit is true; otherwise it is reset to unchecked with a toast. Selection changes report
 * 选中 to OnItemClickListener. Taps outside edit mode report 未选择. Check state lives on the beans, so
 * it survives holder recycling.
 */
package com.calmevio.baiteji.adapter.fragment5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.GetShopUserEditBean;
import com.calmevio.baiteji.view.CustomRoundAngleImageView;

import java.util.List;

public class MyAdvertisedStoresAdapter extends RecyclerView.Adapter<MyAdvertisedStoresAdapter.Holder> {
        List<GetShopUserEditBean.DataBean.ListBean> list;
        Context context;
        OnItemClickListener listener;
        public MyAdvertisedStoresAdapter(Context context, List<GetShopUserEditBean.DataBean.ListBean> list) {
                this.list=list;
                this.context=context;
        }
        public class Holder extends RecyclerView.ViewHolder{

                CustomRoundAngleImageView MyAdvertisedStoresAdapter_Image;//商品图片
                TextView MyAdvertisedStoresAdapter_TextName;//商品名称
                TextView MyAdvertisedStoresAdapter_BriefIntroduction;//简介
                View MyAdvertisedStoresAdapter_View;

                LinearLayout MyAdvertisedStoresAdapter_LinearView;
                CheckBox MyAdvertisedStoresAdapter_CheckBox;
                public Holder(@NonNull View itemView) {
                        super(itemView);
                        MyAdvertisedStoresAdapter_Image=itemView.findViewById(R.id.MyAdvertisedStoresAdapter_Image);
                        MyAdvertisedStoresAdapter_TextName=itemView.findViewById(R.id.MyAdvertisedStoresAdapter_TextName);
                        MyAdvertisedStoresAdapter_BriefIntroduction=itemView.findViewById(R.id.MyAdvertisedStoresAdapter_BriefIntroduction);
                        MyAdvertisedStoresAdapter_View=itemView.findViewById(R.id.MyAdvertisedStoresAdapter_View);
                        MyAdvertisedStoresAdapter_LinearView=itemView.findViewById(R.id.MyAdvertisedStoresAdapter_LinearView);
                        MyAdvertisedStoresAdapter_CheckBox=itemView.findViewById(R.id.MyAdvertisedStoresAdapter_CheckBox);
                }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view= LayoutInflater.from(context).inflate(R.layout.myadvertisedstores_adapter,parent,false);
                return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, final int position) {

                // Edit mode is a single flag taken from entry 0, so the owner switches all rows by
                // setting it on the first entry and rebinding. Binding only happens when the list
                // has items, so list.get(0) exists here.
                if(list.get(0).getEdit()){
                        holder.MyAdvertisedStoresAdapter_CheckBox.setVisibility(View.VISIBLE);
                }else{
                        holder.MyAdvertisedStoresAdapter_CheckBox.setVisibility(View.GONE);
                }


                // The old listener is removed before restoring the check state. Otherwise
                // setChecked on a recycled holder would fire the previous row's listener and write
                // into that row's bean.
                holder.MyAdvertisedStoresAdapter_CheckBox.setOnCheckedChangeListener(null);
                holder.MyAdvertisedStoresAdapter_CheckBox.setChecked(list.get(position).getCheck());
                holder.MyAdvertisedStoresAdapter_CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {//CheckBox状态改变监听

                                // position was captured at bind time and may now be past the end
                                // after deletions. With 3 items left, a stale position 3 fails
                                // this check and nothing is changed.
                                if(list.size()-1>=position){//防止删除时越界
                                        // Entries without hasEdit are forced back to unchecked.
                                        // The bean flag and the box are both reset, and listener
                                        // is not told of a selection.
                                        if(list.get(position).getHasEdit()){
                                                list.get(position).setCheck(isChecked);
                                                if(listener!=null){
                                                        listener.callBack(position,"选中");
                                                }
                                        }else{
                                                list.get(position).setCheck(false);
                                                holder.MyAdvertisedStoresAdapter_CheckBox.setChecked(false);
                                                Toast.makeText(context,"该门店已被认领,如果删除请联系客服",Toast.LENGTH_SHORT).show();
                                        }
                                }

                        }
                });



                // In edit mode a row tap flips both the bean flag and the box. Calling setChecked
                // also runs the checked-change listener above, which applies the hasEdit rule. For
                // a store without hasEdit, the tap first sets true and the listener then resets it
                // to false.
                holder.MyAdvertisedStoresAdapter_LinearView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                if(list.get(0).getEdit()){
                                        if(holder.MyAdvertisedStoresAdapter_CheckBox.isChecked()){
                                                list.get(position).setCheck(false);
                                                holder.MyAdvertisedStoresAdapter_CheckBox.setChecked(false);
                                        }else{
                                                list.get(position).setCheck(true);
                                                holder.MyAdvertisedStoresAdapter_CheckBox.setChecked(true);
                                        }
                                        if(listener!=null){
                                                listener.callBack(position,"选中");
                                        }
                                }else{
                                        // This branch calls listener without a null check, so
                                        // setListener must run before rows are tapped outside edit
                                        // mode.
                                        listener.callBack(position,"未选择");
                                }
                        }
                });

                // With 4 stores only position 3 hides the separator. The else branch restores it
                // on recycled holders.
                if(list.size()-1==position){
                        holder.MyAdvertisedStoresAdapter_View.setVisibility(View.GONE);
                }else{
                        holder.MyAdvertisedStoresAdapter_View.setVisibility(View.VISIBLE);
                }

                Glide.with(context)
                        .load(list.get(position).getImage())
                        .into(holder.MyAdvertisedStoresAdapter_Image);
                holder.MyAdvertisedStoresAdapter_TextName.setText(""+list.get(position).getName());
                holder.MyAdvertisedStoresAdapter_BriefIntroduction.setText(""+list.get(position).getIntroduction());
        }

        @Override
        public int getItemCount() {
                // Row count follows the list size. Removing entries needs a notify call from the
                // owner, and the size check in the checkbox listener guards stale positions until
                // then.
                return list.size();
        }
        public interface OnItemClickListener{
                void callBack(int position,String state);
        }

        public void setListener(OnItemClickListener listener) {
                this.listener = listener;
        }
}
