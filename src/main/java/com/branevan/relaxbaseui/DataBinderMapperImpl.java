/*
 * Builds the binding for the mine page's item view and answers the reverse lookups. getDataBinder
 * turns the layout resource id into the local constant through INTERNAL_LAYOUT_ID_LOOKUP, then
 * checks the root view's tag before constructing MineFragmentItemViewBindingImpl. getLayoutId goes
 * from a tag string back to the resource id through InnerLayoutIdLookup, and convertBrIdToString
 * reads InnerBrLookup. collectDependencies names the base adapters' mapper so that a merging
 * mapper consults it too.
 */
package com.branevan.relaxbaseui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branevan.relaxbaseui.databinding.MineFragmentItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stringutil.StringUtils;

/**
 * Mapper for the base UI module's one layout, the mine page's item view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_MINEFRAGMENTITEMVIEW = 1;
    /**
     * SparseIntArray.get gives 0 for an absent key and the local constants start at 1, so any
     * other layout id, say one from the app module, reads 0 and fails the check in getDataBinder.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_item_view, LAYOUT_MINEFRAGMENTITEMVIEW);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layouts from other modules give null so that another mapper can resolve them.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) != LAYOUT_MINEFRAGMENTITEMVIEW) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Only this exact tag is accepted; any other non-null tag throws below, with the tag
        // written into the message.
        if ("layout/mine_fragment_item_view_0".equals(tag)) {
            return new MineFragmentItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for mine_fragment_item_view is invalid. Received: ", tag));
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The layout is never bound from several root views; for it this only checks the tag.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0.
        if (tag == null) {
            return 0;
        }
        // HashMap.get gives null for an unknown tag, and the next line turns that into 0 instead
        // of unboxing it.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0, named _all, is registered; any other id gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            // This key must equal the tag string getDataBinder compares against.
            sKeys.put("layout/mine_fragment_item_view_0", R.layout.mine_fragment_item_view);
        }
    }
}
