/*
 * Abstract message base that passes null to MessageCore and sets INITIAL_VALUE to zero.
 */
package app.core;

public abstract class BaseMessage extends MessageCore implements MessageMarker {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    protected BaseMessage() {
        super(null);
    }
}
