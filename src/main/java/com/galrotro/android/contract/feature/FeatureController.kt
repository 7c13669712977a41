package com.galrotro.android.contract.feature

/**
 * Provides a way for [Activity], [Fragment], etc. to make calls into a feature's provider.
 */
interface FeatureController
