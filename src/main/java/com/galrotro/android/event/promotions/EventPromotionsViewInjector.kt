/*
 * Declares an empty interface that implementers satisfy without adding any method.
 */
package com.galrotro.android.event.promotions

interface EventPromotionsViewInjector
