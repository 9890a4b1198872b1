package com.welvelix.common.permissionguide.activity;

/** The guide shown over OnePlus's battery-optimisation page: let this app run in the background. */
public class OnePlusAntiKilledGuideDialogActivity extends CommonGuideDialogActivity {
}
