/*
 * A single stateless shared destination object; every use refers to the same instance.
 */
package com.galrotro.contract.navigation.destination

public object GoBackNavDestination : SharedDestination
