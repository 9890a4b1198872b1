// Stand-in for RxJava's Function (renamed): maps one emitted value to the next.
package functional;

public interface Mapper {
    Object apply(Object value);
}
