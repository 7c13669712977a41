package mdi.sdk.signals;

import com.caltenor.ai.mdisdk.MobileIntelligence;

/**
 * Runs a task on a background thread and reports whatever it throws instead of letting the
 * thread die with it.
 */
public final class TaskRunnable implements Runnable {
    public final Runnable task;

    public TaskRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable t) {
            MobileIntelligence.reportError(t);
        }
    }
}
