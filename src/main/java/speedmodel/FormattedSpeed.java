package speedmodel;

/**
 * A speed split into its number text and its unit, for example "1.50" and "Kbps".
 */
public final class FormattedSpeed {
    public final String value;
    public final String unit;

    public FormattedSpeed(String value, String unit) {
        this.value = value;
        this.unit = unit;
    }
}
