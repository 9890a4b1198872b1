package com.welvelix.common.permissionguide.activity;

/** The guide shown over older EMUI's (Huawei) protected-apps page: let this app run in the background. */
public class HuaweiAntiKilledGuideDialogActivity extends CommonGuideDialogActivity {
}
