/*
 * Holds the experiment-name constant that matchesBucket looks up buckets under.
 */
package com.galrotro.android.experimentation.sevenpack

@Deprecated("")
object SevenpackExperimentsUtils {

    const val EXPERIMENT_ANDROID_EMAIL_CONFIRMATION = "android_email_confirmation"

}
