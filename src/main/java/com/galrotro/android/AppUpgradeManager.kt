package com.galrotro.android

/**
 * Declares no members; runNextUpgrade is reached through the implementation.
 */
interface AppUpgradeManager
