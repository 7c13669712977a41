package com.galrotro.android.ui.utilities

import android.content.Context

/**
 * The integer resource res in the given context, read on first use.
 */
class IntegerResDelegate(res: () -> Int, contextProvider: () -> Context) :
    PropertyDelegate<Int?>({ it.resources.getInteger(res()) }, contextProvider)
