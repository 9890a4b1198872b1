package fancy.lib.applock.service;

public class CleanLockedAppDBJobIntentService {
}
