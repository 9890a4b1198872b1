package app.core;

public final class DefaultAmountType implements rh.c_2 {
    @Override
    public final int getAmount() {
        // Always reports an amount of 1.
        return 1;
    }

    @Override
    public final String getType() {
        return "";
    }
}
