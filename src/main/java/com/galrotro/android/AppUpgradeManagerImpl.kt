/*
 * Decides once, at construction, whether this launch follows an app upgrade by comparing the last
 * launched version code with the built-in current one. Tasks run only on such boots.
 * runNextUpgrade runs a named one-time migration and records it in SharedPreferences under its
 * name. runEveryUpgrade keeps no record.
 */
package com.galrotro.android

import android.content.SharedPreferences

import com.galrotro.android.app.VersionedLaunchTracker
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger

/**
 * This is a central place to be able to run tasks after upgrading the app.
 */
public class AppUpgradeManagerImpl(
  private val sharedPrefs: SharedPreferences,
  private val crashReporter: CrashReporter,
  versionedLaunchTracker: VersionedLaunchTracker,
  private val logger: Logger,
) : AppUpgradeManager {

  private val lastBootVersionCode = versionedLaunchTracker.lastLaunchedVersionCode

  /**
   * With a last launch of 76900 this is true. With 0 (no earlier launch recorded) or 76989 it is
   * false.
   */
  private val isUpgradeBoot: Boolean = lastBootVersionCode != 0 &&
    lastBootVersionCode < CURRENT_VERSION_CODE

  public fun runNextUpgrade(
    maxVersionNeedingMigration: Int,
    taskName: String,
    task: (oldVersionCode: Int, newVersionCode: Int) -> Unit,
  ) {
    // A version already past the cutoff returns here without touching the stored flag. For
    // example, with a cutoff of 76000, a last launch of 76500 is skipped.
    if (lastBootVersionCode > maxVersionNeedingMigration) {
      logger.i(
        TAG,
        "Skipping task `$taskName` because lastBootVersionCode ($lastBootVersionCode) > maxVersionNeedingMigration ($maxVersionNeedingMigration)",
      )
      return
    } else if (sharedPrefs.getBoolean(taskName, false)) {
      logger.i(TAG, "Not running '$taskName' as we've already run it")
    } else {
      logger.i(TAG, "Running '$taskName'")

      if (isUpgradeBoot) {
        // A RuntimeException is logged and reported, and the return skips marking the task, so a
        // later call can run it again. Other throwables propagate.
        try {
          task(lastBootVersionCode, CURRENT_VERSION_CODE)
        } catch (e: RuntimeException) {
          logger.e(TAG, "Failed to run upgrade task '$taskName'", e)
          crashReporter.failsafe(e)
          return
        }
        sharedPrefs.edit().putBoolean(taskName, true).apply()
      } else {
        logger.i(TAG, "Skipping task '$taskName' since this is not an upgrade boot")
      }
    }
  }

  override fun runEveryUpgrade(task: (oldVersionCode: Int, newVersionCode: Int) -> Unit) {
    if (isUpgradeBoot) {
      task(lastBootVersionCode, CURRENT_VERSION_CODE)
    }
  }

  private companion object {
    const val TAG: String = "AppUpgradeManagerImpl"
    const val CURRENT_VERSION_CODE: Int = 76989
  }
}
