package controller;

import logging.Logger;

/** Builds the notification cleaner's list of launchable apps; its log. */
public final class PackageListHelper {
    public static final Logger logger = new Logger("PackageListHelper");

    private PackageListHelper() {
    }
}
