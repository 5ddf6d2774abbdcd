/*
 * Lists one entry's images as full-width rows. convert passes each URL to loadImage, which
 * requests it from Glide at original size into a FullWidthImageTarget. That target then sets the
 * row's image view height from the image's aspect ratio.
 */
package com.branevan.page20_tab1;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import runtime.NullChecks;

public final class Tab1InfoListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Exceptions from building or starting the request are printed, and the row keeps whatever
     * image it already had.
     */
    private final void loadImage(String str, ImageView imageView) {
        try {
            // SIZE_ORIGINAL stops Glide from downscaling, so the target computes the height from
            // the source image's real proportions.
            RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).asDrawable().load(str).override(Target.SIZE_ORIGINAL);
            // The target resizes the view to the loaded image's aspect ratio
            requestBuilder.into(new FullWidthImageTarget(imageView));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Tab1InfoListAdapter(List<String> list) {
        super(R.layout.item_info_list_view_layout, list);
        NullChecks.checkParameter("dateList", list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String str) {
        NullChecks.checkParameter("holder", baseViewHolder);
        NullChecks.checkParameter("item", str);
        loadImage(str, (ImageView) baseViewHolder.getView(R.id.image));
    }
}
