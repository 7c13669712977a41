/*
 * An empty class that declares no members or values.
 */
package com.galrotro.legacy.checkout.core

class LegacyCheckoutConstants
