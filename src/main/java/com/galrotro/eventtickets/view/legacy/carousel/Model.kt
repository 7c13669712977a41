package com.galrotro.eventtickets.view.legacy.carousel

/**
 * The carousel's Oolong model holds no state: update returns it unchanged and view only maps
 * messages to [Props].
 */
data object Model
