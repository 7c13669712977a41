/*
 * Forwards separator and format unchanged to TaxIdVisualTransformation, adding no behavior.
 */
package com.galrotro.android.payout.view

class EinVisualTransformation(separator: Char?, format: IntArray) : TaxIdVisualTransformation(separator, format)
