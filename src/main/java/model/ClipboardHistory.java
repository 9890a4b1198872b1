package model;

import fancy.lib.clipboardmanager.model.ClipContent;

import java.util.ArrayList;

/**
 * The clipboard now (its text and content) and the earlier clips, newest first.
 */
public class ClipboardHistory {
    public String currentText;
    public ClipContent currentContent;
    public final ArrayList<ClipContent> history = new ArrayList<>();
}
