/*
 * Function0 whose result depends on kind. Kind 0 returns n6_2.a(). Any other kind returns the
 * fixed message "mraid.resize is not supported".
 */
package ads.internal;

import com.inmobi.media.n6_2;

import functions.Function0;

public final class ResizeMessageSupplier implements Function0 {
    public final int kind;

    public ResizeMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return n6_2.a();
            default:
                return "mraid.resize is not supported";
        }
    }
}
