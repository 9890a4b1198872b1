// Stand-in for AppLovin MAX (com.applovin.mediation.MaxAdListener).
package com.applovin.mediation;

public interface MaxAdListener {
}
