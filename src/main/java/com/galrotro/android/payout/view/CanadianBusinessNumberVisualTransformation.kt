package com.galrotro.android.payout.view

/**
 * Adds nothing over TaxIdVisualTransformation; it passes no mask and no delimiter offsets.
 */
internal class CanadianBusinessNumberVisualTransformation protected constructor() : TaxIdVisualTransformation(
    null,
    intArrayOf()
)
