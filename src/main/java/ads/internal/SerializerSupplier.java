/*
 * Function0 whose result depends on kind. Kind 0 returns Ll.b on the target. Kind 1 returns ue_2.c
 * on the target. Any other kind builds a serial descriptor for kotlin.Unit from a
 * SingletonSerializer target.
 */
package ads.internal;

import com.inmobi.media.Ll;
import com.inmobi.media.ue_2;

import descriptors.DescriptorFactory;
import descriptors.Kinds;

import functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;

import serializers.SingletonDescriptorInit;
import serializers.SingletonSerializer;

public final class SerializerSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public SerializerSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return Ll.b((Ll) target);
            case 1:
                return ue_2.c((ue_2) target);
            default:
                SingletonSerializer serializer = (SingletonSerializer) target;
                // The descriptor is named "kotlin.Unit", has ObjectKind (a singleton object) and
                // an empty array of type-parameter descriptors, and is given a
                // SingletonDescriptorInit bound to the serializer as its builder.
                return DescriptorFactory.build("kotlin.Unit", Kinds.ObjectKind.INSTANCE, new SerialDescriptor[0], new SingletonDescriptorInit(serializer));
        }
    }
}
