package com.galrotro.android.ui.utilities

import android.graphics.drawable.Drawable

/**
 * The protected constructor passes null for both functions, so none are supplied.
 */
class DrawableResDelegate protected constructor() : PropertyDelegate<Drawable?>(null, null)
