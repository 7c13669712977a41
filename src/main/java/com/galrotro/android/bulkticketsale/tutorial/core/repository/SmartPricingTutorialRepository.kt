package com.galrotro.android.bulkticketsale.tutorial.core.repository

/**
 * Declares no members, so implementing it requires nothing.
 */
interface SmartPricingTutorialRepository
