package com.daltetix.opd.util

/**
 * Makes one T per holder, with the argument of the first getInstance call; later arguments are
 * ignored. Used as the companion of a class whose constructor takes A.
 */
open class SingletonHolder<T, A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val created = instance
        if (created != null) {
            return created
        }
        return synchronized(this) {
            val again = instance
            if (again != null) {
                again
            } else {
                val made = creator!!(arg)
                instance = made
                creator = null
                made
            }
        }
    }
}
