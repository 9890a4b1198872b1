/*
 * One-argument function that casts its input to ci_2 and returns r7_2.a of it.
 */
package ads.internal;

import com.inmobi.media.ci_2;
import com.inmobi.media.r7_2;

public final class CardMapperFunction implements ia0.l {
    @Override // ia0.l
    public final Object invoke(Object card) {
        return r7_2.a((ci_2) card);
    }
}
