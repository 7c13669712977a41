/*
 * Declares AppSessionPauseResumeListener as a class with no body or members.
 */
package com.galrotro.android.app

class AppSessionPauseResumeListener
