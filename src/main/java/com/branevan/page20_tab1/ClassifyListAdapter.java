/*
 * Renders the category column. Each row shows its category name, and the row whose adapter
 * position equals the stored selection is drawn white on the item background, while every other
 * row is grey on a transparent background.
 */
package com.branevan.page20_tab1;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import runtime.NullChecks;

public final class ClassifyListAdapter extends BaseQuickAdapter<ListData, BaseViewHolder> {
    /**
     * Selected row index; it starts at 0, so the first category is highlighted before any tap.
     */
    private int position;

    public ClassifyListAdapter(List<ListData> list) {
        super(R.layout.item_classify_list_view_layout, list);
        NullChecks.checkParameter("dateList", list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ListData listData) {
        NullChecks.checkParameter("holder", baseViewHolder);
        NullChecks.checkParameter("item", listData);
        baseViewHolder.setText(R.id.classify_name, listData.classify);
        baseViewHolder.setTextColor(R.id.classify_name, Color.parseColor(this.position == baseViewHolder.getAbsoluteAdapterPosition() ? "#FFFFFF" : "#95918D"));
        if (this.position == baseViewHolder.getAbsoluteAdapterPosition()) {
            baseViewHolder.setBackgroundResource(R.id.bg_image, R.mipmap.item_bg);
        } else {
            baseViewHolder.setBackgroundResource(R.id.bg_image, R.color.transparent);
        }
    }

    /**
     * Only stores the index. The caller must notify the adapter so rows redraw with the new
     * highlight.
     */
    public final void setSelectPosition(int position) {
        this.position = position;
    }
}
