package fancy.lib.junkclean.service;

public class CleanPackageToNameDBJobIntentService {
}
