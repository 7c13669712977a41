/*
 * Tests whether the email-confirmation experiment's bucket equals the given one.
 */
package com.galrotro.android.experimentation.sevenpack

fun SevenpackClient.matchesBucket(bucket: String) =
    getBucket(SevenpackExperimentsUtils.EXPERIMENT_ANDROID_EMAIL_CONFIRMATION) == bucket
