package com.galrotro.java.tracker

/**
 * Effect service that OnUserGeneratedContentUploadFlowStepSubmitSuccessActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUserGeneratedContentUploadFlowStepSubmitSuccessActionEffectService
