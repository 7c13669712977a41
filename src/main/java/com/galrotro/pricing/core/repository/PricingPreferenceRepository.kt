package com.galrotro.pricing.core.repository

/**
 * Declares no members; pricing logic reads preferences through its implementation.
 */
public interface PricingPreferenceRepository
