package billing;

/**
 * The ISO 4217 code of a product's price currency.
 */
public final class CurrencyInfo {
    public final String code;

    public CurrencyInfo(String code) {
        this.code = code;
    }
}
