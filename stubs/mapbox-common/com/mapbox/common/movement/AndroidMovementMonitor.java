// Stand-in for Mapbox Common (com.mapbox.common), which no registry here serves: only what the app and the maps stand-in call.
package com.mapbox.common.movement;

import com.mapbox.common.MovementInfo;
import com.mapbox.common.MovementModeObserver;

/**
 * Movement monitoring. Only the hook that hands one movement update to one observer is kept;
 * no sensor is read here.
 */
public final class AndroidMovementMonitor {
    private AndroidMovementMonitor() {
    }

    /** Delivers [info] to [observer]. */
    public static void $r8$lambda$oN4UOwMHGyuRM_TEH3335dqFBlE(MovementModeObserver observer, MovementInfo info) {
        observer.onMovementModeChanged(info);
    }
}
