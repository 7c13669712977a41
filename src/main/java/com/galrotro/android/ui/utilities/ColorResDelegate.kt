package com.galrotro.android.ui.utilities

/**
 * Both functions may be null and pass unchanged to PropertyDelegate.
 */
class ColorResDelegate(
    resolveFunc: ((Int) -> Int)?,
    defaultFunc: (() -> Int)?
) : PropertyDelegate<Int>(resolveFunc, defaultFunc)
