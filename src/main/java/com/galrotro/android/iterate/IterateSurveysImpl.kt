package com.galrotro.android.iterate

/**
 * It takes no constructor arguments and holds no fields here.
 */
public class IterateSurveysImpl : IterateSurveys
