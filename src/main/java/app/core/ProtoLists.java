/*
 * Appends an Iterable's elements to a MutableProtoList while rejecting nulls. A
 * NonBoxingCollection goes in through one addAll call. Otherwise capacity is grown first when the
 * size is known, and elements are added one at a time. On the first null, failOnNull removes what
 * this call added and throws NullPointerException.
 */
package app.core;

import ads_mobile_sdk.g91;
import ads_mobile_sdk.ti2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public abstract class ProtoLists implements Cloneable {
   public static void addAllChecked(Iterable values, MutableProtoList list) {
      g91.a(values);
      if (values instanceof NonBoxingCollection) {
         list.addAll((Collection)values);
         return;
      }
      if (values instanceof Collection) {
         int extra = ((Collection)values).size();
         // Reserves room for the current size plus the incoming count, for example 3 + 5 = 8, so
         // the list does not grow in repeated steps.
         if (list instanceof ArrayList) {
            ((ArrayList)list).ensureCapacity(list.size() + extra);
         } else if (list instanceof ti2) {
            ((ti2)list).b(list.size() + extra);
         }
      }

      int startSize = list.size();
      if (values instanceof List && values instanceof RandomAccess) {
         List source = (List)values;
         int count = source.size();

         for(int index = 0; index < count; ++index) {
            Object element = source.get(index);
            if (element == null) {
               failOnNull(startSize, list);
               // Never reached, because failOnNull always throws; it ends the branch for the
               // compiler.
               throw null;
            }

            list.add(element);
         }
      } else {
         for (Object element : values) {
            if (element == null) {
               failOnNull(startSize, list);
               throw null;
            }

            list.add(element);
         }
      }

   }

   // Rolls back the elements added since startSize, then reports the null element
   public static void failOnNull(int startSize, MutableProtoList list) {
      // The index counts from where this call started: with startSize 4 and size 6, the null was
      // element 2 of values.
      String message = a9.b_2.a(list.size() - startSize, "Element at index ", " is null.");

      // Removes from the end backwards so the remaining indexes stay valid, which restores the
      // size to startSize.
      for(int index = list.size() - 1; index >= startSize; --index) {
         list.remove(index);
      }

      throw new NullPointerException(message);
   }
}
