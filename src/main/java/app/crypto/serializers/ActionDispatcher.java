package app.crypto.serializers;

import app.crypto.serializers.b_2;

public final class ActionDispatcher implements c30.q_2.a_2, l7.k_2.e_2, k5.r_2, cg.a_2.a_3, r4.l.a_2 {
    public final int kind;

    // Matches the "COMM" and "MLLT" ids, and their three-letter forms when version is 2.
    @Override
    public boolean a(int version, int id0, int id1, int id2, int id3) {
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
    }

    @Override
    public k5.n_2[] c() {
        // Each call returns a new single-element array.
        return new k5.n_2[]{new n6.a_2()};
    }

    @Override
    public void d(l7.k_2.d_2 listener, l7.k_2 source) {
        // Forwards source to the listener's f unchanged.
        listener.f(source);
    }

    // kind 0 is an event for the h30 listener, any other kind for the y4 one.
    @Override
    public final void invoke(Object object) {
        // Constructors set kind to 0, 1 or 4; both 1 and 4 take the default y4 branch.
        switch (this.kind) {
            case 0: {
                ((b_2) object).getClass();
                return;
            }
            default: {
                ((y4.b_2) object).getClass();
                return;
            }
        }
    }

    public ActionDispatcher() {
        this.kind = 1;
    }

    public ActionDispatcher(b_2.a_2 event, g30.f_2 data) {
        this.kind = 0;
    }

    public ActionDispatcher(y4.b_2.a_2 event, int value, long first, long second) {
        this.kind = 4;
    }
}
