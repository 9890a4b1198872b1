/*
 * Holds a payload as either text or bytes, with a kind tag set by whichever constructor was used.
 * The text accessor checks the tag first and throws IllegalStateException on a mismatch.
 */
package webkit.profile;

import java.util.Objects;

public final class DataPayload
{
    private static final int KIND_STRING = 0;
    private static final int KIND_ARRAY_BUFFER = 1;

    public final String text;
    public final byte[] bytes;
    public final int kind;

    public final DataSection[] sections;

    public DataPayload(String text, DataSection[] dataSections)
    {
        this.text = text;
        this.bytes = null;
        this.sections = dataSections;
        this.kind = KIND_STRING;
    }

    public final void checkKind(final int callTimeKind)
    {
        if(callTimeKind != kind)
        {
            // Calling getText on a byte payload gives "Wrong data accessor type detected.
            // ArrayBuffer expected, but got String".
            throw new IllegalStateException("Wrong data accessor type detected. " +
                    kindToString(kind) +
                    " expected, but got " +
                    kindToString(callTimeKind));
        }
    }

    private static String kindToString(final int kind)
    {
        // 0 maps to "String", 1 maps to "ArrayBuffer", and any other value maps to "Unknown".
        return kind != KIND_STRING ? kind != KIND_ARRAY_BUFFER ? "Unknown" : "ArrayBuffer" : "String";
    }

    public final String getText()
    {
        checkKind(KIND_STRING);
        return text;
    }

    /**
     * Unlike the text constructor, this one rejects null data with a NullPointerException; the
     * sections array is not checked.
     */
    public DataPayload(byte[] bytes, DataSection[] dataSections)
    {
        Objects.requireNonNull(bytes);
        this.bytes = bytes;
        this.text = null;
        this.sections = dataSections;
        this.kind = KIND_ARRAY_BUFFER;
    }
}
