// Stand-in for an ad SDK's function type (a one-argument mapper), called members only.
package functions;

public interface Mapper {
    Object apply(Object input);
}
