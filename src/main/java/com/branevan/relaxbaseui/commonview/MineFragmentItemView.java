/*
 * Builds the mine page's row group on the BindingConstraintLayout base and routes each row's click
 * to the static AuditCallbackHolder.callback. The host switches the ext group through
 * setShowExtLayout. initAttributes reads getBinding(), so the binding must exist before it runs.
 */
package com.branevan.relaxbaseui.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.branevan.relaxbaseui.R;
import com.branevan.relaxbaseui.databinding.MineFragmentItemViewBinding;

import audit.AuditCallbackHolder;

import ui.base.BindingConstraintLayout;

/**
 * The item rows of the mine page. Each click goes to AuditCallbackHolder.callback; the account and
 * order rows sit in an ext layout that is shown only on request.
 */
public final class MineFragmentItemView extends BindingConstraintLayout<MineFragmentItemViewBinding> {
    public MineFragmentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_item_view;
    }

    @Override
    public void initAttributes(Context context, AttributeSet attrs) {
        MineFragmentItemViewBinding binding = getBinding();
        // The callback is read when a row is clicked, not when the listener is attached, so it can
        // be set later; a click while it is still null throws NullPointerException.
        binding.minePrivacy.setOnClickListener(v -> AuditCallbackHolder.callback.onPrivateClick());
        binding.mineFeedback.setOnClickListener(v -> AuditCallbackHolder.callback.onFeedBackClick());
        binding.mineCouponRule.setOnClickListener(v -> AuditCallbackHolder.callback.onCouponRuleClick());
        binding.mineAccount.setOnClickListener(v -> AuditCallbackHolder.callback.onAccountClick());
        binding.mineOrder.setOnClickListener(v -> AuditCallbackHolder.callback.onOrderClick());
    }

    public final void setShowExtLayout(boolean show) {
        // GONE rather than INVISIBLE, so the hidden group takes no space.
        getBinding().mineExtLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
