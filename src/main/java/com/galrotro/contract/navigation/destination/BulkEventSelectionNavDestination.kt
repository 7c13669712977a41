/*
 * A shared destination with no arguments, so one object serves every use.
 */
package com.galrotro.contract.navigation.destination

object BulkEventSelectionNavDestination : SharedDestination
