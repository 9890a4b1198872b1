package pricing;

import android.content.Context;

import billing.CurrencyInfo;
import billing.ProductItem;

/**
 * Price texts of the licence screens.
 */
public final class PriceFormatter {

    /**
     * The store's price text; a bare "$" is ambiguous outside the US, so other dollar currencies
     * get their code in front (for example "CAD $4.99").
     */
    public static String formatPrice(Context context, CurrencyInfo currency, String price) {
        if (price == null || currency == null || currency.code == null || "USD".equals(currency.code) || !price.startsWith("$")) {
            return price;
        }
        return currency.code + " " + price;
    }

    /** The claim badge: the discount ("-20%"), or empty when the product has none. */
    public static String getBadgeText(Context context, ProductItem product) {
        if (product == null || !product.isDiscounted()) {
            return "";
        }
        return "-" + (int) (product.discountRate * 100) + "%";
    }
}
