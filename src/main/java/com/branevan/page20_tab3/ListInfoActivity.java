/*
 * Shows the images of one item as a vertical list. The item is chosen by a category index and an
 * item index passed in the launching intent. The activity-scoped DataParseModel loads the
 * catalogue, and each time its result LiveData emits, the activity looks up that item's image URLs
 * and installs a Tab3InfoListAdapter over them. Companion.start builds the intent with both
 * extras.
 */
package com.branevan.page20_tab3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.branevan.page20_tab3.databinding.Activity3ListInfoLayoutBinding;

import kotlin.Lazy;

import screenutil.ImmersiveUtils;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import runtime.NullChecks;

import ui.base.BindingActivity;

import java.util.List;

public final class ListInfoActivity extends BindingActivity<Activity3ListInfoLayoutBinding> {

    public static final Companion Companion = new Companion();

    /**
     * Resolved once, on the first getViewModel call, and reused after that.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new Function0<DataParseModel>() {
        @Override
        public final DataParseModel invoke() {
            return ListInfoActivity.this.<DataParseModel>getActivityScopeViewModel(DataParseModel.class);
        }
    });

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersiveUtils.apply(this);

        // Both default to 0 when the extra is missing, so a bare launch shows the first item of
        // the first category.
        int position = getIntent().getIntExtra("position", 0);
        int classifyType = getIntent().getIntExtra("classifyType", 0);

        //返回按钮
        getBinding().pageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tapping the title closes the screen as well, the same as the back button.
        getBinding().title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The catalogue is loaded again if this screen outlived it, as when it is restored after the
        // process was killed.
        getViewModel().initData(this);
        // The emitted flag is not checked here, so the lookup runs on every emission.
        getViewModel().getMListDateResult().observe(this, loaded -> {
            // classifyType picks the category and position picks the item within it; Tab3Fragment
            // sends the index from the full category list, so if a search shows only the third
            // item, position is still 2.
            List<String> list = getViewModel().getListDate().get(classifyType).list.get(position).imgUrls;

            // A new layout manager and adapter are installed on every emission, replacing the
            // earlier ones.
            getBinding().listView.setLayoutManager(new LinearLayoutManager(this));
            Tab3InfoListAdapter listAdapter = new Tab3InfoListAdapter(list);
            getBinding().listView.setAdapter(listAdapter);
        });

    }

    private final DataParseModel getViewModel() {
        return (DataParseModel) viewModelLazy.getValue();
    }

    public ListInfoActivity() {
        super(R.layout.activity3_list_info_layout);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Both indexes travel as int extras, which initView reads back with a default of 0.
         */
        public final void start(Context context, int position, int classifyType) {
            NullChecks.checkParameter("context", context);
            Intent intent = new Intent(context, ListInfoActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("classifyType", classifyType);
            context.startActivity(intent);
        }
    }
}
