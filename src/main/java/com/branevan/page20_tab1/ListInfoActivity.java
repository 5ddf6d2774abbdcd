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

/**
 * Shows the images of one entry, chosen by the category index and entry index passed in the
 * intent.
 */
public final class ListInfoActivity extends BindingActivity<ActivityListInfoLayoutBinding> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final Lazy viewModel$delegate;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * i is the entry index within the category and i2 is the category index. initView reads
         * both back under the same keys.
         */
        public final void start(Context context, int i, int i2) {
            NullChecks.checkParameter("context", context);
            Intent intent = new Intent(context, ListInfoActivity.class);
            intent.putExtra("position", i);
            intent.putExtra("classifyType", i2);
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
        // The view model is deferred until first use, so the activity is attached when it is
        // requested.
        this.viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
    }

    /**
     * The back button and the title both close the activity.
     */
    public static void onPageBackClick(ListInfoActivity listInfoActivity, View view) {
        initView$lambda_0(listInfoActivity, view);
    }

    public static void onTitleClick(ListInfoActivity listInfoActivity, View view) {
        initView$lambda_1(listInfoActivity, view);
    }

    private final DataParseModel getViewModel() {
        return (DataParseModel) this.viewModel$delegate.getValue();
    }

    private static final void initView$lambda_0(ListInfoActivity listInfoActivity, View view) {
        NullChecks.checkParameter("this$0", listInfoActivity);
        listInfoActivity.finish();
    }

    private static final void initView$lambda_1(ListInfoActivity listInfoActivity, View view) {
        NullChecks.checkParameter("this$0", listInfoActivity);
        listInfoActivity.finish();
    }

    @Override
    public void initView(Bundle bundle) {
        ImmersiveUtils.apply(this);
        // Missing extras default to 0, which selects the first category and its first entry.
        int intExtra = getIntent().getIntExtra("position", 0);
        int intExtra2 = getIntent().getIntExtra("classifyType", 0);
        ((ActivityListInfoLayoutBinding) getBinding()).pageBack.setOnClickListener(view -> onPageBackClick(this, view));
        ((ActivityListInfoLayoutBinding) getBinding()).title.setOnClickListener(view -> onTitleClick(this, view));
        // The catalogue is loaded again if this screen outlived it, as when it is restored after the
        // process was killed.
        getViewModel().initData(this);
        getViewModel().getMListDateResult().observe(this, loaded -> {
            // Both indexes must lie within the loaded lists, or get throws. The entry's image list
            // must be non-null, or the check below throws.
            List<String> list = getViewModel().getListDate().get(intExtra2).list.get(intExtra).imgUrls;
            ((ActivityListInfoLayoutBinding) getBinding()).listView.setLayoutManager(new LinearLayoutManager(this));
            NullChecks.checkExpression("list", list);
            ((ActivityListInfoLayoutBinding) getBinding()).listView.setAdapter(new Tab1InfoListAdapter(list));
        });
    }
}
