package com.aldabex.mobile.auth

/**
 * Common name of a certificate subject; null gives an empty subject.
 */
internal class SubjectName(val value: String?)
