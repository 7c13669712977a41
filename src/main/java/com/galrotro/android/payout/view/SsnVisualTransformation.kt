/*
 * SSN display, with masking and dashes inherited unchanged from TaxIdVisualTransformation.
 */
package com.galrotro.android.payout.view

internal class SsnVisualTransformation(mask: Char?, delimiterOffsets: IntArray) :
    TaxIdVisualTransformation(mask, delimiterOffsets)
