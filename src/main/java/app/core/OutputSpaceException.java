/*
 * IOException raised when writing into a flat byte array runs out of room; it keeps the
 * IndexOutOfBoundsException as its cause.
 */
package app.core;

import java.io.IOException;

public final class OutputSpaceException extends IOException {
   public OutputSpaceException(long position, long limit, int length, IndexOutOfBoundsException cause) {
      // For example, position 10, limit 12 and length 4 give "Pos: 10, limit: 12, len: 4".
      super("CodedOutputStream was writing to a flat byte array and ran out of space.: Pos: " + position + ", limit: " + limit
            + ", len: " + length, cause);
   }

   public OutputSpaceException(IndexOutOfBoundsException cause) {
      super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
   }
}
