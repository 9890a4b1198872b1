/*
 * Holds a field object and a Serializable payload: either two fresh AtomicInteger counters, or a
 * GaloisField with a list seeded with the constant polynomial 1.
 */
package galois;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class FieldHolder {

    public final Object field;
    public final Serializable polynomials;

    public FieldHolder() {
        field = new AtomicInteger();
        polynomials = new AtomicInteger();
    }

    public FieldHolder(GaloisField field) {
        this.field = field;
        ArrayList<GaloisPolynomial> list = new ArrayList<>();
        list.add(new GaloisPolynomial(field, new int[] { 1 }));
        polynomials = list;
    }
}
