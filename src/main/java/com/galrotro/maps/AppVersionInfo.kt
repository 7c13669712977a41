package com.galrotro.maps

/**
 * App version information that comes paired with the converted legacy listings.
 */
class AppVersionInfo
