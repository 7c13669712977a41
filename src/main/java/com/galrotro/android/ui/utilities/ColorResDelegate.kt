package com.galrotro.android.ui.utilities

import android.content.Context

/**
 * Both functions pass unchanged to PropertyDelegate: extractFun reads the colour from the context.
 */
class ColorResDelegate(
    extractFun: (Context) -> Int,
    contextProvider: () -> Context
) : PropertyDelegate<Int>(extractFun, contextProvider)
