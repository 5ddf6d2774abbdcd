/*
 * Shows category names in a list and highlights the selected row with white text and a background
 * image, while other rows get grey text and no background.
 */
package com.branevan.page20_tab2;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class ClassifyListAdapter extends BaseQuickAdapter<ListData, BaseViewHolder> {
  /**
   * Index of the selected row. It starts at 0, so the first category is highlighted before any
   * click.
   */
  private int position;

  public ClassifyListAdapter(List<ListData> dateList) {
    super(R.layout.item_classify_list_view_layout, dateList);
  }

  @Override
  public void convert(BaseViewHolder holder, ListData item) {
    holder.setText(R.id.classify_name, item.classify);
    holder.setTextColor(R.id.classify_name, Color.parseColor(position == holder.getAbsoluteAdapterPosition() ? "#FFFFFF" : "#95918D"));

    holder.setBackgroundResource(R.id.bg_image, position == holder.getAbsoluteAdapterPosition() ? R.mipmap.item_bg : R.color.transparent);
  }

  /**
   * Only stores the index; the caller must refresh the adapter for the rows to redraw.
   */
  public final void setSelectPosition(int position) {
    this.position = position;
  }
}
