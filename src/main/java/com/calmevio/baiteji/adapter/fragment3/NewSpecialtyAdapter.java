/*
 * Feeds an image picker grid that shows the chosen images followed by one extra cell for adding
 * another. Positions below list.size() show an image, from a URL or a local file, with its delete
 * icon visible. The last position shows the add placeholder with no delete icon. Every cell is
 * inflated anew rather than recycled.
 */
package com.calmevio.baiteji.adapter.fragment3;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.CustomRoundAngleImageView;

import java.io.File;
import java.util.List;

public class NewSpecialtyAdapter extends BaseAdapter {
    private Context context;
    /**
     * Image sources, each either a remote URL or a local file path.
     */
    List<String> list;
    LayoutInflater layoutInflater;

    public NewSpecialtyAdapter(Context context, List<String> list) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // One extra cell for the add-image placeholder
        return list.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        view = layoutInflater.inflate(R.layout.nsewspecialty_adapter, null);
        CustomRoundAngleImageView imgItem = (CustomRoundAngleImageView) view.findViewById(R.id.NewSpecialtyAdapter_imgItem);
        ImageView delete = view.findViewById(R.id.NewSpecialtyAdapter_delete);
        RelativeLayout NewSpecialtyAdapter_delete_RelativeLayout = view.findViewById(R.id.NewSpecialtyAdapter_delete_RelativeLayout);

        // For example, with two images the grid has three cells: positions 0 and 1 show images,
        // and position 2 is the add cell.
        if (i < list.size()) {
            // Remote URLs load directly, anything else is a local file path
            if (list.get(i).indexOf("http")!=-1){
                Glide.with(context).load(list.get(i)).error(R.drawable.ic_launcher).into(imgItem);
            }else {
                // The path is wrapped as a file Uri; a failed load shows the launcher icon.
                Glide.with(context).load(Uri.fromFile(new File(list.get(i)))).error(R.drawable.ic_launcher).into(imgItem);

            }

            delete.setVisibility(View.VISIBLE);
        } else {
            // The placeholder is set as the view's background instead of being loaded through
            // Glide.
            imgItem.setBackgroundResource(R.drawable.newwpecialty_image);
            delete.setVisibility(View.GONE);
        }

        return view;
    }

    OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
