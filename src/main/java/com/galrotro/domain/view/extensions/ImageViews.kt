/*
 * Tints an image view's current drawable through the Drawable tint helper.
 */
package com.galrotro.domain.view.extensions

import android.widget.ImageView

public fun ImageView.tintCompat(colorInt: Int): Unit = drawable.tintCompat(colorInt)
