/*
 * Builds antilog (expTable) and log (logTable) tables for a field of size elements by repeated
 * doubling reduced by primitive. It multiplies by adding logs modulo size − 1, and GF256 is the
 * one instance the static block keeps.
 */
package galois;

public final class GaloisField {

    public static final GaloisField GF256;

    static {
        new GaloisField(0x1069, 4096, 1);
        new GaloisField(0x0409, 0x400, 1);
        new GaloisField(0x43, 64, 1);
        new GaloisField(0x13, 16, 1);
        GF256 = new GaloisField(0x011d, 0x100, 0);
        new GaloisField(0x12D, 256, 1);
    }

    public final int primitive;
    public final int size;

    public final GaloisPolynomial zeroPoly;

    public final int[] expTable;
    public final int[] logTable;

    public final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];

        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x = x << 1; // shift left: multiply by 2
            // Example for GF256: after 128 the doubling gives 256, and (256 ^ 0x11d) & 255 = 29,
            // so expTable[8] = 29.
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // logTable[0] stays 0, but multiply returns before ever reading it.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zeroPoly = new GaloisPolynomial(this, new int[] { 0 });
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) return 0;
        // Example: multiply(2, 4) adds logs 1 + 2 = 3 and returns expTable[3] = 8.
        int sum = (logTable[a] + logTable[b]) % (size - 1);
        return expTable[sum];
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ','  + size + ')';
    }
}
