/*
 * Immutable left, top, right and bottom inset values that convert to and from
 * android.graphics.Insets. of returns the shared ZERO instance when all four sides are zero, and
 * max and fromPlatform both go through of. equals and hashCode compare all four fields by value,
 * so ZERO and a newly built all-zero instance are equal.
 */
package app.typeface;

import android.graphics.Insets;

public final class InsetsCompat {
    /**
     * Shared instance that of returns for any all-zero input.
     */
    public static final InsetsCompat ZERO = new InsetsCompat(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsCompat(final int left, final int top, final int right, final int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value on each side: (10,0,5,0) and (4,8,5,0) give (10,8,5,0). A null
     * argument throws NullPointerException.
     */
    public static InsetsCompat max(final InsetsCompat a, final InsetsCompat b) {
        return of(
                Math.max(a.left, b.left),
                Math.max(a.top, b.top),
                Math.max(a.right, b.right),
                Math.max(a.bottom, b.bottom)
        );
    }

    /**
     * All-zero input returns the shared ZERO instead of a new object; any other input allocates a
     * new instance.
     */
    public static InsetsCompat of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return ZERO;
        }
        return new InsetsCompat(left, top, right, bottom);
    }

    public static InsetsCompat fromPlatform(final Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toPlatformInsets() {
        return Api29Impl.of(left, top, right, bottom);
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        // The class is final, so this getClass check differs from instanceof only in rejecting
        // null.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        final InsetsCompat that = (InsetsCompat) object;
        return bottom == that.bottom
                && left == that.left
                && right == that.right
                && top == that.top;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash: (1,2,3,4) gives 1, then 33, then 1026, then 31810.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public final String toString() {
        // The text starts with Insets, not with the class name.
        return "Insets{" +
                "left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                '}';
    }

    /**
     * Keeps the call to the platform Insets.of, a class added in API 29, in one place.
     */
    public static final class Api29Impl {
        public static Insets of(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }
}
