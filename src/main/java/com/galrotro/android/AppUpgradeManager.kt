package com.galrotro.android

/**
 * runNextUpgrade is reached through the implementation.
 */
interface AppUpgradeManager {
  /**
   * Runs task on every upgrade boot, with the last launched and the current version codes.
   */
  fun runEveryUpgrade(task: (oldVersionCode: Int, newVersionCode: Int) -> Unit)
}
