package com.galrotro.java.tracker

/**
 * Effect service that OnUserTicketsEmptyStateActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUserTicketsEmptyStateActionEffectService
