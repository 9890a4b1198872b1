/*
 * Declares the public class HelpPresenter, which has no fields or methods.
 */
package help;

public class HelpPresenter {
}
