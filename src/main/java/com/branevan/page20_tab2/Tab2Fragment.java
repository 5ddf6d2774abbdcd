/*
 * Shows the categories in a side list and the items of the selected category in a two-column grid.
 * A search box filters the current category by title, and tapping an item opens its images in
 * ListInfoActivity. Both adapters are built in initView over this fragment's own lists, and later
 * handlers refill those same lists in place and notify, so the adapters see the new contents.
 * initData starts loading through the shared view model and shows the first category once a true
 * result arrives. classifyType remembers the selected category so the detail screen can find the
 * item again.
 */
package com.branevan.page20_tab2;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branevan.page20_tab2.databinding.Fragment2TabBinding;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.text.StringsKt;
import ui.base.BindingFragment;

import java.util.ArrayList;
import java.util.List;

public final class Tab2Fragment extends BindingFragment<Fragment2TabBinding> {

  /**
   * Index of the selected category. It stays 0 until a category is tapped, which matches the
   * category shown after loading.
   */
  private int classifyType;
  private final Lazy viewModelLazy = LazyKt.lazy(new Function0() {
    @Override
    public final DataParseModel invoke() {
      return (DataParseModel) Tab2Fragment.this.getActivityScopeViewModel(DataParseModel.class);
    }
  });

  private Tab2ListAdapter mListAdapter;

  private ClassifyListAdapter mClassifyListAdapter;

  /**
   * Backing lists for the two adapters. These fields are never reassigned; they are only cleared
   * and refilled, so the adapters built over them keep seeing current data.
   */
  private List<ListData> mShowClassifyListDate = new ArrayList<>();
  private List<ListInfoData> mShowListDate = new ArrayList<>();

  /**
   * Reused for each search; the grid adapter is pointed at it while results are shown.
   */
  private List<ListInfoData> mSearchListDate = new ArrayList<>();

  public Tab2Fragment() {
    super(R.layout.fragment_2_tab);
  }

  private DataParseModel getViewModel() {
    return (DataParseModel) viewModelLazy.getValue();
  }

  private static final void handleListDataLoaded(Tab2Fragment this$0, Boolean it) {
    // A false result leaves the current lists untouched.
    if (!it) {
      return;
    }

    this$0.mShowListDate.clear();
    List showListDate = this$0.mShowListDate;
    // Assumes at least one category. An empty result makes get(0) throw, as does the title lookup
    // below.
    List<ListInfoData> list = this$0.getViewModel().getListDate().get(0).list;
    showListDate.addAll(list);

    RecyclerView.Adapter listDate = this$0.mListAdapter;
    if (listDate != null) {
      listDate.notifyDataSetChanged();
    }

    this$0.mShowClassifyListDate.clear();

    this$0.mShowClassifyListDate.addAll(this$0.getViewModel().getListDate());

    this$0.getBinding().title.setText(this$0.mShowClassifyListDate.get(0).classify);

    RecyclerView.Adapter classifyListDate = this$0.mClassifyListAdapter;
    if (classifyListDate != null) {
      classifyListDate.notifyDataSetChanged();
    }
  }

  private static final void handleListItemClick(Tab2Fragment this$0, BaseQuickAdapter noName_0, View noName_1, int position) {
    ListInfoActivity.Companion companion = ListInfoActivity.Companion;
    Context requireContext = this$0.requireContext();
    // The tapped item is looked up in the full category list, so the index stays correct while the
    // grid is showing filtered search results.
    companion.start(requireContext, this$0.mShowListDate.indexOf(noName_0.getItem(position)), this$0.classifyType);
  }

  private static final void handleClassifyClick(Tab2Fragment this$0, BaseQuickAdapter noName_0, View noName_1, int position) {
    this$0.classifyType = position;
    ClassifyListAdapter classifyListAdapter = this$0.mClassifyListAdapter;
    if (classifyListAdapter != null) {
      classifyListAdapter.setSelectPosition(position);
    }

    RecyclerView.Adapter classifyListAdapter2 = this$0.mClassifyListAdapter;
    if (classifyListAdapter2 != null) {
      classifyListAdapter2.notifyDataSetChanged();
    }

    this$0.mShowListDate.clear();

    List showListDate = this$0.mShowListDate;

    List<ListInfoData> list = this$0.getViewModel().getListDate().get(position).list;
    showListDate.addAll(list);

    this$0.getBinding().title.setText(this$0.mShowClassifyListDate.get(position).classify);

    Tab2ListAdapter tab2ListAdapter = this$0.mListAdapter;
    if (tab2ListAdapter != null) {
      // Pointing the adapter back at the category list drops any search results it was showing.
      tab2ListAdapter.setNewInstance(this$0.mShowListDate);
    }

    RecyclerView.Adapter listAdapter = this$0.mListAdapter;
    if (listAdapter != null) {
      listAdapter.notifyDataSetChanged();
    }
  }

  private static final void handleSearchClick(Tab2Fragment this$0, View noName_0) {
    Editable searchText = this$0.getBinding().searchEt.getText();
    this$0.mSearchListDate.clear();
    // Only the current category is searched. Kotlin's contains is case-sensitive here, and empty
    // search text matches every title.
    for (ListInfoData listInfoData : this$0.mShowListDate) {
      String str = listInfoData.title;
      if (StringsKt.contains(str, searchText, false)) {
        this$0.mSearchListDate.add(listInfoData);
      }
    }

    Tab2ListAdapter tab2ListAdapter = this$0.mListAdapter;
    if (tab2ListAdapter != null) {
      tab2ListAdapter.setNewInstance(this$0.mSearchListDate);
    }

    RecyclerView.Adapter listAdapter = this$0.mListAdapter;
    if (listAdapter != null) {
      listAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void initData() {
    // Pan mode moves the window instead of resizing it when the keyboard opens for the search
    // field.
    requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    DataParseModel viewModel = getViewModel();
    Context requireContext = requireContext();
    viewModel.initData(requireContext);
    // Bound to this fragment's lifecycle, so updates stop once it is destroyed.
    getViewModel().getMListDateResult().observe(this, it -> handleListDataLoaded(this, it));
  }

  @Override
  public void initView() {
    try {
      getBinding().listView.setLayoutManager(new GridLayoutManager(requireContext(), 2));

      List<ListInfoData> list = this.mShowListDate;

      this.mListAdapter = new Tab2ListAdapter(list);
      getBinding().listView.setAdapter(this.mListAdapter);
      Tab2ListAdapter tab2ListAdapter = this.mListAdapter;
      if (tab2ListAdapter != null) {
        tab2ListAdapter.setOnItemClickListener((adapter, view, position) -> handleListItemClick(this, adapter, view, position));
      }


      getBinding().classifyListView.setLayoutManager(new LinearLayoutManager(requireContext()));

      List<ListData> listDate = this.mShowClassifyListDate;

      this.mClassifyListAdapter = new ClassifyListAdapter(listDate);
      getBinding().classifyListView.setAdapter(this.mClassifyListAdapter);
      ClassifyListAdapter classifyListAdapter = this.mClassifyListAdapter;
      if (classifyListAdapter != null) {
        classifyListAdapter.setOnItemClickListener((adapter, view, position) -> handleClassifyClick(this, adapter, view, position));
      }

      getBinding().searchBtn.setOnClickListener(view -> handleSearchClick(this, view));
    } catch (Exception e2) {
      // Any exception is printed and the remaining setup steps are skipped, which can leave some
      // listeners unset.
      e2.printStackTrace();
    }
  }
}
