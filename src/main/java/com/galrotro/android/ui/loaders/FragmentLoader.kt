package com.galrotro.android.ui.loaders

import android.content.Context

import androidx.loader.content.Loader

/** DO NOT USE WITHOUT A FULL UNDERSTANDING OF AN ACTIVITY AND IT'S FRAGMENT LIFECYCLE */
class FragmentLoader<FragmentComponent>(
    context: Context
) : Loader<FragmentComponent>(context) {
    /**
     * Untyped holders, so callers must cast back to whatever they stored.
     */
    @JvmField
    var memoryObject: Any? = null

    @JvmField
    var fragmentComponent: Any? = null
}
