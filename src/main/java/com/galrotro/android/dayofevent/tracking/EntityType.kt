/*
 * Lists three kinds of tracked entity: events, performers and venues.
 */
package com.galrotro.android.dayofevent.tracking

public enum class EntityType {
    EVENT,
    PERFORMER,
    VENUE
}
