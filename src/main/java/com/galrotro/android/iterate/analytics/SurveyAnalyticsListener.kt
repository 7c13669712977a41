/*
 * Declares a public interface with no members for survey analytics listeners.
 */
package com.galrotro.android.iterate.analytics

interface SurveyAnalyticsListener
