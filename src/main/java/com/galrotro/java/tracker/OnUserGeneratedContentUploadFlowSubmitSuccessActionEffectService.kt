package com.galrotro.java.tracker

/**
 * Effect service that OnUserGeneratedContentUploadFlowSubmitSuccessActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUserGeneratedContentUploadFlowSubmitSuccessActionEffectService
