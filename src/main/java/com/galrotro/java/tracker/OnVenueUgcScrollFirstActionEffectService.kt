package com.galrotro.java.tracker

/**
 * Effect service that OnVenueUgcScrollFirstActionEffectService_Factory binds; the factory reads only the type.
 */
class OnVenueUgcScrollFirstActionEffectService
