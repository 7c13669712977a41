package com.galrotro.java.tracker

/**
 * Action emitted through [AnalyticsActionTrackerImpl] use
 * [OnTicketAcknowledgementsDrawerAcceptAttemptedActionEffectService.ticketAcknowledgementsDrawerAcceptAttemptedEffect] instead of
 * implmenting this this interface directly
 */
public interface OnTicketAcknowledgementsDrawerAcceptAttemptedAction
