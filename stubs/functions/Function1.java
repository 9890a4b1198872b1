// Stand-in for an ad SDK's one-argument function type, called members only.
package functions;

public interface Function1 {
    Object invoke(Object argument);
}
