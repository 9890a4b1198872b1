/*
 * Compares the d fields of two b_2 entries and reduces their long difference to -1, 0 or 1,
 * because narrowing the long directly to an int could lose or flip its sign.
 */
package scanjob;

import java.util.Comparator;

// Orders app entries by ascending size
public final class AppSizeComparator
  implements Comparator
{
  @Override
  public final int compare(Object o1, Object o2)
  {
    com.trustlook.sdk.data.b_2 first = (com.trustlook.sdk.data.b_2)o1;
    com.trustlook.sdk.data.b_2 second = (com.trustlook.sdk.data.b_2)o2;
    long l = first.d - second.d;
    if (l == 0L) {
      return 0;
    }
    if (l > 0L) {
      return 1;
    }
    return -1;
  }
}
