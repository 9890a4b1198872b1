/*
 * File filter that accepts a file only when its bare name, without any directory part, is absent
 * from the given set.
 */
package app.browser;

import java.io.File;
import java.io.FileFilter;
import java.util.HashSet;

public final class ExcludeNameFilter implements FileFilter {
   public final HashSet excludedNames;

   public ExcludeNameFilter(HashSet excludedNames) {
      this.excludedNames = excludedNames;
   }

   @Override
   public final boolean accept(File file) {
      return this.excludedNames.contains(file.getName()) ^ true;
   }
}
