package fancy.lib.applock.business.lockingscreen;

public class LockingScreenView {
}
