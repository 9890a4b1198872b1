/*
 * Iterator base in which next delegates to computeNext and remove always throws
 * UnsupportedOperationException.
 */
package app.core;

public abstract class ReadOnlyIterator implements AdvancingIterator {

    @Override
    public final Object next() {
        return computeNext();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
