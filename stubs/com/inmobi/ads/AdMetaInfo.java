// Stand-in for the InMobi SDK's ad meta info (com.inmobi.ads.AdMetaInfo); no ad is ever served, so none is created.
package com.inmobi.ads;

public class AdMetaInfo {
}
