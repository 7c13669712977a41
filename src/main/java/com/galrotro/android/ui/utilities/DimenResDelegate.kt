/*
 * A nullable-Int PropertyDelegate that hands both functions on unchanged.
 */
package com.galrotro.android.ui.utilities

import android.content.Context

class DimenResDelegate(
    extractFun: (Context) -> Int?,
    contextProvider: () -> Context
) : PropertyDelegate<Int?>(extractFun, contextProvider)
