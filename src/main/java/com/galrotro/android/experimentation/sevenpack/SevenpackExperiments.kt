/*
 * Groups two marker annotations, Name and Bucket, neither declaring members.
 */
package com.galrotro.android.experimentation.sevenpack

class SevenpackExperiments {

    annotation class Name
    annotation class Bucket
}
