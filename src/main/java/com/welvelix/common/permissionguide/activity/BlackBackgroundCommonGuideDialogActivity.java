package com.welvelix.common.permissionguide.activity;

/** The common guide on a dark background, over pages (Oppo's overlay page) that the see-through one is hard to read on. */
public class BlackBackgroundCommonGuideDialogActivity extends CommonGuideDialogActivity {
}
