// Stand-in for Unity LevelPlay's ad info (com.unity3d.mediation.LevelPlayAdInfo); no ad is ever served, so none is created.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}
