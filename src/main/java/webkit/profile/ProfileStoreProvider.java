/*
 * Returns one lazily created, shared profile store wrapper. The feature check runs on every call
 * before the cached instance is returned, so an unsupported feature throws even when an instance
 * already exists.
 */
package webkit.profile;

import internal.Features;
import internal.ProfileStoreWrapper;
import internal.WebViewGlue;

public interface ProfileStoreProvider
{
    static ProfileStoreWrapper getProfileStore()
    {
        if(!Features.PROFILE_STORE.isSupported())
        {
            throw Features.unsupportedException();
        }
        if(ProfileStoreWrapper.instance == null)
        {
            // Created on first use only, and reused by later calls.
            ProfileStoreWrapper.instance = new ProfileStoreWrapper(WebViewGlue.FactoryHolder.FACTORY.getProfileStore());
        }
        return ProfileStoreWrapper.instance;
    }
}
