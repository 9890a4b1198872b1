/*
 * Final class with no members, so its instances carry no state.
 */
package ads.internal;

public final class ReservedHolder {}
