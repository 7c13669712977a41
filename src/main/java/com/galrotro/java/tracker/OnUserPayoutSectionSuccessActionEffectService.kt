package com.galrotro.java.tracker

/**
 * Effect service that OnUserPayoutSectionSuccessActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUserPayoutSectionSuccessActionEffectService
