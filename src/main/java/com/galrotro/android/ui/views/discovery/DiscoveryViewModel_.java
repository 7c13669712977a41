package com.galrotro.android.ui.views.discovery;

/**
 * Common base interface of the discovery model builders.
 */
public interface DiscoveryViewModel_ {
}
