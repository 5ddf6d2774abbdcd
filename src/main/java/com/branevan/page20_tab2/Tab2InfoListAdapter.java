/*
 * Lists image URLs, drawing each at full screen width with its height scaled to keep the source's
 * aspect ratio. convert hands each row's URL and image view to loadImage. loadImage starts a
 * full-size Glide request whose target resizes the view once the drawable is ready.
 */
package com.branevan.page20_tab2;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.Transition;

import screenutil.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class Tab2InfoListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  private final void loadImage(String url, ImageView image) {
    try {
      RequestBuilder<Drawable> builder = Glide.with(getContext())
        .asDrawable()
        .load(url).override(Target.SIZE_ORIGINAL);

      // Bound to the view, so a row reused for another URL cancels the load it had started.
      builder.into(new CustomViewTarget<ImageView, Drawable>(image) {
        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
          // These give the drawable's pixel size. For a 500 by 750 image on a 1080-wide screen,
          // 1080 * 750 / 500 gives 1620; doing the multiplication first keeps integer division
          // from losing precision.
          int width = resource.getMinimumWidth();
          int height = resource.getMinimumHeight();
          // scale the height so the image fills the screen width
          int resultHeight = (ScreenUtils.getScreenWidth() * height / width);
          image.setImageDrawable(resource);

          ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
          layoutParams.width = ScreenUtils.getScreenWidth();
          layoutParams.height = resultHeight;
          image.setLayoutParams(layoutParams);
        }

        // A failed load leaves the view as it was.
        @Override
        public void onLoadFailed(Drawable errorDrawable) {
        }

        @Override
        protected void onResourceCleared(Drawable placeholder) {
          image.setImageDrawable(placeholder);
        }
      });
    } catch (Exception e2) {
      // Only exceptions thrown while building or starting the request land here; load failures
      // arrive through onLoadFailed.
      e2.printStackTrace();
    }
  }

  public Tab2InfoListAdapter(List<String> dateList) {
    super(R.layout.item_info_list_view_layout, dateList);
  }

  @Override
  public void convert(BaseViewHolder holder, String item) {
    loadImage(item, (ImageView) holder.getView(R.id.image));
  }
}
