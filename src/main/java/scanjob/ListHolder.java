/*
 * Mutable holder for a single ArrayList field, which starts as null.
 */
package scanjob;

import java.util.ArrayList;

public final class ListHolder
{
  public ArrayList items;
}
