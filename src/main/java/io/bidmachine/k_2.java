/*
 * Defers a call to AdResponse.b on the stored response until get is called.
 */
package io.bidmachine;

public final class k_2 implements lazy.ValueProvider {

    public final Object a;

    public k_2(Object response) {
        this.a = response;
    }

    @Override
    public Object get() {
        return AdResponse.b((AdResponse) a);
    }

}
