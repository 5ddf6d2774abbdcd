/*
 * Binds each category row's name and highlights the row whose adapter position equals the stored
 * selected position: white text and a background image for it, grey text and a transparent
 * background for the others.
 */
package com.branevan.page20_tab3;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class ClassifyListAdapter extends BaseQuickAdapter<ListData, BaseViewHolder> {
    // Position of the currently selected classify item
    private int position;

    public ClassifyListAdapter(List<ListData> dateList) {
        super(R.layout.item_classify_list_view_layout, dateList);
    }

    @Override
    public void convert(BaseViewHolder holder, ListData item) {
        holder.setText(R.id.classify_name, item.classify);

        // The field starts at 0, so the first row is highlighted until another selection is set.
        holder.setTextColor(R.id.classify_name, Color.parseColor(position == holder.getAbsoluteAdapterPosition() ? "#FFFFFF" : "#95918D"));

        holder.setBackgroundResource(R.id.bg_image, position == holder.getAbsoluteAdapterPosition() ? R.mipmap.item_bg : R.color.transparent);
    }

    /**
     * Only stores the index; the caller must then call notifyDataSetChanged, because convert reads
     * it only when a row is bound again.
     */
    public final void setSelectPosition(int position) {
        this.position = position;
    }
}
