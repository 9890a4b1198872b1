/*
 * Five consent categories, from child-directed protection through opt-outs to no restriction.
 */
package app.ads.omsdk;

public enum ConsentType {
    COPPA,
    NON_PERSONALIZED,
    GDPR_NO_CONSENT,
    CCPA_OPT_OUT,
    NONE
}
