package cleanui;

/** Starts a sweep, posted to the sweep view. */
public final class SweepStart implements Runnable {
    public final SweepView sweepView;

    public SweepStart(SweepView sweepView) {
        this.sweepView = sweepView;
    }

    @Override
    public void run() {
        sweepView.start();
    }
}
