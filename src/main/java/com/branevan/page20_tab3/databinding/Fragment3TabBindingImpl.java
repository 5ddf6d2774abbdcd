/*
 * Concrete binding for the third tab page with no variables or observable fields; every hook is
 * empty or returns false, so it only carries the views.
 */
package com.branevan.page20_tab3.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class Fragment3TabBindingImpl extends Fragment3TabBinding {
    public Fragment3TabBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Tags the root so that a later lookup from that view finds this binding.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
