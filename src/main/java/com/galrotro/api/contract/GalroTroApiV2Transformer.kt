/*
 * Declares an empty public transformer class with no members.
 */
package com.galrotro.api.contract

public class GalroTroApiV2Transformer
