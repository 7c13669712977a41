/*
 * Declares MyTicketsBuzzfeedFragmentModule as a class with no members or constructor parameters.
 */
package com.galrotro.mytickets.legacy

class MyTicketsBuzzfeedFragmentModule
