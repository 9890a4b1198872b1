/*
 * Immutable value object holding one string in its text field.
 */
package model;

public final class TextHolder {
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }

}
