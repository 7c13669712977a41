/*
 * Reports that an experiment was participated in; the bucket name may be null.
 */
package com.galrotro.android.experimentation.sevenpack

interface SevenpackAnalytics {

    fun onSevenpackParticipate(experimentName: String, bucketName: String?)
}
