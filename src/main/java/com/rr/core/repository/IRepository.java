/*
 * Lets an in-memory repository return the object that serves a requested type.
 */
package com.rr.core.repository;

public interface IRepository {

    <T> T obtainService(Class<T> service);
}
