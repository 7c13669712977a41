package com.galrotro.android.work

/**
 * Interface with no members; callers use the implementation directly.
 */
interface GalroTroWorkManager
