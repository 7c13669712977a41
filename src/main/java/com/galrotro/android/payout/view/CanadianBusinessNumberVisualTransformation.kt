package com.galrotro.android.payout.view

/**
 * Adds nothing over TaxIdVisualTransformation; both base constructor arguments are passed as null.
 */
internal class CanadianBusinessNumberVisualTransformation protected constructor() : TaxIdVisualTransformation(
    null,
    null
)
