/*
 * Declares an empty GalroTroWorkers class with no members or behavior.
 */
package com.galrotro.android.work

class GalroTroWorkers
