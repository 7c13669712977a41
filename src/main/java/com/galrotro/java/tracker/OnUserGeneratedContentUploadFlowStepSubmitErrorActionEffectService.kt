package com.galrotro.java.tracker

/**
 * Effect service that OnUserGeneratedContentUploadFlowStepSubmitErrorActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUserGeneratedContentUploadFlowStepSubmitErrorActionEffectService
