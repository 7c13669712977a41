/*
 * Declares an empty interface whose nested Impl implements it without adding any behavior.
 */
package com.galrotro.android.bulkticketsale.presentation.logic

interface ApplySmartPricingInheritanceLogic {

    class Impl: ApplySmartPricingInheritanceLogic

}
