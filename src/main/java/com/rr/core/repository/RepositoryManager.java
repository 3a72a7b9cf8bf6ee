/*
 * Keeps one scope's in-memory repositories in a list and its Retrofit service proxies in a map
 * keyed by interface. create builds a fresh scope and, given a target, fills fields by reflection:
 * each @Repository field gets the scope's single instance of its exact declared class, and each
 * @UseCase field gets a new instance wired to this manager. Lookups then go through the two obtain
 * methods, both synchronized on the manager.
 */
package com.rr.core.repository;

import com.rr.core.inject.annotation.Repository;
import com.rr.core.inject.annotation.UseCase;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.network.HttpManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A scope of in-memory repositories plus access to the remote services. {@link #create(Object)}
 * with a target fills the target's {@link Repository} and {@link UseCase} fields (including
 * inherited and private ones, and those of injected use cases, recursively). All of them share
 * this manager, so a use case finds the owner's repositories through
 * {@link #obtainMemoryService(Class)}.
 */
public class RepositoryManager implements IRepositoryManager {

    /**
     * Kept in creation order; obtainMemoryService returns the first one that implements the
     * requested type, so this order settles which one wins.
     */
    private final List<Object> repositories = new ArrayList<>();
    private final Map<Class<?>, Object> remoteServices = new HashMap<>();

    private RepositoryManager() {
    }

    /**
     * @param target an object whose annotated fields are to be filled, or null for a plain manager
     */
    public static IRepositoryManager create(Object target) {
        RepositoryManager manager = new RepositoryManager();
        if (target != null) {
            manager.inject(target);
        }
        return manager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRemoteService(Class<T> service) {
        Object api = remoteServices.get(service);
        if (api == null) {
            // Creates one proxy per interface per manager; an interface without @BaseUrl makes
            // HttpManager throw IllegalArgumentException.
            api = HttpManager.getInstance().getRetrofit(service).create(service);
            remoteServices.put(service, api);
        }
        return (T) api;
    }

    @Override
    public synchronized <T> T obtainMemoryService(Class<T> service) {
        for (Object repository : repositories) {
            if (service.isInstance(repository)) {
                if (repository instanceof IRepository) {
                    return ((IRepository) repository).obtainService(service);
                }
                return service.cast(repository);
            }
        }
        return null;
    }

    private void inject(Object target) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    if (field.isAnnotationPresent(Repository.class)) {
                        field.setAccessible(true);
                        // The field's declared type is the class that gets constructed, so a field
                        // typed as an interface or abstract class fails with NoSuchMethodException
                        // or InstantiationException.
                        field.set(target, obtainRepository(field.getType()));
                    } else if (field.isAnnotationPresent(UseCase.class)) {
                        field.setAccessible(true);
                        Object useCase = newUseCase(field.getType());
                        field.set(target, useCase);
                        // Recursing fills the use case's own fields from this same scope, so the
                        // owner and its use cases share one object per repository class.
                        inject(useCase);
                    }
                } catch (Exception e) {
                    // Any reflection failure stops injection at once; fields set before the
                    // failure keep their values.
                    throw new IllegalStateException("Cannot inject " + type.getName() + "." + field.getName(), e);
                }
            }
        }
    }

    private synchronized Object obtainRepository(Class<?> type) throws Exception {
        for (Object repository : repositories) {
            // Matches the exact class, not subclasses, so a field typed as a superclass gets a
            // separate instance of that superclass.
            if (repository.getClass() == type) {
                return repository;
            }
        }
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object repository = constructor.newInstance();
        repositories.add(repository);
        return repository;
    }

    private Object newUseCase(Class<?> type) throws Exception {
        try {
            // The three-argument constructor is tried first. Only when it is missing does the
            // no-arg constructor run, after which a BaseUseCase is given this manager.
            Constructor<?> constructor = type.getDeclaredConstructor(IRepositoryManager.class, Scheduler.class, Scheduler.class);
            constructor.setAccessible(true);
            return constructor.newInstance(this, Schedulers.io(), AndroidSchedulers.mainThread());
        } catch (NoSuchMethodException e) {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object useCase = constructor.newInstance();
            if (useCase instanceof BaseUseCase) {
                ((BaseUseCase<?, ?>) useCase).setRepositoryManager(this);
            }
            return useCase;
        }
    }
}
