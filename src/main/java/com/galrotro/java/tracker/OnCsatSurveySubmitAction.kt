package com.galrotro.java.tracker

/**
 * OnCsatSurveySubmit
 *
 * Event that indicates a submit action on the CSAT survey
 */
public interface OnCsatSurveySubmitAction
