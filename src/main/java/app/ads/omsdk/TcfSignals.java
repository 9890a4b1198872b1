/*
 * Value type for two TCF consent signals, with field-wise equals, hashCode and toString.
 */
package app.ads.omsdk;


public final class TcfSignals {
    public final boolean purpose1Consent;
    public final boolean hasNoLegitimateInterestForPurposes2To10;

    public TcfSignals(boolean purpose1Consent, boolean hasNoLegitimateInterestForPurposes2To10) {
        this.purpose1Consent = purpose1Consent;
        this.hasNoLegitimateInterestForPurposes2To10 = hasNoLegitimateInterestForPurposes2To10;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TcfSignals)) {
            return false;
        }
        TcfSignals tcfSignals = (TcfSignals) obj;
        // Equal only when both flags match.
        return this.purpose1Consent == tcfSignals.purpose1Consent && this.hasNoLegitimateInterestForPurposes2To10 == tcfSignals.hasNoLegitimateInterestForPurposes2To10;
    }

    public final int hashCode() {
        int consentHash = this.purpose1Consent ? 1 : 0;
        int hash = consentHash * 31;
        boolean noLegitimateInterest = this.hasNoLegitimateInterestForPurposes2To10;
        // Each flag maps to 0 or 1, giving four distinct hashes: both false 0, only the second 1,
        // only the first 31, both 32.
        return hash + (noLegitimateInterest ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TcfSignals(purpose1Consent=");
        sb.append(this.purpose1Consent);
        sb.append(", hasNoLegitimateInterestForPurposes2To10=");
        // Renders as TcfSignals(purpose1Consent=true,
        // hasNoLegitimateInterestForPurposes2To10=false).
        return sb.append(this.hasNoLegitimateInterestForPurposes2To10).append(')').toString();
    }
}
