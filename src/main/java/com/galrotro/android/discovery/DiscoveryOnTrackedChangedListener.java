/*
 * Callback receiving a DiscoveryContent item and a boolean telling whether it is tracked.
 */
package com.galrotro.android.discovery;

import android.support.annotation.NonNull;

import com.galrotro.api.model.discovery.content.DiscoveryContent;

public interface DiscoveryOnTrackedChangedListener {
    void onTrackedChanged(@NonNull DiscoveryContent content, boolean isTracked);
}
