// Stand-in for Unity Ads, an ad SDK: a loaded ad (type only); the SDK is not part of this build.
package com.unity3d.ads.core.data.model;

public class AdObject {
}
