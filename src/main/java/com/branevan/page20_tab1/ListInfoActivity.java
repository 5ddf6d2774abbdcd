/*
 * Detail screen for a single catalogue entry that shows the entry's images in a vertical list.
 * Companion.start opens it with a category index and an entry index. initView reloads the shared
 * DataParseModel data and, each time the model's result LiveData emits, looks up that entry and
 * hands its image URLs to Tab1InfoListAdapter. The back arrow and the title both close the screen.
 */
package com.branevan.page20_tab1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import ui.base.BindingActivity;

import com.branevan.page20_tab1.databinding.ActivityListInfoLayoutBinding;

import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import runtime.NullChecks;

import kotlin.LazyKt;

import kotlin.Lazy;

import screenutil.ImmersiveUtils;

public final class ListInfoActivity extends BindingActivity<ActivityListInfoLayoutBinding> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Its value is only resolved on the first getViewModel call, not while the activity is being
     * constructed.
     */
    private final Lazy viewModelLazy;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * position is the entry's index in its category, classifyType the category's. initView reads
         * both back under the same keys.
         */
        public final void start(Context context, int position, int classifyType) {
            NullChecks.checkParameter("context", context);
            Intent intent = new Intent(context, ListInfoActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("classifyType", classifyType);
            context.startActivity(intent);
        }
    }

    public ListInfoActivity() {
        super(R.layout.activity_list_info_layout);
        // Lazily resolves the activity-scoped view model
        final class ViewModelInitializer extends Lambda implements Function0 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (DataParseModel) ListInfoActivity.this.getActivityScopeViewModel(DataParseModel.class);
            }
        }
        this.viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
    }

    /**
     * Static bridges called from the click lambdas in initView; each one forwards to its private
     * handler.
     */
    public static void onPageBackClick(ListInfoActivity listInfoActivity, View view) {
        handlePageBackClick(listInfoActivity, view);
    }

    public static void onTitleClick(ListInfoActivity listInfoActivity, View view) {
        handleTitleClick(listInfoActivity, view);
    }

    private final DataParseModel getViewModel() {
        return (DataParseModel) this.viewModelLazy.getValue();
    }

    /**
     * The back arrow and the title do the same thing: they finish the activity.
     */
    private static final void handlePageBackClick(ListInfoActivity listInfoActivity, View view) {
        NullChecks.checkParameter("this$0", listInfoActivity);
        listInfoActivity.finish();
    }

    private static final void handleTitleClick(ListInfoActivity listInfoActivity, View view) {
        NullChecks.checkParameter("this$0", listInfoActivity);
        listInfoActivity.finish();
    }

    @Override
    public void initView(Bundle bundle) {
        ImmersiveUtils.apply(this);
        // Missing extras default to 0, which opens the first entry of the first category.
        int position = getIntent().getIntExtra("position", 0);
        int classifyType = getIntent().getIntExtra("classifyType", 0);
        getBinding().pageBack.setOnClickListener(view -> onPageBackClick(this, view));
        getBinding().title.setOnClickListener(view -> onTitleClick(this, view));
        // The catalogue is loaded again if this screen outlived it, as when it is restored after the
        // process was killed.
        getViewModel().initData(this);
        // The emitted value is never read. Each emission looks the entry up again and replaces the
        // layout manager and adapter.
        getViewModel().getMListDateResult().observe(this, loaded -> {
            // For example, classifyType 1 and position 3 select getListDate().get(1).list.get(3),
            // and that entry's imgUrls become the rows.
            List<String> list = getViewModel().getListDate().get(classifyType).list.get(position).imgUrls;
            getBinding().listView.setLayoutManager(new LinearLayoutManager(this));
            NullChecks.checkExpression("list", list);
            getBinding().listView.setAdapter(new Tab1InfoListAdapter(list));
        });
    }
}
