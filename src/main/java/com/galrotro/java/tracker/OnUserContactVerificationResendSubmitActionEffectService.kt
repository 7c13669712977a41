package com.galrotro.java.tracker

/**
 * Effect service that OnUserContactVerificationResendSubmitActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUserContactVerificationResendSubmitActionEffectService
