/*
 * Holds one entry of a trace: its name, message, frames and the entry for its cause, where a null
 * cause ends the chain.
 */
package app.trace;

public final class StackTraceRecord {

	public final String name;
	public final String message;
	public final StackTraceElement[] stackTrace;
	public final StackTraceRecord cause;


	public StackTraceRecord(String name, String message,
	                 StackTraceElement[] stackTrace, StackTraceRecord cause) {
		this.name = name;
		this.message = message;
		this.stackTrace = stackTrace;
		this.cause = cause;
	}
}
