/*
 * Interface with no members; its only shown implementation is InMemoryPanoramaHintRepository.
 */
package com.galrotro.android.panorama.core.repository

interface PanoramaHintRepository
