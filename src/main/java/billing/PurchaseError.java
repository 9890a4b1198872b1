package billing;

/**
 * Why a purchase could not start. BILLING_SERVICE_AVAILABLE is the "billing service is not available" case.
 */
public enum PurchaseError {
    BILLING_SERVICE_AVAILABLE,
    NO_USER_TOKEN,
    USER_TOKEN_INVALID
}
