/*
 * Declares an empty internal class with no state or methods.
 */
package com.galrotro.legacy.checkout.presentation.affirm

internal class AffirmSdkHelper
