package com.galrotro.android.epoxy

import android.content.Context

/**
 * A base SimpleEpoxyController that handles exceptions and filters duplicates
 */
public class SgSimpleEpoxyController(
    override val context: Context,
) : NoDuplicateSimpleEpoxyController(context, ::onExceptionSwallowed, true)
