package com.rr.core.inject.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that gets an in-memory repository (built with its no-arg constructor) when the
 * owner is injected through {@link com.rr.core.repository.RepositoryManager#create(Object)}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Repository {
}
