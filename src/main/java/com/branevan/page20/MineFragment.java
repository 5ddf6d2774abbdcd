/*
 * Fills the profile page from AppFunctionInit.options: it shows the version name and turns the
 * item view's extended layout on or off. When options is null, the version text is set to null and
 * the extended layout is hidden. All the work happens in initData; initView does nothing.
 */
package com.branevan.page20;

import android.widget.TextView;

import appinit.AppFunctionInit;

import ui.base.BindingFragment;

import com.velmero.hand.R;
import com.branevan.relaxbaseui.commonview.MineFragmentItemView;

import pagebinding.FragmentMineBinding;

public final class MineFragment extends BindingFragment<FragmentMineBinding> {
    public MineFragment() {
        super(R.layout.fragment_mine);
    }

    @Override
    public final void initData() {
        TextView versionText = getBinding().versionText;
        AppFunctionInit.Options options = AppFunctionInit.options;
        String str;
        // Without options, setText receives null rather than a fallback string.
        if (options == null) {
            str = null;
        } else {
            str = options.getVersionName();
        }
        versionText.setText(str);
        MineFragmentItemView mineFragmentItemView = getBinding().mineItemView;
        AppFunctionInit.Options options2 = AppFunctionInit.options;
        // The extended layout is hidden when no options exist.
        mineFragmentItemView.setShowExtLayout(options2 != null && options2.isShowExtLayout());
    }

    @Override
    public final void initView() {
    }
}
