// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.corekit.metrics;

public final class ServerEventFactory {
    public final KitEventBaseFactory a;

    public ServerEventFactory(KitEventBaseFactory kitEventBaseFactory) {
        a = kitEventBaseFactory;
    }
}
