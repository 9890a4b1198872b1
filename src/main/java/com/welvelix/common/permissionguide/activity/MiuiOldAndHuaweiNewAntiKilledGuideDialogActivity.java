package com.welvelix.common.permissionguide.activity;

/** The guide shown over MIUI's (or newer EMUI's) battery-saver page: let this app run in the background. */
public class MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity extends CommonGuideDialogActivity {
}
