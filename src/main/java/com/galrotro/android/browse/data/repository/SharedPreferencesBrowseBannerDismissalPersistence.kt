/*
 * Provides the browse banner dismissal persistence, backed by a private SharedPreferences file
 * named "browse_banner_prefs". MetroFactory builds an instance by resolving its Context provider.
 */
package com.galrotro.android.browse.data.repository

import dev.zacsweers.metro.Provider
import android.content.Context

import com.galrotro.android.browse.core.repository.BrowseBannerDismissalPersistence

import dev.zacsweers.metro.Inject

/**
 * Metro entry point: maps to [BrowseBannerDismissalPersistence] in [BrowseApplicationModule.provideBrowseBannerDismissalPersistence].
 */
public class SharedPreferencesBrowseBannerDismissalPersistence
@Inject
public constructor(
  context: Context,
) : BrowseBannerDismissalPersistence {
  // This is lazy, so the preferences file is opened on first use, not when the graph constructs
  // the object.
  internal val sharedPreferences by
    lazy {
      context.getSharedPreferences("browse_banner_prefs", Context.MODE_PRIVATE)
    }

  public class MetroFactory(
    @JvmField public val context: Provider<Context>,
  ) : Provider<SharedPreferencesBrowseBannerDismissalPersistence> {
    override fun invoke(): SharedPreferencesBrowseBannerDismissalPersistence =
      SharedPreferencesBrowseBannerDismissalPersistence(context())
  }
}
