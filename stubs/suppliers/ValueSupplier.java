// Stand-in for an ad SDK's supplier type (a message supplier), called members only.
package suppliers;

public interface ValueSupplier {
    Object get();
}
