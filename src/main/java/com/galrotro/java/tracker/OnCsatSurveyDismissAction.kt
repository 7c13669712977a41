package com.galrotro.java.tracker

/**
 * OnCsatSurveyDismiss
 *
 * Event that indicates a dismiss action on the CSAT survey
 */
public interface OnCsatSurveyDismissAction
