package com.galrotro.anvil.host.activity

public interface GalroTroFeatureHostComponentBinder {
    /**
     * Sets, so each ActivityBound or initializable appears at most once.
     */
    public val activityBound: Set<ActivityBound>

    public val hostActivityInitializables: Set<HostActivityInitializable>
}
