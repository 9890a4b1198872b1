// Stand-in for the okio Path shaded into the AppLovin SDK (com.applovin.shadow.okio.Path).
package com.applovin.shadow.okio;

public final class Path {
}
