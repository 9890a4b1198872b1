/*
 * A coroutine context element keyed by an OwnerContextKey. When the key is not yet in the caller's
 * context, ContextGuard.withContextIfAbsent installs one through withContext, so nested calls for
 * the same owner run their block directly and skip the context switch.
 */
package com.moloco.sdk.internal.utils;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContextKeyElement implements CoroutineContext.Element {
   @NotNull
   public final OwnerContextKey key;

   public ContextKeyElement(@NotNull OwnerContextKey key) {
      this.key = key;
   }

   /**
    * Folding visits this single element exactly once, passing the accumulated value and this
    * element to the operation.
    */
   @Override
   public final <R> R fold(R initial, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      return operation.invoke(initial, this);
   }

   /**
    * The default returns this element when contextKey equals the stored key, and null otherwise.
    */
   @Override
   @Nullable
   public final <E extends CoroutineContext.Element> E get(@NotNull CoroutineContext.Key<E> contextKey) {
      return CoroutineContext.Element.DefaultImpls.get(this, contextKey);
   }

   @Override
   public final CoroutineContext.Key getKey() {
      return this.key;
   }

   /**
    * Removing this element's own key gives an empty context; removing any other key leaves this
    * element unchanged.
    */
   @Override
   @NotNull
   public final CoroutineContext minusKey(@NotNull CoroutineContext.Key<?> contextKey) {
      return CoroutineContext.Element.DefaultImpls.minusKey(this, contextKey);
   }

   @Override
   @NotNull
   public final CoroutineContext plus(@NotNull CoroutineContext context) {
      return CoroutineContext.Element.DefaultImpls.plus(this, context);
   }
}
