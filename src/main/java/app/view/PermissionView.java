/*
 * Presenter contract for setting the loading state, buying a product, and setting up the SKU list
 * from JSON.
 */
package app.view;

import billing.ProductItem;

import presenter.Presenter;

public interface PermissionView extends Presenter {
    void setLoading(boolean isLoading);
    void purchase(ProductItem product);
    void initSkuList(String skuListJson, boolean queryBilling);
}
