/*
 * Resolves the first tab page's title, search field and button, and two recycler views (a classify
 * list and the main list) by id from the inflated root, exposing them as final fields.
 */
package com.branevan.page20_tab1.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branevan.page20_tab1.R;

public abstract class Fragment1TabBinding extends ViewDataBinding {
    public final TextView title;
    public final EditText searchEt;
    public final TextView searchBtn;
    public final RecyclerView classifyListView;
    public final RecyclerView listView;

    protected Fragment1TabBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.title);
        // Each lookup gives null if its id is not under root.
        this.searchEt = root.findViewById(R.id.search_et);
        this.searchBtn = root.findViewById(R.id.search_btn);
        this.classifyListView = root.findViewById(R.id.classify_list_view);
        this.listView = root.findViewById(R.id.list_view);
    }
}
