/*
 * Creates a CreatedItem from an ItemSpec and an integer offset.
 */
package app.core;

import model.ItemSpec;

public interface ViewFactory {
    CreatedItem create(ItemSpec conversion, int offset);
}
