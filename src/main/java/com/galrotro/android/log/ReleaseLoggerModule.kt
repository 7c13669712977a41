/*
 * Declares an empty public class with no members or behavior.
 */
package com.galrotro.android.log

public class ReleaseLoggerModule
