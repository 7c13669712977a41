/*
 * Declares an interface with no members, which ProvidedMyTicketsFeatureDelegate implements.
 */
package com.galrotro.mytickets.legacy

interface MyTicketsFeatureDelegate
