/*
 * Declares an empty singleton object that has no members or behavior.
 */
package com.galrotro.legacy.checkout.view

object AddOnsQuantityEpoxyTransformer
