package com.galrotro.java.tracker

/**
 * OnCsatSurveyShow
 *
 * Event that indicates an exposure to a CSAT survey
 */
public interface OnCsatSurveyShowAction
