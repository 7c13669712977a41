package com.galrotro.android.rx

import com.galrotro.android.GalroTroApplication

/**
 * Holds a private reference to the application passed in as owner.
 */
class DefaultGalroTroAutoDispose(val owner: GalroTroApplication)
