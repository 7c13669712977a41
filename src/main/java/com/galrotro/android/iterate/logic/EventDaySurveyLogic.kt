/*
 * Declares an empty class with no members or behavior.
 */
package com.galrotro.android.iterate.logic

public class EventDaySurveyLogic
