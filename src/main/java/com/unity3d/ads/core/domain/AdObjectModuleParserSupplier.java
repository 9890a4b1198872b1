/*
 * Defers one of three static calls behind a no-argument function. The id passed at construction
 * picks the call, and target and argument are cast to that call's parameter types only when invoke
 * runs.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.Fl;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

import org.xmlpull.v1.XmlPullParser;

public final class AdObjectModuleParserSupplier implements functions.NoArgFunction {
    public final int id;
    public final Object target;
    public final Object argument;

    public AdObjectModuleParserSupplier(int id, Object target, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Id 0 passes argument first and target second, the reverse of the order in which
                // the constructor takes them.
                return HandleInvocationsFromAdViewer.d((AdObject) this.argument, (HandleInvocationsFromAdViewer) this.target);
            case 1:
                return ServiceProvider.d1((UnityAdsModule) this.target, (ServicesRegistry) this.argument);
            default:
                // Any id other than 0 or 1 lands here, negatives included.
                return Fl.g((XmlPullParser) this.target, (Fl) this.argument);
        }
    }
}
