package com.galrotro.android.ui.views.discovery.content

/**
 * Declares no members, so any implementation satisfies it.
 */
interface DiscoveryContentListener
