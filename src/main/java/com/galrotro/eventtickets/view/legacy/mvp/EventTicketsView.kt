/*
 * Declares the event tickets view as a UIView adding no members.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import com.galrotro.android.mvp.view.UIView

interface EventTicketsView : UIView
