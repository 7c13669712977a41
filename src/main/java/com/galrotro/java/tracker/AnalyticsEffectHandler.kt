package com.galrotro.java.tracker

/**
 * Message dispatcher handed to tracker effects; analytics effects dispatch nothing through it.
 */
typealias AnalyticsEffectHandler = (Any?) -> Unit
