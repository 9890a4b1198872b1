package notificationclean;

/**
 * The notification cleaner's "clean all" action, as its button calls it.
 */
public interface NotificationCleanView {
    void onActionClicked();
}
