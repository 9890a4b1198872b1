package fancy.lib.applock.ui.activity;

public class BreakInAlertListActivity {
}
