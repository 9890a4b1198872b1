// Stand-in for Firebase's component Provider (renamed): hands out a component once it is available.
package callbacks;

public interface ValueProvider {
    Object get();
}
