package com.galrotro.domain.common.validation

/**
 * The violations a required, whole-number, fixed-size input can report.
 */
public sealed interface RequiredWholeNumberFixedSizeInputViolationGroup : InputViolation
