/*
 * Gives the mine page its version text and its MineFragmentItemView, looked up by id in the
 * inflated root; the item view's own rows live in that view's binding, not here.
 */
package pagebinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branevan.relaxbaseui.commonview.MineFragmentItemView;
import com.velmero.hand.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
    public final TextView versionText;
    public final MineFragmentItemView mineItemView;

    protected FragmentMineBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.versionText = root.findViewById(R.id.version_text);
        this.mineItemView = root.findViewById(R.id.mine_item_view);
    }
}
