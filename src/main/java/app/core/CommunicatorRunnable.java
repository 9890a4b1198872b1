/*
 * Runnable that performs one of three deferred calls on a stored target, chosen by an action code
 * fixed at construction.
 */
package app.core;

import ads_mobile_sdk.fh2;

import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;

public final class CommunicatorRunnable implements Runnable {

    public final int action;

    public final Object target;

    public CommunicatorRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Action 0 calls c on an fh2, 1 passes a CommunicatorMessageImpl to
        // MessagingServiceImpl.d, and any other value enables a SessionController; a target of the
        // wrong type throws ClassCastException.
        switch (action) {
            case 0:
                ((fh2) target).c();
                return;
            case 1:
                MessagingServiceImpl.d((CommunicatorMessageImpl) target);
                return;
            default:
                ((session.SessionController) target).setEnabled(true);
                return;
        }
    }
}
