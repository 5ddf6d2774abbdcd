/*
 * Answers data-binding lookups for this module and lists the mappers of its seven dependency
 * modules. The tag and layout tables here are empty and the BR table holds only the "_all" entry,
 * so this mapper never creates a binding itself and the bindings come from the mappers returned by
 * collectDependencies.
 */
package com.branevan.auditapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray sTagRequired = new SparseIntArray(0);
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // sTagRequired is empty, so get returns its default 0 and this check never fires; the
        // method returns null for every layout.
        if (sTagRequired.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
            int layoutId) {
        // A null or empty view array gives null before the first element is read.
        if(view == null || view.length == 0) {
            return null;
        }
        if (sTagRequired.get(layoutId) > 0) {
            if (view[0].getTag() == null) {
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
        // The map is empty, so every tag maps to 0; for example getLayoutId("activity_main") gets
        // null from the map and returns 0.
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
    
    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered; any other id, such as 5, returns null.
        String localVal = BrIdMap.brIdNames.get(localId);
        return localVal;
    }
    
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.branevan.page20.DataBinderMapperImpl());
        result.add(new com.branevan.page20_tab1.DataBinderMapperImpl());
        result.add(new com.branevan.page20_tab2.DataBinderMapperImpl());
        result.add(new com.branevan.page20_tab3.DataBinderMapperImpl());
        result.add(new com.branevan.relaxbaseui.DataBinderMapperImpl());
        return result;
    }
    
    public static final class BrIdMap {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
        
        static {
            brIdNames.put(0, "_all");
        }
    }
    
    public static final class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }
}
