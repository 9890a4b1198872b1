// Stand-in for Firebase's Analytics connector handle (renamed): a registered listener.
package handle;

public interface ListenerHandle {
}
