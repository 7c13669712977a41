/*
 * Declares an empty class with no body, members, constructor parameters or supertype.
 */
package com.galrotro.mytickets.legacy.transition

class MyTicketsCompactToEventTicketsTransition
