package fancy.lib.whatsappcleaner.ui.service;

public class CleanFileRecycleBinJobIntentService {
}
