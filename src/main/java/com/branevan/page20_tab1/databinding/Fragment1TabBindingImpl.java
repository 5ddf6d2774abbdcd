/*
 * Concrete binding for the first tab page; it binds no variables, so executeBindings does nothing
 * and setVariable turns every id away with false.
 */
package com.branevan.page20_tab1.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class Fragment1TabBindingImpl extends Fragment1TabBinding {
    public Fragment1TabBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Stores this binding on the root view so it can be found again from that view.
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
