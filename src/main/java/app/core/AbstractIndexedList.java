/*
 * Abstract random-access list base whose subclasses must support freezing their contents and
 * resizing.
 */
package app.core;

import java.util.RandomAccess;

public abstract class AbstractIndexedList extends ads_mobile_sdk.j_2 implements RandomAccess, NonBoxingCollection {
   protected AbstractIndexedList() {
      super(false);
   }

   public abstract void makeImmutable();

   public abstract void setSize(int size);
}
