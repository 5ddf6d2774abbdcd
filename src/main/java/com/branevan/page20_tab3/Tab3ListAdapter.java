/*
 * Binds each grid cell to its item's title and to its first image URL, which Glide loads into the
 * cell.
 */
package com.branevan.page20_tab3;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class Tab3ListAdapter extends BaseQuickAdapter<ListInfoData, BaseViewHolder> {
    public Tab3ListAdapter(List<ListInfoData> dateList) {
        super(R.layout.item_list_view_layout, dateList);
    }

    @Override
    public void convert(BaseViewHolder holder, ListInfoData item) {
        ImageView view = holder.getView(R.id.bg_image);
        // Only the first URL is shown; an item whose imgUrls is null or empty throws here.
        Glide.with(getContext()).load(item.imgUrls.get(0)).into(view);

        holder.setText(R.id.title, item.title);
    }
}
