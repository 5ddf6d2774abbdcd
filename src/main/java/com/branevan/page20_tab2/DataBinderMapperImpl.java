/*
 * Maps this module's two data-binding layouts to their generated binding classes, checking that
 * the inflated root view carries the tag expected for that layout. Layout resource ids are first
 * translated to small local constants. A lookup miss returns null for layouts that do not belong
 * to this module. The binding mappers of the libraries this module builds on are listed by
 * collectDependencies. The nested tag and variable-name tables serve the reverse lookups.
 */
package com.branevan.page20_tab2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.branevan.page20_tab2.databinding.Activity2ListInfoLayoutBindingImpl;
import com.branevan.page20_tab2.databinding.Fragment2TabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stringutil.StringUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITY2LISTINFOLAYOUT = 1;

  private static final int LAYOUT_FRAGMENT2TAB = 2;

  /**
   * Keyed by layout resource id. SparseIntArray.get returns 0 for an absent key, which is why the
   * local constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity2_list_info_layout, LAYOUT_ACTIVITY2LISTINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_2_tab, LAYOUT_FRAGMENT2TAB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value of 0 means the layout is not one of the two handled here, so the method falls
    // through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY2LISTINFOLAYOUT: {
          // The tag must match exactly, the _0 suffix included. Any other tag on a known layout
          // throws rather than returning null.
          if ("layout/activity2_list_info_layout_0".equals(tag)) {
            return new Activity2ListInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity2_list_info_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENT2TAB: {
          if ("layout/fragment_2_tab_0".equals(tag)) {
            return new Fragment2TabBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_2_tab is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.branevan.relaxbaseui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpBrName = BrNameMap.idToBrName.get(localId);
    return tmpBrName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a view array, only the first view's tag is checked for presence; both known layouts then
    // fall through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its layout id; a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static final class LayoutTagMap {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);
    static {
      tagToLayoutId.put("layout/activity2_list_info_layout_0", R.layout.activity2_list_info_layout);
      tagToLayoutId.put("layout/fragment_2_tab_0", R.layout.fragment_2_tab);
    }
  }

  /**
   * Only id 0 is present, matching BR._all, so convertBrIdToString returns null for any other id.
   */
  public static final class BrNameMap {
    public static final SparseArray<String> idToBrName = new SparseArray<String>(1);
    static {
      idToBrName.put(0, "_all");
    }
  }

}
