package billing;

/**
 * One product of the licence screens' sku list ("iab_product_items"); its price, currency, discount
 * and trial come from the store once it has reported them.
 */
public final class ProductItem {
    public final String sku;
    public final String type;
    public final String period;
    public PriceInfo priceInfo;
    public CurrencyInfo currency;
    /** A fraction: 0.25 is 25 % off. */
    public double discountRate;
    public int trialDays;

    public ProductItem(String sku, String type, String period) {
        this.sku = sku;
        this.type = type;
        this.period = period;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public CurrencyInfo getCurrency() {
        return currency;
    }

    public boolean isDiscounted() {
        return discountRate > 0;
    }

    public boolean isTrial() {
        return trialDays > 0;
    }

    public int getTrialDays() {
        return trialDays;
    }
}
