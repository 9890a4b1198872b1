/*
 * Keeps one shared w81 made by w81.a from an empty Optional.
 */
package app.core;

import ads_mobile_sdk.w81;

import java.util.Optional;

public abstract class OptionalHolder {

    public static final w81 EMPTY = w81.a(Optional.empty());
}
