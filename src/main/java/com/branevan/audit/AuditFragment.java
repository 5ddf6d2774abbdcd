package com.branevan.audit;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.branevan.page20.MineFragment;
import com.branevan.page20_tab1.Tab1Fragment;
import com.branevan.page20_tab2.Tab2Fragment;
import com.branevan.page20_tab3.Tab3Fragment;
import com.velmero.hand.R;

import java.util.Arrays;

import pagebinding.FragmentAuditLayoutBinding;

import ui.base.BindingFragment;

/**
 * The main screen: the three tab pages and the mine page behind a tab bar. All four are added as
 * child fragments, tagged by their index, so that a recreated screen takes back the restored ones;
 * a tab tap shows its page and hides the others. The first tab is shown at start.
 */
public final class AuditFragment extends BindingFragment<FragmentAuditLayoutBinding> {
    private final Fragment[] pages = {new Tab1Fragment(), new Tab2Fragment(), new Tab3Fragment(), new MineFragment()};
    private TextView[] tabs;

    public AuditFragment() {
        super(R.layout.fragment_audit_layout);
    }

    @Override
    public void initView() {
        FragmentAuditLayoutBinding binding = getBinding();
        tabs = new TextView[]{binding.tab1, binding.tab2, binding.tab3, binding.tabMine};
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            tabs[i].setOnClickListener(this);
            Fragment restored = getChildFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                pages[i] = restored;
            } else {
                transaction.add(R.id.audit_content, pages[i], String.valueOf(i));
            }
        }
        transaction.commitAllowingStateLoss();
        select(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        select(Arrays.asList(tabs).indexOf(view));
    }

    private void select(int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (i == index) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
            tabs[i].setTextColor(ContextCompat.getColor(requireContext(), i == index ? R.color.tab_selected : R.color.tab_normal));
        }
        transaction.commitAllowingStateLoss();
    }
}
