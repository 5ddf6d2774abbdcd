package audit;

/**
 * Holds the host's callback for the audit pages. MainActivity sets it before adding AuditFragment.
 */
public final class AuditCallbackHolder {
    public static Callback callback;

    public interface Callback {
        void onAccountClick();

        void onRuleClick();

        void onPrivateClick();

        void onOrderClick();

        void onLoginSuccess();

        void onFeedBackClick();

        void onCouponRuleClick();

        void onAuditAction();
    }
}
