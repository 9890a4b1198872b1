/*
 * One-argument function that casts its input to I2 and returns Jh.a of it.
 */
package ads.internal;

import com.inmobi.media.I2;
import com.inmobi.media.Jh;

public final class RequestMapperFunction implements ia0.l {
    @Override // ia0.l
    public final Object invoke(Object i2) {
        return Jh.a((I2) i2);
    }
}
