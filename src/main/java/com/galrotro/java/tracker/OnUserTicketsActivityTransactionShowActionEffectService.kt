package com.galrotro.java.tracker

/**
 * Effect service that OnUserTicketsActivityTransactionShowActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUserTicketsActivityTransactionShowActionEffectService
