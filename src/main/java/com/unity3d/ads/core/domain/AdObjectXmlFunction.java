/*
 * Holds a kind and two objects for a no-argument invoke(). Kind 0 calls
 * HandleInvocationsFromAdViewer.a with argument as AdObject and target as the handler. Other kinds
 * call Fl.h with target as XmlPullParser and argument as Fl. Which field plays which role depends
 * on the kind.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.Fl;
import com.unity3d.ads.core.data.model.AdObject;

import ia0.a_2;

import org.xmlpull.v1.XmlPullParser;

public final class AdObjectXmlFunction implements a_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public AdObjectXmlFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.a((AdObject) this.argument, (HandleInvocationsFromAdViewer) this.target);
            default:
                return Fl.h((XmlPullParser) this.target, (Fl) this.argument);
        }
    }
}
