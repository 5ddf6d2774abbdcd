/*
 * Maps layout resource ids and root-view tags to the generated binding classes for this module's
 * two data-bound layouts. getDataBinder turns a layout id into a local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the exact tag expected for that
 * layout, and builds the matching binding. getLayoutId does the reverse lookup from tag to layout
 * id through InnerLayoutIdLookup. collectDependencies returns the mappers of the other libraries,
 * for the layouts this class answers with null or 0.
 */
package com.branevan.page20_tab3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stringutil.StringUtils;

import com.branevan.page20_tab3.databinding.Activity3ListInfoLayoutBindingImpl;
import com.branevan.page20_tab3.databinding.Fragment3TabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITY3LISTINFOLAYOUT = 1;

  private static final int LAYOUT_FRAGMENT3TAB = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity3_list_info_layout, LAYOUT_ACTIVITY3LISTINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_3_tab, LAYOUT_FRAGMENT3TAB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id it does not hold, so a layout from another module
    // skips the block and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag cannot be checked against any layout, so this throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY3LISTINFOLAYOUT: {
          // Only the exact "_0" tag is accepted, so any other tag on a known layout throws
          // IllegalArgumentException instead of returning null.
          if ("layout/activity3_list_info_layout_0".equals(tag)) {
            return new Activity3ListInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity3_list_info_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENT3TAB: {
          if ("layout/fragment_3_tab_0".equals(tag)) {
            return new Fragment3TabBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_3_tab is invalid. Received: ", tag));
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array has no root view whose tag could be checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no branch here builds a binding from several
      // views, so every path returns null after this check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag that was never registered gives 0, the same value that is returned for a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, so any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.branevan.relaxbaseui.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Matches BR._all, whose value is also 0.
      sKeys.put(0, "_all");
    }
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // These keys are the same strings that getDataBinder compares tags against, so both methods
      // agree on which tag belongs to which layout.
      sKeys.put("layout/activity3_list_info_layout_0", com.branevan.page20_tab3.R.layout.activity3_list_info_layout);
      sKeys.put("layout/fragment_3_tab_0", com.branevan.page20_tab3.R.layout.fragment_3_tab);
    }
  }
}
