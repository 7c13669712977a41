package com.galrotro.mytickets.legacy.mvp

/**
 * Marker type with no members.
 */
interface MyTicketsPresenter
