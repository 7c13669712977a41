/*
 * Declares an empty interface with no members in the image repository package.
 */
package com.galrotro.android.dayofevent.repository.image

interface DefaultImageLoaderInjector
