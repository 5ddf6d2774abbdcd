/*
 * Grid cells showing an item's first image through Glide, along with its title.
 */
package com.branevan.page20_tab2;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class Tab2ListAdapter extends BaseQuickAdapter<ListInfoData, BaseViewHolder> {
  public Tab2ListAdapter(List<ListInfoData> dateList) {
    super(R.layout.item_list_view_layout, dateList);
  }

  @Override
  public void convert(BaseViewHolder holder, ListInfoData item) {
    ImageView bgImage = holder.getView(R.id.bg_image);
    // Each item needs a non-null, non-empty URL list; only the first URL is used.
    Glide.with(getContext()).load(item.imgUrls.get(0)).into(bgImage);

    holder.setText(R.id.title, item.title);
  }
}
