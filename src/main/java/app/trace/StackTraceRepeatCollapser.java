/*
 * Shortens stack traces by collapsing back-to-back repeats of the same block of frames, keeping at
 * most ten copies of each run of repeats.
 */
package app.trace;

import java.util.HashMap;
import java.util.Map;

public final class StackTraceRepeatCollapser implements StackTraceTrimmer {

	@Override
	public final StackTraceElement[] trim(StackTraceElement[] trace) {
		// Maps each frame to the index where it was last seen; the distance back to that index
		// gives the candidate block length.
		Map<StackTraceElement, Integer> seenAt = new HashMap<>();
		int repeatCounter = 1;
		StackTraceElement[] tmp = new StackTraceElement[trace.length];
		int tmpPos = 0;
		for (int i = 0, size = trace.length; i < size; ++i) {
			StackTraceElement element = trace[i];
			Integer sameElementAt = seenAt.get(element);
			if (sameElementAt != null) {
				int startPos = sameElementAt;
				// Example: for frames A B A B, at i=2 the frame A was seen at 0, so the block
				// length is 2 and trace[0..1] is compared with trace[2..3].
				int maxLength = i - sameElementAt;
				// A block that would run past the end cannot repeat, so the frame is copied singly
				// below.
				if ((i + maxLength) <= trace.length) {
					boolean match = true;
					for (int testOffset = 0; testOffset < maxLength; ++testOffset) {
						StackTraceElement a = trace[startPos + testOffset];
						StackTraceElement b = trace[i + testOffset];
						if (!a.equals(b)) {
							match = false;
							break;
						}
					}
					if (match) {
						int length = i - seenAt.get(element);
						// The counter is 1 after any single frame and rises with each copied
						// block, so nine repeats follow the first occurrence; 30 frames of A B
						// come out as 20.
						if (repeatCounter < 10) {
							System.arraycopy(trace, i, tmp, tmpPos, length);
							tmpPos += length;
							repeatCounter++;
						}
						seenAt.put(element, i);
						// Jumps past the whole block; the loop's ++i supplies the last step.
						i += length - 1;
						continue;
					}
				}
			}
			tmp[tmpPos] = trace[i];
			tmpPos++;
			repeatCounter = 1;
			seenAt.put(element, i);
		}
		// Returns a trimmed copy only when something was dropped; otherwise it returns the
		// original array, including for empty input.
		if (tmpPos < trace.length) {
			StackTraceElement[] tmp1 = new StackTraceElement[tmpPos];
			System.arraycopy(tmp, 0, tmp1, 0, tmpPos);
			return tmp1;
		}
		return trace;
	}
}
