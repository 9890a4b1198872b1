/*
 * Combines three factory roles with a string helper: it returns a one-element array holding a new
 * FormatSerializer, a new empty ArrayDeque as the queue, and a callback that only checks that its
 * argument is a Listener.
 */
package app.core;

import java.util.ArrayDeque;

import codec.Serializer;
import codec.SerializerFactory;
import event.Listeners;
import formats.FormatSerializer;
import listeners.Listener;
import queue.QueueFactory;

public final class StringBuilderHelper implements SerializerFactory, QueueFactory, Listeners.CallbackConsumer {
    /**
     * The output order differs from the parameter order: (7, "a", "b", "c", "d") gives "abc7d".
     */
    public static StringBuilder buildString(int upper, String lower, String catCode, String catName, String cc) {
        return new StringBuilder(lower).append(catCode).append(catName).append(upper).append(cc);
    }
    @Override
    public Serializer[] createSerializers() {
        return new Serializer[]{new FormatSerializer()};
    }

    @Override
    public Object createQueue() {
        return new ArrayDeque();
    }

    @Override
    public void invoke(Object v) {
        ((Listener)v).getClass();
    }
}
