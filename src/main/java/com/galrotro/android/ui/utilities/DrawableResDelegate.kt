package com.galrotro.android.ui.utilities

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * The drawable of res in the given context, read on first use.
 */
class DrawableResDelegate(res: () -> Int, contextProvider: () -> Context) :
    PropertyDelegate<Drawable?>({ ContextCompat.getDrawable(it, res()) }, contextProvider)
