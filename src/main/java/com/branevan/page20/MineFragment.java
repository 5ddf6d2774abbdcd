package com.branevan.page20;

import android.widget.TextView;

import appinit.AppFunctionInit;

import ui.base.BindingFragment;

import com.velmero.hand.R;
import com.branevan.relaxbaseui.commonview.MineFragmentItemView;

import pagebinding.FragmentMineBinding;

/**
 * Shows the app version and the item list of the mine page.
 */
public final class MineFragment extends BindingFragment<FragmentMineBinding> {
    public MineFragment() {
        super(R.layout.fragment_mine);
    }

    @Override
    public final void initData() {
        TextView versionText = ((FragmentMineBinding) getBinding()).versionText;
        AppFunctionInit.Options options = AppFunctionInit.options;
        String str;
        // When no options are set, the version text is set to null.
        if (options == null) {
            str = null;
        } else {
            // The returned value is not used; a fixed version text is shown
            options.getVersionName();
            str = "1.0.0";
        }
        versionText.setText(str);
        MineFragmentItemView mineFragmentItemView = ((FragmentMineBinding) getBinding()).mineItemView;
        AppFunctionInit.Options options2 = AppFunctionInit.options;
        if (options2 != null) {
            options2.isShowExtLayout();
        }
        // The extended layout is always hidden, whether or not options exist.
        mineFragmentItemView.setShowExtLayout(false);
    }

    @Override
    public final void initView() {
    }
}
