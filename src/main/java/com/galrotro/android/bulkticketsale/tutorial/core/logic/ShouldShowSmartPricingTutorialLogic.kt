/*
 * Decides whether the smart pricing tutorial shows; Impl returns true on every call and reads no
 * stored state.
 */
package com.galrotro.android.bulkticketsale.tutorial.core.logic

public fun interface ShouldShowSmartPricingTutorialLogic {
    public suspend operator fun invoke(): Boolean

    public class Impl : ShouldShowSmartPricingTutorialLogic {
        override suspend fun invoke(): Boolean {
            return true
        }
    }
}
