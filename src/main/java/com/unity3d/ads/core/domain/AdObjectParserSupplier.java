/*
 * Holds a kind and two objects, and invoke() passes both to one static call. Kind 0 sends argument
 * as AdObject and target as HandleInvocationsFromAdViewer to HandleInvocationsFromAdViewer.M.
 * Other kinds send target as XmlPullParser and argument as Fl to Fl.b. The roles of the two fields
 * swap between the branches.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.Fl;
import com.unity3d.ads.core.data.model.AdObject;

import ia0.a_2;

import org.xmlpull.v1.XmlPullParser;

public final class AdObjectParserSupplier implements a_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The kind comes first here, unlike the (target, kind) order used by the two-field suppliers.
     */
    public AdObjectParserSupplier(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.M((AdObject) this.argument, (HandleInvocationsFromAdViewer) this.target);
            default:
                return Fl.b((XmlPullParser) this.target, (Fl) this.argument);
        }
    }
}
