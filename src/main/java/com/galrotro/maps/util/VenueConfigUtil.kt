/*
 * Declares an empty class with no members, state or behavior.
 */
package com.galrotro.maps.util

class VenueConfigUtil {

}
