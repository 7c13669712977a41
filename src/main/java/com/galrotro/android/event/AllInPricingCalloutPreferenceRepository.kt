/*
 * Repository interface with no methods; Impl implements it and holds only an empty companion
 * object.
 */
package com.galrotro.android.event

interface AllInPricingCalloutPreferenceRepository {

    class Impl : AllInPricingCalloutPreferenceRepository {
        companion object
    }
}
