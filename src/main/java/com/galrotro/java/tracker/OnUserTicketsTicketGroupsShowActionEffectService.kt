package com.galrotro.java.tracker

/**
 * Effect service that OnUserTicketsTicketGroupsShowActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUserTicketsTicketGroupsShowActionEffectService
