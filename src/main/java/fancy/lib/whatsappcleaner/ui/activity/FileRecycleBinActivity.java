package fancy.lib.whatsappcleaner.ui.activity;

public class FileRecycleBinActivity {
}
