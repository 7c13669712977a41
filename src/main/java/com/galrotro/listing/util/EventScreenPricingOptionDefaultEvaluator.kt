/*
 * Declares a class with no constructor parameters, members or behaviour.
 */
package com.galrotro.listing.util

class EventScreenPricingOptionDefaultEvaluator
