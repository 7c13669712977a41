/*
 * Implements MyTicketsFeatureDelegate with a class that adds nothing, since that interface
 * declares no members.
 */
package com.galrotro.mytickets.legacy

class ProvidedMyTicketsFeatureDelegate : MyTicketsFeatureDelegate
