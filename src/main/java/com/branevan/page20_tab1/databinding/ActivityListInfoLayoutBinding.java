/*
 * Resolves the list-info screen's back image, title and list by id from an inflated root and keeps
 * them as final fields for the Impl subclass.
 */
package com.branevan.page20_tab1.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branevan.page20_tab1.R;

public abstract class ActivityListInfoLayoutBinding extends ViewDataBinding {
    public final ImageView pageBack;
    public final TextView title;
    public final RecyclerView listView;

    protected ActivityListInfoLayoutBinding(Object bindingComponent, View root) {
        // Zero local fields are observed, so no view here updates from observable data.
        super(bindingComponent, root, 0);
        this.pageBack = root.findViewById(R.id.page_back);
        this.title = root.findViewById(R.id.title);
        this.listView = root.findViewById(R.id.list_view);
    }
}
