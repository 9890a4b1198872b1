package com.google.protobuf

/**
 * Builds an `Any` message by applying [block] to a fresh builder DSL.
 */
@kotlin.jvm.JvmName("-initializeany")
public inline fun any(block: com.google.protobuf.AnyKt.Dsl.() -> kotlin.Unit): com.google.protobuf.Any =
  com.google.protobuf.AnyKt.Dsl._create(com.google.protobuf.Any.newBuilder()).apply { block() }._build()

/**
 * Starts from the receiver's builder, so fields the block leaves unset keep the receiver's values.
 * The receiver is left unchanged.
 */
public inline fun com.google.protobuf.Any.copy(block: com.google.protobuf.AnyKt.Dsl.() -> kotlin.Unit): com.google.protobuf.Any =
  com.google.protobuf.AnyKt.Dsl._create(this.toBuilder()).apply { block() }._build()
