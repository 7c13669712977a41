/*
 * Declares an empty interface; it has no members, so implementing it adds no behavior.
 */
package com.galrotro.android.event.ui.listing.vertical

interface Listener
