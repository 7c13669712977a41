package com.galrotro.java.tracker

/**
 * Effect service that OnUserTicketsActivityErrorActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUserTicketsActivityErrorActionEffectService
