package com.welvelix.common.permissionguide.activity;

/** The guide shown over the system folder picker while access to Android/data is being granted. */
public class DataDocumentGuideDialogActivity extends CommonGuideDialogActivity {
}
