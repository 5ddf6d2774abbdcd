/*
 * Inflates the subclass's data-binding layout inside its constructor and adds the root as a child
 * that fills this layout, then passes the XML attributes to initAttributes. Both getLayoutId and
 * initAttributes run from this base constructor, so they execute before any field initializers of
 * the subclass.
 */
package ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import runtime.NullChecks;

public abstract class BindingConstraintLayout<V extends ViewDataBinding> extends ConstraintLayout {
    public V binding;

    public BindingConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        NullChecks.checkParameter("context", context);
        // No parent is given and attachToRoot is false, so the root is added by hand with
        // MATCH_PARENT in both dimensions. The final null is the binding component.
        ViewDataBinding inflate = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), getLayoutId(), null, false, null
        );
        NullChecks.checkExpression("inflate(LayoutInflater.from(getContext()),getLayoutId(),null,false)", inflate);
        setBinding((V) inflate);
        addView(getBinding().getRoot(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        initAttributes(context, attrs);
    }

    public abstract int getLayoutId();

    public abstract void initAttributes(Context context, AttributeSet attrs);

    public final V getBinding() {
        V v = this.binding;
        if (v != null) {
            return v;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    public final void setBinding(V v) {
        NullChecks.checkParameter("<set-?>", v);
        binding = v;
    }

}
