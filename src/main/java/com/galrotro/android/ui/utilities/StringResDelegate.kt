/*
 * String read lazily from a Context and cached until invalidate is called.
 */
package com.galrotro.android.ui.utilities

import android.content.Context

internal class StringResDelegate(
    extractFun: (Context) -> String,
    contextProvider: () -> Context,
) : PropertyDelegate<String>(extractFun, contextProvider)
