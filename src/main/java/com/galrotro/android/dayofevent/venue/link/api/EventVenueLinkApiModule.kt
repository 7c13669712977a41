/*
 * Declares an empty venue link API module class with no members.
 */
package com.galrotro.android.dayofevent.venue.link.api

class EventVenueLinkApiModule
