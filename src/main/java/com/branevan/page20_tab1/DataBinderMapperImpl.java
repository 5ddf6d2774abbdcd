/*
 * Maps this module's two layouts, activity_list_info_layout and fragment_1_tab, to their binding
 * classes for the data binding runtime. getDataBinder turns the layout resource id into a local
 * index, checks that the root view's tag matches the expected string, and only then builds the
 * binding. getLayoutId goes the other way, from tag to resource id, through InnerLayoutIdLookup.
 * collectDependencies lists the library mappers and the shared UI module's mapper.
 */
package com.branevan.page20_tab1;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branevan.page20_tab1.databinding.ActivityListInfoLayoutBindingImpl;
import com.branevan.page20_tab1.databinding.Fragment1TabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stringutil.StringUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes stored in INTERNAL_LAYOUT_ID_LOOKUP and matched by the switch in
     * getDataBinder.
     */
    private static final int LAYOUT_ACTIVITYLISTINFOLAYOUT = 1;
    private static final int LAYOUT_FRAGMENT1TAB = 2;
    /**
     * SparseIntArray.get returns 0 for an unknown layout id, so 0 doubles as "not this module's
     * layout".
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_info_layout, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_1_tab, 2);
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
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.fragment_1_tab gives 2, while any layout of another module gives 0
        // and falls through to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root has no tag is treated as an error rather than passed
                // on to another mapper.
                throw new RuntimeException("view must have a tag");
            }
            // Only 1 and 2 are ever stored, so no other case can reach the switch.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYLISTINFOLAYOUT: {
                    if ("layout/activity_list_info_layout_0".equals(tag)) {
                        return new ActivityListInfoLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_list_info_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENT1TAB: {
                    if ("layout/fragment_1_tab_0".equals(tag)) {
                        return new Fragment1TabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_1_tab is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the layout is looked up.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // None of these layouts is bound from several roots. A tagged first view still returns
        // null, and only an untagged one throws.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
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
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // An unknown tag gives 0; a found value is unboxed to its int resource id.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 maps to "_all"; other ids give null.
        String localVal = InnerBrLookup.sKeys.get(localId);
        return localVal;
    }

    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            // Keys follow the "layout/<name>_0" tag form that getDataBinder checks.
            sKeys.put("layout/activity_list_info_layout_0", R.layout.activity_list_info_layout);
            sKeys.put("layout/fragment_1_tab_0", R.layout.fragment_1_tab);
        }
    }
}
