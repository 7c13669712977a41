/*
 * Injectable pricing-option evaluator with a no-argument constructor and no members.
 */
package com.galrotro.android.listings.presentation

import javax.inject.Inject

internal class EventScreenPricingOptionDefaultEvaluator @Inject constructor()
