/*
 * Grid cell for one entry: it loads the first image URL into the background image view with Glide
 * and sets the title text.
 */
package com.branevan.page20_tab1;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import runtime.NullChecks;

public final class Tab1ListAdapter extends BaseQuickAdapter<ListInfoData, BaseViewHolder> {
    public Tab1ListAdapter(List<ListInfoData> list) {
        super(R.layout.item_list_view_layout, list);
        NullChecks.checkParameter("dateList", list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ListInfoData listInfoData) {
        NullChecks.checkParameter("holder", baseViewHolder);
        NullChecks.checkParameter("item", listInfoData);
        // Reads imgUrls.get(0), so every entry shown in the grid needs a non-null list with at
        // least one URL.
        Glide.with(getContext()).load(listInfoData.imgUrls.get(0)).into((ImageView) baseViewHolder.getView(R.id.bg_image));
        baseViewHolder.setText(R.id.title, listInfoData.title);
    }
}
