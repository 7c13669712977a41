package com.galrotro.eventtickets.view.legacy.takeover

import com.galrotro.android.mvp.view.UIView

/**
 * Marker type that adds no members beyond UIView.
 */
interface EventTicketsTakeoverUIView : UIView
