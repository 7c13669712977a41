/*
 * Declares Constants, an empty internal singleton visible only within this module.
 */
package com.galrotro.android.ui.animation.transitions

internal object Constants
