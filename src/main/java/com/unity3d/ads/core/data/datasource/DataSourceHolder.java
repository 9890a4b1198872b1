/*
 * Final class with no members beyond its implicit default constructor.
 */
package com.unity3d.ads.core.data.datasource;

public final class DataSourceHolder {
}
