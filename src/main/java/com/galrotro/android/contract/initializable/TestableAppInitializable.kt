/*
 * Marker subtype of AppInitializable that adds no members of its own.
 */
package com.galrotro.android.contract.initializable

interface TestableAppInitializable : AppInitializable
