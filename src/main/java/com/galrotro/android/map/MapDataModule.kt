/*
 * Holds one read-only flag, requiresAttribution, which is fixed at construction.
 */
package com.galrotro.android.map

class MapDataModule(
    val requiresAttribution: Boolean
)
