package com.galrotro.android.browse.di

/**
 * Scope markers of the view-level feature discovery graphs: [View] for whole screens hosted by a
 * fragment, [Screen] for screens pushed inside them.
 */
public annotation class ForViewDiscovery {
  public annotation class View

  public annotation class Screen
}
