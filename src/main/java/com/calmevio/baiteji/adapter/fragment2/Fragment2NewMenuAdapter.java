/*
 * Draws a vertical menu of category names in which one row is highlighted as selected. The
 * selected index lives in selectItem, and each getView call compares its position against it to
 * pick the background, the text colour and whether the red marker shows. Setting the index does
 * not redraw anything, so callers refresh the list after changing it.
 */
package com.calmevio.baiteji.adapter.fragment2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.GetCategoryTreeBean;

import java.util.List;

public class Fragment2NewMenuAdapter extends BaseAdapter {
    private List<GetCategoryTreeBean.DataBean.CategoryTreeChildListBean> newCateGoryList;
    private Context context;

    /**
     * Index of the highlighted row; it starts at 0, so the first entry is selected before any call
     * to setSelectItem.
     */
    private int selectItem = 0;

    public Fragment2NewMenuAdapter(Context context, List<GetCategoryTreeBean.DataBean.CategoryTreeChildListBean> newCateGoryList) {
        this.newCateGoryList = newCateGoryList;
        this.context = context;
    }

    public int getSelectItem() {
        return selectItem;
    }

    /**
     * Only stores the index; rows pick it up the next time getView runs for them.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return newCateGoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return newCateGoryList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.fragment2_newitemmenu_adapter, null);
            holder.tv_name = convertView.findViewById(R.id.Fragment2NewMenuAdapter_name_item_name);
            holder.view_red = convertView.findViewById(R.id.Fragment2NewMenuAdapter_view_red);
            holder.ll_menu = convertView.findViewById(R.id.Fragment2NewMenuAdapter_ll_menu);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set every styled property, because recycled rows would otherwise keep the
        // previous row's highlight.
        if (position == selectItem) {

            holder.ll_menu.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.ll_menu.setBackgroundColor(context.getResources().getColor(R.color.f66ffffff));
            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.fFFFF9900));
            // The red marker shows only on the selected row and is set to GONE elsewhere, so it
            // takes no space there.
            holder.view_red.setVisibility(View.VISIBLE);
        } else {
            holder.ll_menu.setBackgroundColor(context.getResources().getColor(R.color.ff7f7f7));
            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.f666666));
            holder.view_red.setVisibility(View.GONE);
        }

        GetCategoryTreeBean.DataBean.CategoryTreeChildListBean newCateGoryBean = newCateGoryList.get(position);
        holder.tv_name.setText(newCateGoryBean.getName());
        return convertView;
    }

    /**
     * Holds the name text, the selection marker and the row container, found once per inflated
     * row.
     */
    static class ViewHolder {
        private TextView tv_name;
        private View view_red;
        private LinearLayout ll_menu;
    }
}
