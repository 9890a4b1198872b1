package fancy.lib.applock.service;

public class CleanLockedAppDBJobIntentService {
    public static final logging.Logger logger = new logging.Logger("CleanLockedAppDBJobIntentService");
}
