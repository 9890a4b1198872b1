/*
 * WeakReference subclass with no extra state; get returns null once the referent has been
 * collected.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class WeakRef extends WeakReference {
    public WeakRef(Object obj) {
        super(obj);
    }
}
