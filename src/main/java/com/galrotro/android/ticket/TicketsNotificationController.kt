/*
 * Declares an empty ticket notification controller interface with no members.
 */
package com.galrotro.android.ticket

public interface TicketsNotificationController
