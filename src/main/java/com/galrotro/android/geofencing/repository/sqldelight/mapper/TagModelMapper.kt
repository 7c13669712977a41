/*
 * Declares an empty class with no properties, parameters or functions.
 */
package com.galrotro.android.geofencing.repository.sqldelight.mapper

class TagModelMapper
