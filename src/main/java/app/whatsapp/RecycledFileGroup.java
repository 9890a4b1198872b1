/*
 * ItemGroup of RecycledFile items with an empty title, identified instead by the integer groupId
 * given at construction.
 */
package app.whatsapp;

import groupmodel.ItemGroup;

import fancy.lib.whatsappcleaner.model.RecycledFile;

import java.util.List;

public final class RecycledFileGroup extends ItemGroup<RecycledFile> {

    public final int groupId;

    public RecycledFileGroup(int groupId, List<RecycledFile> files) {
        super("", files);
        this.groupId = groupId;
    }
}
