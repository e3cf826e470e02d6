/*
 * Supplies AppExecutors to the injector. getInstance hands out one shared factory, and every get()
 * call builds a new AppExecutors through newInstance.
 */
package com.daltetix.opd;

import dagger.internal.Factory;

public final class SingletonProviderFactory implements Factory<AppExecutors> {
    private static final SingletonProviderFactory INSTANCE = new SingletonProviderFactory();

    public static SingletonProviderFactory getInstance() {
        return INSTANCE;
    }

    public static AppExecutors newInstance() {
        return new AppExecutors();
    }

    @Override
    public AppExecutors get() {
        return newInstance();
    }
}
