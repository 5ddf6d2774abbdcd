/*
 * Maps this module's two layouts to their binding classes for the data binding runtime. A layout
 * resource id is first turned into a local index through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag is then matched against the expected tag string before the binding is built.
 * InnerLayoutIdLookup answers the reverse question, from tag to layout id, and collectDependencies
 * lists the mappers of the library and sibling modules this one relies on.
 */
package com.branevan.page20;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmero.hand.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pagebinding.FragmentAuditLayoutBinding;
import pagebinding.FragmentMineBindingImpl;

import stringutil.StringUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes are 1 and 2. SparseIntArray.get returns 0 for an id it does not hold, so an
     * index of 0 or less means the layout does not belong to this module.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        SparseIntArray lookup = new SparseIntArray(2);
        INTERNAL_LAYOUT_ID_LOOKUP = lookup;
        lookup.put(R.layout.fragment_audit_layout, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(6);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.chad.library.DataBinderMapperImpl());
        arrayList.add(new com.branevan.page20_tab1.DataBinderMapperImpl());
        arrayList.add(new com.branevan.page20_tab2.DataBinderMapperImpl());
        arrayList.add(new com.branevan.page20_tab3.DataBinderMapperImpl());
        arrayList.add(new com.branevan.relaxbaseui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final String convertBrIdToString(int i) {
        // Only id 0 ("_all") is registered, so any other id gives null.
        return InnerBrLookup.sKeys.get(i);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // For example, R.layout.fragment_mine gives 2, while a layout from another module gives 0
        // and ends in null.
        int i2 = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (i2 <= 0) {
            return null;
        }
        // For a known layout, a root view without a tag is an error rather than a miss.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (i2 == 1) {
            if ("layout/fragment_audit_layout_0".equals(tag)) {
                return new FragmentAuditLayoutBinding(dataBindingComponent, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_audit_layout is invalid. Received: ", tag));
        } else if (i2 != 2) {
            return null;
        } else {
            if ("layout/fragment_mine_0".equals(tag)) {
                return new FragmentMineBindingImpl(dataBindingComponent, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_mine is invalid. Received: ", tag));
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // No layout here is built from several root views. The result is null unless the layout is
        // known and the first view has no tag, which throws.
        if (viewArr == null || viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null tag or an unknown tag both give 0.
        if (str == null || (num = InnerLayoutIdLookup.sKeys.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Its keys must be the same strings getDataBinder compares tags against, or a tag would
     * resolve here but be rejected there.
     */
    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<>(2);

        static {
            sKeys.put("layout/fragment_audit_layout_0", Integer.valueOf(R.layout.fragment_audit_layout));
            sKeys.put("layout/fragment_mine_0", Integer.valueOf(R.layout.fragment_mine));
        }
    }
}
