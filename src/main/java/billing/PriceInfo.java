package billing;

/**
 * A product's price as the store reports it: the formatted text, the amount and the currency symbol.
 */
public final class PriceInfo {
    public final String formattedPrice;
    public final double amount;
    public final String currencySymbol;

    public PriceInfo(String formattedPrice, double amount, String currencySymbol) {
        this.formattedPrice = formattedPrice;
        this.amount = amount;
        this.currencySymbol = currencySymbol;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }
}
