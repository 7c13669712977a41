/*
 * Declares what a host component exposes: its activity lifecycle observers and host activity
 * initializables, each as a set.
 */
package com.galrotro.anvil.host.activity

import com.galrotro.di.host.HostActivityInitializable

public interface GalroTroFeatureHostComponentBinder {
    /**
     * Being a set, equal observers appear only once.
     */
    public val activityBound: Set<ActivityBound>

    public val hostActivityInitializables: Set<HostActivityInitializable>
}
