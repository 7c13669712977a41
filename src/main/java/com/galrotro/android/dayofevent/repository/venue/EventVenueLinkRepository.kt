/*
 * Declares no members, so it adds no required behaviour to implementers.
 */
package com.galrotro.android.dayofevent.repository.venue

interface EventVenueLinkRepository
