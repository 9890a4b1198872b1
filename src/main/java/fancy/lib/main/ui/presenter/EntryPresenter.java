/*
 * An empty class with no members, holding no state and doing nothing.
 */
package fancy.lib.main.ui.presenter;

public class EntryPresenter {
}
