/*
 * Implements several callback interfaces in one class, keyed by a mode that the constructor sets.
 * c returns a one-element array holding a new n6_2.e_2, d passes owner to request.e, and appendAll
 * is a static string helper.
 */
package app.core;

public final class DecoderFactory implements c30.q_2.a_2, l7.k_2.e_2, k5.r_2, r4.l.a_2 {
    /**
     * Set only by the constructors: 1 from the h30 overload, 4 from the y4 overload, 2 from the
     * no-argument one.
     */
    public final int mode;

    @Override
    public k5.n_2[] c() {
        return new k5.n_2[]{new n6.e_2()};
    }

    @Override
    public void d(l7.k_2.d_2 request, l7.k_2 owner) {
        request.e(owner);
    }

    public DecoderFactory(h30.b_2.a_2 source, int value, long first, long second) {
        this.mode = 1;
    }

    public DecoderFactory(y4.b_2.a_2 source, e5.s_2 info, e5.v_2 data) {
        this.mode = 4;
    }

    @Override
    public void invoke(Object listener) {
        // Only mode 1 casts listener to h30.b_2; modes 2 and 4 both take the default branch and
        // cast it to y4.b_2.
        switch (this.mode) {
            case 1:
                ((h30.b_2) listener).getClass();
                return;
            default:
                ((y4.b_2) listener).getClass();
                return;
        }
    }

    public DecoderFactory() {
        this.mode = 2;
    }

    /**
     * Appends after whatever sb already holds and returns the whole content; for example, sb "x"
     * with "a", "b", "c" returns "xabc".
     */
    public static String appendAll(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }
}
