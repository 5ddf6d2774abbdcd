/*
 * Puts the view lookups and the empty binding hooks in one concrete class, where the other layouts
 * split them into an abstract binding and an Impl. AuditFragment builds its tab array from tab1,
 * tab2, tab3 and tabMine in that order, so that order decides each tab's page index.
 */
package pagebinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmero.hand.R;

/**
 * Binding of fragment_audit_layout: the tab pages' container and the four tabs of the tab bar.
 */
public class FragmentAuditLayoutBinding extends ViewDataBinding {
    public final FrameLayout auditContent;
    public final TextView tab1;
    public final TextView tab2;
    public final TextView tab3;
    public final TextView tabMine;

    public FragmentAuditLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // No local fields are observed.
        super(bindingComponent, root, 0);
        this.auditContent = root.findViewById(R.id.audit_content);
        this.tab1 = root.findViewById(R.id.tab_1);
        this.tab2 = root.findViewById(R.id.tab_2);
        this.tab3 = root.findViewById(R.id.tab_3);
        this.tabMine = root.findViewById(R.id.tab_mine);
        // Runs after every view is found, tagging the root so that a lookup from it returns this
        // binding.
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
