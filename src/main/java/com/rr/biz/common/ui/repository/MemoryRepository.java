/*
 * Answers every service request with this same object, so a subclass serves a service by
 * implementing its interface.
 */
package com.rr.biz.common.ui.repository;

import com.rr.core.repository.IRepository;

public class MemoryRepository implements IRepository {
    @Override
    public <T> T obtainService(Class<T> service) {
        return (T) this;
    }
}
