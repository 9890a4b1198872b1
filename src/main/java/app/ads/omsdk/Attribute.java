/*
 * Immutable pairing of a name with a float value, fixed at construction.
 */
package app.ads.omsdk;

public final class Attribute {
    public final String name;
    public final float value;

    public Attribute(String name, float value) {
        this.name = name;
        this.value = value;
    }
}
