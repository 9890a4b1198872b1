/*
 * Declares a public class that has no fields or methods.
 */
package mireria;

public class MireRiaHistory {
}
