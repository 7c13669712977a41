package com.galrotro.android.epoxy

import android.content.Context

/**
 * The two-data form of SgTypedEpoxyController: swallowed exceptions go to the shared handler with
 * this controller's context.
 */
public abstract class SgTyped2EpoxyController<T, U>(
    override val context: Context,
    shouldFilterDuplicates: Boolean = true,
) : NoDuplicateTyped2EpoxyController<T, U>(context, ::onExceptionSwallowed, shouldFilterDuplicates)
