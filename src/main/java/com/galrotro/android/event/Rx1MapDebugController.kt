/*
 * Declares an empty, deprecated interface with no members to implement.
 */
package com.galrotro.android.event

@Deprecated("Needs to be converted to rx2, then add a controller in rx2 debugMenu module")
interface Rx1MapDebugController
