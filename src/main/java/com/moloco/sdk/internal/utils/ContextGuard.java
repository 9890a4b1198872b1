package com.moloco.sdk.internal.utils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContextGuard {
   // Runs the block directly when the owner's key is already in the coroutine context, otherwise switches to a context carrying it.
   @Nullable
   public static final Object withContextIfAbsent(@NotNull db0.a_2 owner, @NotNull Function1 block, @NotNull Continuation continuation) {
      // A fresh key is built on every call, so the presence check finds an existing entry only if
      // keys made from the same owner compare equal.
      OwnerContextKey key = new OwnerContextKey(owner);
      if (continuation.getContext().get(key) != null) {
         // Already inside this owner's context, so the block runs in the caller's coroutine with
         // no context switch or extra withContext layer.
         return block.invoke(continuation);
      } else {
         ContextKeyElement element = new ContextKeyElement(key);
         // Adding the element means nested calls for the same owner take the direct path above.
         return BuildersKt.withContext(element, new GuardedBlock(owner, block, null), continuation);
      }
   }
}
