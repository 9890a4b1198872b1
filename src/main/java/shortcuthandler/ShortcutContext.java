package shortcuthandler;

public class ShortcutContext {
}
