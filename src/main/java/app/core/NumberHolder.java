/*
 * Contract for anything that exposes an int through getNumber.
 */
package app.core;

public interface NumberHolder {
    int getNumber();
}
