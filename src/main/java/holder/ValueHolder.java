package holder;

/** Holds one value, set by whoever creates it. */
public class ValueHolder {
    public Object value;
}
