package com.galrotro.java.tracker

/**
 * Effect service that OnUserTicketsActivityShowActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUserTicketsActivityShowActionEffectService
