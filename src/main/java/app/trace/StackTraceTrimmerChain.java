/*
 * Brings traces over 1024 frames down to that limit. A configured list of trimmers is tried first,
 * and the head-and-tail trimmer is the final fallback. When built with the varargs constructor,
 * trim therefore never returns more than 1024 frames.
 */
package app.trace;

import collection.CompactMap;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public final class StackTraceTrimmerChain implements StackTraceTrimmer {

	/**
	 * Serializable covers both the trimmer array from the varargs constructor and the
	 * AtomicReference from the no-argument one; trim casts it back to the array.
	 */
	public final Serializable trimmers;
	public final Object fallback;

	public StackTraceTrimmerChain() {
		this.trimmers = new AtomicReference<>();
		this.fallback = new CompactMap<>();
	}

	/**
	 * The array is stored as given, and StackTraceHeadTailTrimmer becomes the fallback.
	 */
	public StackTraceTrimmerChain(StackTraceTrimmer... trimmers) {
		this.trimmers = trimmers;
		this.fallback = new StackTraceHeadTailTrimmer();
	}

	@Override
	public StackTraceElement[] trim(StackTraceElement[] trace) {
		if (trace.length <= 1024) {
			return trace;
		}
		StackTraceTrimmer[] chain = (StackTraceTrimmer[]) trimmers;
		StackTraceElement[] tmp = trace;
		// Each trimmer in the chain is tried in turn on the whole trace until one makes it fit.
		for (int i = 0; i < chain.length; i++) {
			StackTraceTrimmer trimmer = chain[i];
			if (tmp.length <= 1024) {
				break;
			}
			// Each trimmer receives the original trace, not the previous result; tmp holds only
			// the latest output.
			tmp = trimmer.trim(trace);
		}
		// Enforces the limit: anything still too long is cut to its first and last 512 frames.
		if (tmp.length > 1024) {
			tmp = ((StackTraceHeadTailTrimmer) fallback).trim(tmp);
		}
		return tmp;
	}
}
