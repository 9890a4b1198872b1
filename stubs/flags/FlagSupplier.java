// Stand-in for a Google Play services measurement flag supplier (called members only).
package flags;

public interface FlagSupplier {
    Object zza();
}
