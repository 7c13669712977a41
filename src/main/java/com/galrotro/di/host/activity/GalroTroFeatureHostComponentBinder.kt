/*
 * Exposes the host's lifecycle observers and initializables as sets for the host activity.
 */
package com.galrotro.di.host.activity

import com.galrotro.di.host.HostActivityInitializable

public interface GalroTroFeatureHostComponentBinder {
  public val activityBound: Set<ActivityBound>

  public val hostActivityInitializables: Set<HostActivityInitializable>
}
