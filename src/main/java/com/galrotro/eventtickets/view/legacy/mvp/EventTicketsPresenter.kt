package com.galrotro.eventtickets.view.legacy.mvp

/**
 * Declares no members, so implementers need no overrides.
 */
interface EventTicketsPresenter
