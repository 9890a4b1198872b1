/*
 * Declares only a volatile static field that can hold a shared ConfigHolder.
 */
package app.browser;

public final class ConfigHolder {
   public static volatile ConfigHolder instance;
}
