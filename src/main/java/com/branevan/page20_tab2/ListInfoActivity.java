/*
 * Shows every image of one item as a vertical list. The item is chosen by a category index and an
 * item index passed in the launching intent. Both the back button and the title close the screen.
 * Once the shared view model reports data, the observer looks up the item and attaches a new
 * adapter for its image URLs. Companion.start builds the intent with the same extra keys that
 * initView reads.
 */
package com.branevan.page20_tab2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.branevan.page20_tab2.databinding.Activity2ListInfoLayoutBinding;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import screenutil.ImmersiveUtils;
import ui.base.BindingActivity;

public final class ListInfoActivity extends BindingActivity<Activity2ListInfoLayoutBinding> {
  /**
   * Resolved on first use and cached, so every getViewModel call returns the same instance.
   */
  private final Lazy viewModelLazy = LazyKt.lazy(new Function0() {
    @Override
    public final DataParseModel invoke() {
      return (DataParseModel) ListInfoActivity.this.getActivityScopeViewModel(DataParseModel.class);
    }
  });
  public static final Companion Companion = new Companion();

  public ListInfoActivity() {
    super(R.layout.activity2_list_info_layout);
  }

  private final DataParseModel getViewModel() {
    return (DataParseModel) viewModelLazy.getValue();
  }
  private static final void handleTitleClick(ListInfoActivity this$0, View noName_0) {
    this$0.finish();
  }

  private static final void handlePageBackClick(ListInfoActivity this$0, View noName_0) {
    this$0.finish();
  }
  @Override
  public void initView(Bundle savedInstanceState) {
    ImmersiveUtils.apply(this);
    // Missing extras default to 0, which selects the first category and its first item.
    int position = getIntent().getIntExtra("position", 0);
    int classifyType = getIntent().getIntExtra("classifyType", 0);
    getBinding().pageBack.setOnClickListener(view -> handlePageBackClick(this, view));

    getBinding().title.setOnClickListener(view -> handleTitleClick(this, view));

    // The catalogue is loaded again if this screen outlived it, as when it is restored after the
    // process was killed.
    getViewModel().initData(this);
    getViewModel().getMListDateResult().observe(this, loaded -> {
      // Both indices must lie within the loaded data. The item index refers to the full category
      // list, not to filtered search results.
      List<String> list = getViewModel().getListDate().get(classifyType).list.get(position).imgUrls;

      getBinding().listView.setLayoutManager(new LinearLayoutManager(this));

      getBinding().listView.setAdapter(new Tab2InfoListAdapter(list));
    });
  }

  public static final class Companion {
    private Companion() {
    }

    public final void start(Context context, int position, int classifyType) {
      Intent intent = new Intent(context, ListInfoActivity.class);
      intent.putExtra("position", position);
      intent.putExtra("classifyType", classifyType);
      context.startActivity(intent);
    }
  }
}
