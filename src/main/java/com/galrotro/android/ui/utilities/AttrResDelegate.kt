package com.galrotro.android.ui.utilities

import android.content.Context

/**
 * Delegate to extract Attrs and other indirect resources from the theme
 */
class AttrResDelegate(
    extractFun: (Context) -> Int,
    contextProvider: () -> Context,
) : PropertyDelegate<Int>(extractFun, contextProvider)
