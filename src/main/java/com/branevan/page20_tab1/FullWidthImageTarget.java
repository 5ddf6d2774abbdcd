/*
 * Glide target that shows a loaded drawable at full screen width and sets the image view's height
 * so the drawable keeps its proportions. Tab1InfoListAdapter creates one for each row's load. A
 * failed load leaves the view unchanged, and clearing shows whatever drawable Glide passes in.
 */
package com.branevan.page20_tab1;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomViewTarget;

import com.bumptech.glide.request.transition.Transition;

import runtime.NullChecks;

import screenutil.ScreenUtils;

/**
 * Bound to the view, so a row reused for another URL cancels the load it had started.
 */
public final class FullWidthImageTarget extends CustomViewTarget<ImageView, Drawable> {
    /**
     * The same view handed to the superclass; every callback below writes to it.
     */
    public final ImageView $image;

    public FullWidthImageTarget(ImageView imageView) {
        super(imageView);
        this.$image = imageView;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        NullChecks.checkParameter("resource", drawable);
        // Height that keeps the image's aspect ratio at full screen width
        int itemHeight = (drawable.getMinimumHeight() * ScreenUtils.getScreenWidth()) / drawable.getMinimumWidth();
        this.$image.setImageDrawable(drawable);
        ViewGroup.LayoutParams layoutParams = this.$image.getLayoutParams();
        // Layout params must already exist, which means the view has been attached to a parent
        // layout.
        NullChecks.checkExpression("image.layoutParams", layoutParams);
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = itemHeight;
        this.$image.setLayoutParams(layoutParams);
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
    }

    @Override
    protected void onResourceCleared(Drawable drawable) {
        // Called when the request is cleared, for example when the row is reused for another URL;
        // it shows the drawable Glide supplies, which may be null.
        this.$image.setImageDrawable(drawable);
    }
}
