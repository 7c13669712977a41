/*
 * Class with no state or behavior, supplied to the presentation's constructor.
 */
package com.galrotro.android.mlbticketscarousel.presentation

class MlbTicketsCarouselEffects()
