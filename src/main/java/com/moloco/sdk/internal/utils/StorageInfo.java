/*
 * An immutable pair of available and total byte counts, with value equality over both fields.
 */
package com.moloco.sdk.internal.utils;

import lf.f_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StorageInfo {
   public final long availableBytes;
   public final long totalBytes;

   public StorageInfo(long availableBytes, long totalBytes) {
      this.availableBytes = availableBytes;
      this.totalBytes = totalBytes;
   }

   /**
    * Two instances are equal only when both byte counts match; availableBytes is compared first.
    */
   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StorageInfo)) {
         return false;
      } else {
         StorageInfo info = (StorageInfo)other;
         if (this.availableBytes != info.availableBytes) {
            return false;
         } else {
            return this.totalBytes == info.totalBytes;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Computes hash(available) * 31 + hash(total), so equal instances hash alike; for example,
      // available 1 and total 2 give 1*31 + 2 = 33.
      return Long.hashCode(this.totalBytes) + Long.hashCode(this.availableBytes) * 31;
   }

   @Override
   @NotNull
   public final String toString() {
      // Builds StorageInfo(availableBytes=..., totalBytes=...); the builder, totalBytes and the
      // closing parenthesis are passed to f_2.b to finish the string.
      StringBuilder builder = new StringBuilder("StorageInfo(availableBytes=");
      builder.append(this.availableBytes);
      builder.append(", totalBytes=");
      return f_2.b(builder, this.totalBytes, ')');
   }
}
