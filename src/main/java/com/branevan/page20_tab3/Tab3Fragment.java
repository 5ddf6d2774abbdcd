/*
 * Shows a category list beside a two-column grid of the selected category's items, with a title
 * and a search box. initData asks the activity-scoped DataParseModel to load; when its result
 * LiveData reports true, the grid gets category 0 and the side list gets every category. Tapping a
 * category swaps the grid contents and moves the highlight, and tapping a grid item opens
 * ListInfoActivity with the item's index and the category index. initView builds both adapters
 * over the fragment's own lists, which later code changes in place before notifying the adapters.
 */
package com.branevan.page20_tab3;

import android.text.Editable;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.branevan.page20_tab3.databinding.Fragment3TabBinding;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import ui.base.BindingFragment;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class Tab3Fragment extends BindingFragment<Fragment3TabBinding> {

    private final Lazy viewModelLazy = LazyKt.lazy(new Function0<DataParseModel>() {
        @Override
        public final DataParseModel invoke() {
            return Tab3Fragment.this.<DataParseModel>getActivityScopeViewModel(DataParseModel.class);
        }
    });

    /**
     * Index of the selected category. It starts at 0, which matches the category shown after
     * loading, and is sent to ListInfoActivity.
     */
    private int classifyType;
    private List<ListData> mShowClassifyListDate = new ArrayList<>();
    /**
     * Holds the whole selected category, while mSearchListDate holds search results; the grid
     * adapter is pointed at one list or the other.
     */
    private List<ListInfoData> mShowListDate = new ArrayList<>();
    private List<ListInfoData> mSearchListDate = new ArrayList<>();
    private Tab3ListAdapter mListAdapter;
    private ClassifyListAdapter mClassifyListAdapter;

    @Override
    public void initView() {
        try {
            requireContext();
            getBinding().listView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
            mListAdapter = new Tab3ListAdapter(mShowListDate);
            getBinding().listView.setAdapter(mListAdapter);
            if (mListAdapter != null) {
                mListAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // indexOf searches the full category list even when the grid shows search
                    // results, so the index stays valid for ListInfoActivity. ListInfoData does
                    // not override equals, so the match is by reference.
                    ListInfoActivity.Companion.start(requireContext(), mShowListDate.indexOf(adapter.getItem(position)), classifyType);
                });
            }

            requireContext();
            getBinding().classifyListView.setLayoutManager(new LinearLayoutManager(requireContext()));
            mClassifyListAdapter = new ClassifyListAdapter(mShowClassifyListDate);
            getBinding().classifyListView.setAdapter(mClassifyListAdapter);
            if (mClassifyListAdapter != null) {
                mClassifyListAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // The same click position indexes both the view model's list and
                    // mShowClassifyListDate, which hold the same categories in the same order
                    // after loading.
                    classifyType = position;
                    if (mClassifyListAdapter != null) {
                        mClassifyListAdapter.setSelectPosition(position);
                        mClassifyListAdapter.notifyDataSetChanged();
                    }
                    mShowListDate.clear();
                    // Refills the list in place, then points the adapter back at it below, because
                    // an earlier search may have switched the adapter to mSearchListDate.
                    mShowListDate.addAll(getViewModel().getListDate().get(position).list);
                    getBinding().title.setText(mShowClassifyListDate.get(position).classify);
                    if (mListAdapter != null) {
                        mListAdapter.setNewInstance(mShowListDate);
                        mListAdapter.notifyDataSetChanged();
                    }
                });
            }

            // Filter the shown items by title
            getBinding().searchBtn.setOnClickListener(view -> {
                // The search is case-sensitive and runs over the whole selected category, not over
                // the previous results. An empty query matches every title.
                Editable searchText = getBinding().searchEt.getText();
                mSearchListDate.clear();
                for (ListInfoData listInfoData : mShowListDate) {
                    if (StringsKt.contains(listInfoData.title, searchText, false)) {
                        mSearchListDate.add(listInfoData);
                    }
                }
                if (mListAdapter != null) {
                    // The grid keeps showing mSearchListDate until a category is tapped.
                    mListAdapter.setNewInstance(mSearchListDate);
                    mListAdapter.notifyDataSetChanged();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // Pans the window instead of resizing the layout when the keyboard opens for the search
        // box.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        getViewModel().initData(requireContext());

        getViewModel().getMListDateResult().observe(this, (Boolean loaded) -> {
            // A false emission leaves the current lists unchanged.
            if (!loaded) {
                return;
            }
            mShowListDate.clear();
            // Starts on category 0, in line with the default classifyType and the default
            // highlight in ClassifyListAdapter.
            mShowListDate.addAll(getViewModel().getListDate().get(0).list);
            if (mListAdapter != null) {
                mListAdapter.notifyDataSetChanged();
            }
            mShowClassifyListDate.clear();
            mShowClassifyListDate.addAll(getViewModel().getListDate());
            getBinding().title.setText(mShowClassifyListDate.get(0).classify);
            if (mClassifyListAdapter != null) {
                mClassifyListAdapter.notifyDataSetChanged();
            }
        });
    }

    private final DataParseModel getViewModel() {
        return (DataParseModel) viewModelLazy.getValue();
    }

    public Tab3Fragment() {
        super(R.layout.fragment_3_tab);
    }
}
