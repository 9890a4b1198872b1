/*
 * Checked exception with no fields or message of its own.
 */
package scanjob;

public final class ScanException
  extends Exception
{}
