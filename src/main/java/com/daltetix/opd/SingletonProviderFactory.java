package com.daltetix.opd;

public final class SingletonProviderFactory implements c.a.c_2<AppExecutors> {
    private static final SingletonProviderFactory INSTANCE = new SingletonProviderFactory();

    public static SingletonProviderFactory getInstance() {
        return INSTANCE;
    }

    public static AppExecutors newInstance() {
        return new AppExecutors();
    }

    @Override
    public AppExecutors get() {
        // Builds a fresh AppExecutors on each call; only the factory object itself is shared.
        return newInstance();
    }
}
