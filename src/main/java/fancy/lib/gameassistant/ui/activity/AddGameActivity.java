package fancy.lib.gameassistant.ui.activity;

public class AddGameActivity {
}
