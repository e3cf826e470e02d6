package com.daltetix.opd

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Executors shared by the app. diskIO runs one task at a time off the main thread; the list
 * adapters compute their diffs on it.
 */
class AppExecutors {
    private val diskIO: Executor = Executors.newSingleThreadExecutor()

    fun diskIO(): Executor {
        return diskIO
    }
}
