/*
 * Declares an empty class with no members, constructors or behavior.
 */
package com.galrotro.android.dayofevent.mytickets.api

class MyTicketsApiModule
