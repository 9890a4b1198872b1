/*
 * Function that maps a MediaItemHolder to its value field.
 */
package app.photo2;

import java.util.function.Function;

import media.MediaItemHolder;

public final class ValueExtractor implements Function {
   @Override
   public final Object apply(Object item) {
      Object value = ((MediaItemHolder) item).value;
      return value;
   }
}
