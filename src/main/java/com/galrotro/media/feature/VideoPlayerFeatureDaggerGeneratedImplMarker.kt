/*
 * Internal marker interface that extends VideoPlayerFeatureDagger and declares nothing of its own.
 */
package com.galrotro.media.feature

internal interface VideoPlayerFeatureDaggerGeneratedImplMarker : VideoPlayerFeatureDagger
