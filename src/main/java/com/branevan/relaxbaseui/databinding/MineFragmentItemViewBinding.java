/*
 * Six row views resolved by id from the inflated item layout: five texts and the mineExtLayout
 * group. MineFragmentItemView takes them through getBinding to attach clicks and switch the
 * group's visibility.
 */
package com.branevan.relaxbaseui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branevan.relaxbaseui.R;

public abstract class MineFragmentItemViewBinding extends ViewDataBinding {
    public final TextView minePrivacy;
    public final TextView mineFeedback;
    public final TextView mineCouponRule;
    public final LinearLayout mineExtLayout;
    public final TextView mineAccount;
    public final TextView mineOrder;

    protected MineFragmentItemViewBinding(Object bindingComponent, View root) {
        // The 0 means this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.minePrivacy = root.findViewById(R.id.mine_privacy);
        this.mineFeedback = root.findViewById(R.id.mine_feedback);
        this.mineCouponRule = root.findViewById(R.id.mine_coupon_rule);
        // The only group here; setShowExtLayout toggles its visibility.
        this.mineExtLayout = root.findViewById(R.id.mine_ext_layout);
        this.mineAccount = root.findViewById(R.id.mine_account);
        this.mineOrder = root.findViewById(R.id.mine_order);
    }
}
