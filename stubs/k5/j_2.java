// Stand-in for media3's default extractors factory (obfuscated k5.j): the loader of an extension's extractor constructor.
package k5;

import java.lang.reflect.Constructor;

public final class j_2 {
    private j_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        /** Gives an extension extractor's constructor, or null when the extension is unavailable. */
        public interface a_3 {
            Constructor a() throws ReflectiveOperationException;
        }
    }
}
