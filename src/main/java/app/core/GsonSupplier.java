package app.core;

public final class GsonSupplier implements InstanceProvider {
    /**
     * Returns a new j_2 on every call.
     */
    @Override  public final Object get() {
        return new com.google.gson.j_2();
    }
}
