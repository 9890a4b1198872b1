/*
 * Presenter type with no members; it adds no state or behaviour.
 */
package toolbar;

public class ToolbarPresenter {
}
