/*
 * Defers one of two static calls until invoke, choosing by id and casting target and argument to
 * that call's parameter types.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.Fl;
import com.unity3d.ads.core.data.model.AdObject;

import org.xmlpull.v1.XmlPullParser;

public final class AdObjectParserSupplier2 implements functions.NoArgFunction {
    public final int id;
    public final Object target;
    public final Object argument;

    public AdObjectParserSupplier2(int id, Object target, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // As in the id 0 branch of AdObjectModuleParserSupplier, argument is passed before
                // target.
                return HandleInvocationsFromAdViewer.t((AdObject) this.argument, (HandleInvocationsFromAdViewer) this.target);
            default:
                return Fl.a((XmlPullParser) this.target, (Fl) this.argument);
        }
    }
}
