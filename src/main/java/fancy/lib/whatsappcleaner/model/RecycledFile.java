package fancy.lib.whatsappcleaner.model;

/** A file moved to the cleaner's recycle bin. */
public final class RecycledFile {
}
