package model;

/**
 * Why a licence went back to free.
 */
public enum DowngradeType {
    SUBS_TO_FREE_EXPIRED,
    SUBS_TO_FREE_PAUSED
}
