/*
 * Declares the view contract, adding nothing beyond the members of UIView.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.android.mvp.view.UIView

interface TicketsCarouselView : UIView
