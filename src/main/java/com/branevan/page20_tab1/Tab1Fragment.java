/*
 * Main catalogue tab, with a category column, a two-column grid of the selected category's
 * entries, a title showing the category name, and a search box. initData asks the shared
 * DataParseModel to load its data and observes the result. A true result refills the grid with
 * category 0 and the column with every category. The grid adapter is built over mShowListDate and
 * the column adapter over mShowClassifyListDate, so the handlers refill those lists in place and
 * then notify. Choosing a category or searching gives the grid a list with setNewInstance, and
 * tapping a grid entry opens ListInfoActivity.
 */
package com.branevan.page20_tab1;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import ui.base.BindingFragment;

import com.branevan.page20_tab1.databinding.Fragment1TabBinding;

import kotlin.jvm.functions.Function0;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;
import runtime.NullChecks;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.text.StringsKt;

public final class Tab1Fragment extends BindingFragment<Fragment1TabBinding> {
    /**
     * Stays null if view setup in initView fails, which is why every handler checks it before use.
     */
    private ClassifyListAdapter mClassifyListAdapter;
    /**
     * Backing list of the category column; it is refilled from the view model's categories on each
     * successful load.
     */
    private List<ListData> mShowClassifyListDate = new ArrayList<>();
    /**
     * Entries of the selected category. The grid starts on this list, searches filter it, and
     * entry taps look their index up in it.
     */
    private List<ListInfoData> mShowListDate = new ArrayList<>();
    private Tab1ListAdapter mListAdapter;
    /**
     * Reused for every search and cleared first, so results never accumulate across searches.
     */
    private List<ListInfoData> mSearchListDate = new ArrayList<>();
    /**
     * Selected category index passed to ListInfoActivity. It defaults to 0, matching the category
     * the load handler shows first.
     */
    private int classifyType;
    private final Lazy viewModelLazy;

    public Tab1Fragment() {
        super(R.layout.fragment_1_tab);
        // Lazily resolves the activity-scoped view model
        final class ViewModelInitializer extends Lambda implements Function0 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (DataParseModel) Tab1Fragment.this.getActivityScopeViewModel(DataParseModel.class);
            }
        }
        this.viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
    }

    /**
     * Static bridges called by the listeners set in initView and initData; each forwards to its
     * private handler.
     */
    public static void onListItemClick(Tab1Fragment tab1Fragment, BaseQuickAdapter baseItemAdapter, View view, int i) {
        handleListItemClick(tab1Fragment, baseItemAdapter, view, i);
    }

    public static void onSearchClick(Tab1Fragment tab1Fragment, View view) {
        handleSearchClick(tab1Fragment, view);
    }

    public static void onListDataResult(Tab1Fragment tab1Fragment, Boolean bool) {
        handleListDataLoaded(tab1Fragment, bool);
    }

    public static void onClassifyItemClick(Tab1Fragment tab1Fragment, BaseQuickAdapter baseItemAdapter, View view, int i) {
        handleClassifyClick(tab1Fragment, baseItemAdapter, view, i);
    }

    private final DataParseModel getViewModel() {
        return (DataParseModel) this.viewModelLazy.getValue();
    }

    /**
     * Only a true result does anything; false leaves both lists and the title untouched.
     */
    private static final void handleListDataLoaded(Tab1Fragment tab1Fragment, Boolean bool) {
        NullChecks.checkParameter("this$0", tab1Fragment);
        if (bool.booleanValue()) {
            tab1Fragment.mShowListDate.clear();
            // The grid adapter was constructed over this list, so the list is refilled in place
            // and then notified.
            List list = tab1Fragment.mShowListDate;
            List list2 = tab1Fragment.getViewModel().getListDate().get(0).list;
            NullChecks.checkExpression("viewModel.getListDate()[0].list", list2);
            list.addAll(list2);
            Tab1ListAdapter tab1ListAdapter = tab1Fragment.mListAdapter;
            if (tab1ListAdapter != null) {
                tab1ListAdapter.notifyDataSetChanged();
            }
            tab1Fragment.mShowClassifyListDate.clear();
            tab1Fragment.mShowClassifyListDate.addAll(tab1Fragment.getViewModel().getListDate());
            // Reads index 0, so the loaded data must contain at least one category.
            tab1Fragment.getBinding().title.setText(tab1Fragment.mShowClassifyListDate.get(0).classify);
            ClassifyListAdapter classifyListAdapter = tab1Fragment.mClassifyListAdapter;
            if (classifyListAdapter != null) {
                classifyListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Passes the tapped entry's index in the category's list (not its position among search
     * results) and the selected category to ListInfoActivity.
     */
    private static final void handleListItemClick(Tab1Fragment tab1Fragment, BaseQuickAdapter baseItemAdapter, View view, int i) {
        NullChecks.checkParameter("this$0", tab1Fragment);
        NullChecks.checkParameter("$noName_0", baseItemAdapter);
        NullChecks.checkParameter("$noName_1", view);
        ListInfoActivity.Companion companion = ListInfoActivity.Companion;
        Context requireContext = tab1Fragment.requireContext();
        NullChecks.checkExpression("requireContext()", requireContext);
        // ListInfoData does not override equals, so indexOf finds the tapped object itself. For
        // example, if a search shows the entries held at indexes 4 and 7, tapping the second
        // result (i = 1) passes 7, not 1.
        companion.start(requireContext, tab1Fragment.mShowListDate.indexOf(baseItemAdapter.getItem(i)), tab1Fragment.classifyType);
    }

    private static final void handleClassifyClick(Tab1Fragment tab1Fragment, BaseQuickAdapter baseItemAdapter, View view, int i) {
        NullChecks.checkParameter("this$0", tab1Fragment);
        NullChecks.checkParameter("$noName_0", baseItemAdapter);
        NullChecks.checkParameter("$noName_1", view);
        // Column rows are the view model's categories in the same order, so the row index is also
        // the category index.
        tab1Fragment.classifyType = i;
        ClassifyListAdapter classifyListAdapter = tab1Fragment.mClassifyListAdapter;
        if (classifyListAdapter != null) {
            classifyListAdapter.setSelectPosition(i);
        }
        ClassifyListAdapter classifyListAdapter2 = tab1Fragment.mClassifyListAdapter;
        if (classifyListAdapter2 != null) {
            classifyListAdapter2.notifyDataSetChanged();
        }
        // Refilled here and handed back with setNewInstance, because after a search the grid is
        // showing mSearchListDate.
        tab1Fragment.mShowListDate.clear();
        List list = tab1Fragment.mShowListDate;
        List list2 = tab1Fragment.getViewModel().getListDate().get(i).list;
        NullChecks.checkExpression("viewModel.getListDate()[position].list", list2);
        list.addAll(list2);
        tab1Fragment.getBinding().title.setText(tab1Fragment.mShowClassifyListDate.get(i).classify);
        Tab1ListAdapter tab1ListAdapter = tab1Fragment.mListAdapter;
        if (tab1ListAdapter != null) {
            tab1ListAdapter.setNewInstance(tab1Fragment.mShowListDate);
        }
        Tab1ListAdapter tab1ListAdapter2 = tab1Fragment.mListAdapter;
        if (tab1ListAdapter2 != null) {
            tab1ListAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * Filters only the selected category's entries, matching case-sensitively because ignoreCase
     * is false. For example, "Cat" matches "Cats" but not "cats". An empty search text matches
     * every title, which shows the whole category again.
     */
    private static final void handleSearchClick(Tab1Fragment tab1Fragment, View view) {
        NullChecks.checkParameter("this$0", tab1Fragment);
        Editable text = tab1Fragment.getBinding().searchEt.getText();
        tab1Fragment.mSearchListDate.clear();
        for (ListInfoData listInfoData : tab1Fragment.mShowListDate) {
            String str = listInfoData.title;
            NullChecks.checkExpression("listInfoData.title", str);
            NullChecks.checkExpression("searchText", text);
            if (StringsKt.contains(str, text, false)) {
                tab1Fragment.mSearchListDate.add(listInfoData);
            }
        }
        Tab1ListAdapter tab1ListAdapter = tab1Fragment.mListAdapter;
        if (tab1ListAdapter != null) {
            tab1ListAdapter.setNewInstance(tab1Fragment.mSearchListDate);
        }
        Tab1ListAdapter tab1ListAdapter2 = tab1Fragment.mListAdapter;
        if (tab1ListAdapter2 != null) {
            tab1ListAdapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        // Pans the window when the keyboard opens instead of resizing it, so the search box stays
        // in view.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        DataParseModel viewModel = getViewModel();
        Context requireContext = requireContext();
        NullChecks.checkExpression("requireContext()", requireContext);
        viewModel.initData(requireContext);
        // The observer is tied to this fragment's lifecycle, so it stops receiving results once
        // the fragment is destroyed.
        getViewModel().getMListDateResult().observe(this, bool -> onListDataResult(this, bool));
    }

    @Override
    public void initView() {
        // Any exception is printed and the remaining setup is skipped, which can leave adapters or
        // listeners unset.
        try {
            // Fails early when the fragment is not attached
            requireContext();
            // Two columns of entry cards.
            getBinding().listView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
            this.mListAdapter = new Tab1ListAdapter(this.mShowListDate);
            getBinding().listView.setAdapter(this.mListAdapter);
            BaseQuickAdapter baseItemAdapter = this.mListAdapter;
            if (baseItemAdapter != null) {
                baseItemAdapter.setOnItemClickListener((adapter, view, position) -> onListItemClick(this, adapter, view, position));
            }
            requireContext();
            getBinding().classifyListView.setLayoutManager(new LinearLayoutManager(requireContext()));
            // The column adapter shares mShowClassifyListDate, which the load handler refills and
            // then notifies.
            this.mClassifyListAdapter = new ClassifyListAdapter(this.mShowClassifyListDate);
            getBinding().classifyListView.setAdapter(this.mClassifyListAdapter);
            BaseQuickAdapter baseItemAdapter2 = this.mClassifyListAdapter;
            if (baseItemAdapter2 != null) {
                baseItemAdapter2.setOnItemClickListener((adapter, view, position) -> onClassifyItemClick(this, adapter, view, position));
            }
            getBinding().searchBtn.setOnClickListener(view -> onSearchClick(this, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
