package mdi.sdk.signals;

import android.content.Context;

import com.caltenor.ai.mdisdk.BacklogFlusher;
import com.caltenor.ai.mdisdk.MobileIntelligence;

import mdi.sdk.DeviceSignalsCollector;

/**
 * The one-time collection at initialize: app and locale signals, network signals, then device
 * signals, each reported on its own if it fails. Events queued by an earlier run are then resent.
 */
public final class InitRunnable implements Runnable {
    public final Context context;

    public InitRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            new DeviceInfoCollector2(context).collect();
        } catch (Throwable t) {
            MobileIntelligence.reportError(t);
        }
        try {
            new NetworkSignalCollector(context).collect();
        } catch (Throwable t) {
            MobileIntelligence.reportError(t);
        }
        try {
            new DeviceSignalsCollector(context).collect();
        } catch (Throwable t) {
            MobileIntelligence.reportError(t);
        }
        BacklogFlusher.flushBacklog(context);
    }
}
