package com.galrotro.android.ui.utilities

/**
 * Unlike ColorResDelegate, these functions may return null, so the value type is Int?.
 */
class DimenResDelegate(
    resolveFunc: ((Int) -> Int?)?,
    defaultFunc: (() -> Int?)?
) : PropertyDelegate<Int?>(resolveFunc, defaultFunc)
