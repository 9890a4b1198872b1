// Stand-in for a dependency-injection provider marker of an SDK (called members only).
package functions;

public interface ValueSupplier {
}
