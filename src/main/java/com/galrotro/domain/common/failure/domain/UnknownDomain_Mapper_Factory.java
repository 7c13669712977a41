/*
 * Factory whose get and newInstance each build a new UnknownDomain.Mapper per call, while create
 * always returns one shared factory.
 */
package com.galrotro.domain.common.failure.domain;

import dagger.internal.Provider;

public final class UnknownDomain_Mapper_Factory implements Provider<UnknownDomain.Mapper> {
    @Override
    public UnknownDomain.Mapper get() {
        return newInstance();
    }

    public static UnknownDomain_Mapper_Factory create() {
        return UnknownDomain_Mapper_Factory.InstanceHolder.INSTANCE;
    }

    public static UnknownDomain.Mapper newInstance() {
        return new UnknownDomain.Mapper();
    }

    /**
     * JVM class initialisation builds INSTANCE once, on first access from create.
     */
    private static final class InstanceHolder {
        static final UnknownDomain_Mapper_Factory INSTANCE = new UnknownDomain_Mapper_Factory();
    }
}
