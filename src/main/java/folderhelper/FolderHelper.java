/*
 * Declares the public class FolderHelper, which has no fields or methods.
 */
package folderhelper;

public class FolderHelper {
}
