/*
 * Titled group of FileInfo items for GroupState. It keeps a reference to the same list it was
 * given, so outside changes to that list show here, and it starts with an empty set of selected
 * files.
 */
package app.whatsapp;

import groupmodel.GroupState;

import fancy.lib.whatsappcleaner.model.FileInfo;

import java.util.HashSet;
import java.util.List;

public final class FileInfoGroup extends GroupState<FileInfo> {

    public final HashSet<FileInfo> selectedFiles;
    public final List<FileInfo> files;

    public FileInfoGroup(String title, List<FileInfo> files) {
        super(title, files);
        this.files = files;
        selectedFiles = new HashSet<>();
    }
}
