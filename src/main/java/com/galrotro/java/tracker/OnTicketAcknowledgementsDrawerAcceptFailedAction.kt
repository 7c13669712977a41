package com.galrotro.java.tracker

/**
 * Action emitted through [AnalyticsActionTrackerImpl] use
 * [OnTicketAcknowledgementsDrawerAcceptFailedActionEffectService.ticketAcknowledgementsDrawerAcceptFailedEffect] instead of
 * implmenting this this interface directly
 */
public interface OnTicketAcknowledgementsDrawerAcceptFailedAction
