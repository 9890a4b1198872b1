package config;

import java.util.HashSet;
import java.util.Set;

import junk.JunkItem;

/** What a junk scan leaves out. */
public class ScanOptions {
    public final Set<JunkItem> excludedItems = new HashSet<>();
}
