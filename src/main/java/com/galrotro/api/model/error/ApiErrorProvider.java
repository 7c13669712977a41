package com.galrotro.api.model.error;

import java.util.List;

/**
 * An error body that carries a list of errors of type {@code E}.
 */
public interface ApiErrorProvider<E> {
    List<E> getErrors();
}
