/*
 * Declares a logic interface with no members and an Impl class that implements it.
 */
package com.galrotro.android.bulkticketsale.listing.core.logic

public interface CalculateFallbackPriceForManualModeLogic {

    public class Impl : CalculateFallbackPriceForManualModeLogic
}
