package billing;

/**
 * Why the licence screen could not load its products.
 */
public enum BillingError {
    BILLING_SERVICE_UNAVAILABLE,
    PRICE_LOAD_FAILED
}
