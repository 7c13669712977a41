/*
 * Names five Android screen density buckets plus an OTHER value.
 */
package com.galrotro.domain.common.ui

enum class DisplayDensity {
    MDPI,
    HDPI,
    XHDPI,
    XXHDPI,
    XXXHDPI,
    OTHER
}
