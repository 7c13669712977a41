/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.galrotro.mytickets.legacy.mvp

class MyTicketsMvpModule
