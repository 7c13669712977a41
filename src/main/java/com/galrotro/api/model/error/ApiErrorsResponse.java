/*
 * Generic holder for a parsed errors array; stays null unless filled.
 */
package com.galrotro.api.model.error;

import java.util.List;

public class ApiErrorsResponse<T> {
    public List<T> errors;
}
