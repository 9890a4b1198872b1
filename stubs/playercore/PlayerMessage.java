package playercore;

/** Stand-in for a message to the media player's renderer (the renamed media3 PlayerMessage): set, then sent once. */
public final class PlayerMessage {
    public final Object target;
    public int type;
    public Object payload;
    public boolean sent;

    public PlayerMessage(Object target) {
        this.target = target;
    }

    public PlayerMessage send() {
        sent = true;
        return this;
    }
}
