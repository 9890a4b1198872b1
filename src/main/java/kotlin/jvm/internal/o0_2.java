/*
 * Renders one KTypeProjection as text. A projection with null variance becomes "*". Otherwise the
 * type is rendered and prefixed with "in " or "out " by variance, or left bare when invariant. If
 * the type is a p0_2, the text comes from its a(true). For any other type, or when a(true) returns
 * null, String.valueOf of the type is used.
 */
package kotlin.jvm.internal;

import exceptions.UnmatchedBranchException;

import functions.UnaryFunction;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

public final class o0_2 implements UnaryFunction {
    public final p0_2 a;

    public o0_2(p0_2 a) {
        this.a = a;
    }

    @Override
    public final Object invoke(Object o) {
        KTypeProjection projection = (KTypeProjection) o;
        n_2.f(projection, "it");
        this.a.getClass();
        // A null variance marks the star projection, which has no type to render.
        if (projection.getVariance() == null) {
            return "*";
        }
        KType type = projection.getType();
        p0_2 reference = (p0_2) (type instanceof p0_2 ? type : null);
        String render = reference != null ? reference.a(true) : null;
        if (render == null) {
            render = String.valueOf(projection.getType());
        }
        KVariance variance = projection.getVariance();
        // Example: with a type rendered as "T", OUT gives "out T", IN gives "in T", and INVARIANT
        // gives "T".
        switch (variance) {
            case INVARIANT:
                return render;
            case IN:
                StringBuilder sb2 = new StringBuilder();
                sb2.append("in ");
                sb2.append(render);
                return sb2.toString();
            case OUT:
                StringBuilder sb3 = new StringBuilder();
                sb3.append("out ");
                sb3.append(render);
                return sb3.toString();
            default:
                throw new UnmatchedBranchException();
        }
    }
}
