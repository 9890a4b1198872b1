package data;

/** One entry that a scan finds. */
public final class ScanEntry {
}
