package com.galrotro.java.tracker

/**
 * Effect service that OnUgcUploadAttemptCompletedActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUgcUploadAttemptCompletedActionEffectService
