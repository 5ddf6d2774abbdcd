/*
 * Shows a list of image URLs, each in an ImageView that is as wide as the screen and as tall as
 * the image's aspect ratio requires. convert hands each URL to loadImage. loadImage asks Glide for
 * the image at its original size, and when the image arrives it sets the drawable and resizes the
 * view to match.
 */
package com.branevan.page20_tab3;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import screenutil.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import runtime.NullChecks;

public final class Tab3InfoListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Tab3InfoListAdapter(List<String> dateList) {
        super(R.layout.item_info_list_view_layout, dateList);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        ImageView image = (ImageView) holder.getView(R.id.image);
        this.loadImage(item, image);
    }

    //加载图片
    private void loadImage(String imgUrl, ImageView image) {
        try {
            // Loads into a custom target so the drawable's size is known before the layout params
            // are set.
            // The target is bound to the view, so a row reused for another URL cancels its old load.
            RequestBuilder<Drawable> mRequestBuilder = Glide.with(getContext()).asDrawable().load(imgUrl).override(Target.SIZE_ORIGINAL);
            mRequestBuilder.into(new CustomViewTarget<ImageView, Drawable>(image) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                    NullChecks.checkParameter("resource", resource);
                    //获取原图的宽高
                    int width = resource.getMinimumWidth();
                    int height = resource.getMinimumHeight();

                    //计算缩放比
                    int sH = ScreenUtils.getScreenWidth() * height / width;

                    image.setImageDrawable(resource);

                    ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                    NullChecks.checkExpression("image.layoutParams", layoutParams);

                    // Both sizes are in pixels, so the view keeps the image's aspect ratio at the
                    // full width of the screen.
                    layoutParams.width = ScreenUtils.getScreenWidth();
                    layoutParams.height = sH;

                    image.setLayoutParams(layoutParams);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                }

                @Override
                protected void onResourceCleared(Drawable placeholder) {
                    // Glide calls this when it releases the drawable, for example when the row is
                    // reused, so the view stops showing a bitmap that may be recycled.
                    image.setImageDrawable(placeholder);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
