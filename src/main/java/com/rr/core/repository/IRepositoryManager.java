package com.rr.core.repository;

public interface IRepositoryManager {

    /**
     * A Retrofit service for an api interface annotated with @BaseUrl.
     */
    <T> T obtainRemoteService(Class<T> service);

    /**
     * The in-memory repository of this scope that implements the service, or null.
     */
    <T> T obtainMemoryService(Class<T> service);
}
