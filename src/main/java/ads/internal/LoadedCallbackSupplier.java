/*
 * Function0 whose result depends on kind. Kind 0 returns He.h(). Any other kind returns the fixed
 * text "Callback - onLoaded".
 */
package ads.internal;

import com.inmobi.media.He;

import functions.Function0;

public final class LoadedCallbackSupplier implements Function0 {
    public final int kind;

    public LoadedCallbackSupplier(int kind) {
        this.kind = kind;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return He.h();
            default:
                return "Callback - onLoaded";
        }
    }
}
