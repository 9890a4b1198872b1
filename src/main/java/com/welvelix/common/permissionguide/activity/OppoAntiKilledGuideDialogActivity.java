package com.welvelix.common.permissionguide.activity;

/** The guide shown over ColorOS's (Oppo) background-run page: let this app run in the background. */
public class OppoAntiKilledGuideDialogActivity extends CommonGuideDialogActivity {
}
