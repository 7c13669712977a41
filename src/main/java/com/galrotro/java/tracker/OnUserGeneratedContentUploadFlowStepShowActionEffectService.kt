package com.galrotro.java.tracker

/**
 * Effect service that OnUserGeneratedContentUploadFlowStepShowActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUserGeneratedContentUploadFlowStepShowActionEffectService
