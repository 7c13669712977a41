/*
 * Declares a member-less singleton object that implements SharedDestination for navigation.
 */
package com.galrotro.contract.navigation.destination

object PartiesNavDestination : SharedDestination
