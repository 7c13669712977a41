package com.galrotro.android.ui.utilities

import android.util.TypedValue
import android.view.ViewGroup
import androidx.annotation.AttrRes

/**
 * Lazily extract an attr from the context. Caches after first retrieval
 */
fun ViewGroup.colorAttrRes(@AttrRes attr: Int) =
    AttrResDelegate(
        contextProvider = { context },
        extractFun = { resolvingContext ->
            TypedValue()
                .also {
                    // resolveRefs = true follows references to the final value. If the attr is
                    // missing, data keeps TypedValue's default of 0.
                    resolvingContext.theme.resolveAttribute(attr, it, true)
                }
                .data
        }
    )
