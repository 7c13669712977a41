/*
 * Declares an empty interface whose nested Impl class adds no members.
 */
package com.galrotro.android.sellactivitylist.core.logic

interface EventStatusBadgeLogic {
    class Impl : EventStatusBadgeLogic
}
