package billing;

/**
 * Which item of the product list is preselected (the "recommended_iab_item_id").
 */
public final class ProductSelection {
    public final int index;

    public ProductSelection(int index) {
        this.index = index;
    }
}
