/*
 * Declares the venue link API type as an interface without members.
 */
package com.galrotro.android.dayofevent.venue.link.api

interface EventVenueLinkApi
