package com.welvelix.license.ui.activity;

import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;

import logging.Logger;

/**
 * The licence library's demo upgrade screen: the app's upgrade screen under the library's name;
 * its dialogs' close buttons finish it.
 */
public class DemoLicenseUpgradeActivity extends AppLicenseUpgradeActivity {
    public static final Logger logger = new Logger("DemoLicenseUpgradeActivity");
}
