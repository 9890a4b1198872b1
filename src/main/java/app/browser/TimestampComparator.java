/*
 * Orders download records by id alone, highest first.
 */
package app.browser;

import java.util.Comparator;

import downloads.DownloadRecord;

public final class TimestampComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      DownloadRecord record1 = (DownloadRecord) first;
      // Higher download ids first
      return (int) (((DownloadRecord) second).id - record1.id);
   }
}
