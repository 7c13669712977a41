package com.galrotro.android.utilities.preferences

/**
 * Define the GalroTro preferences that developers will be using.
 */
interface Preferences
