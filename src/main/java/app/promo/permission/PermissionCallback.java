package app.promo.permission;

/**
 * Outcome of a runtime permission request, reported by AppUtils.handlePermissionResult. Callers
 * override the outcomes they care about; the others do nothing.
 */
public interface PermissionCallback {
    /** Every requested permission was granted. */
    void onSuccess();

    /** Something was denied and the system may still ask again. */
    default void onDenied() {
    }

    /** Same outcome as onDenied: the rationale may be shown. */
    default void onShouldShow() {
    }

    /** Something was denied with "don't ask again": only the settings screen can grant it. */
    default void onDeniedPermanently() {
    }

    /** Same outcome as onDeniedPermanently. */
    default void onPermanentlyDenied() {
    }

    /** Same outcome as onDeniedPermanently. */
    default void onFailed() {
    }

    /** The request was interrupted and returned no results. */
    default void onCancel() {
    }
}
