package com.daltetix.opd.api.model

/**
 * What a view model publishes to its observers: a status, the data that came with it, and a
 * message. success carries data and no message; error and dataEmpty carry a message.
 */
data class Resource<out T>(val status: ResponseStatus, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(ResponseStatus.SUCCESS, data, null)
        }

        fun <T> error(msg: String, data: T?): Resource<T> {
            return Resource(ResponseStatus.ERROR, data, msg)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(ResponseStatus.LOADING, data, null)
        }

        fun <T> dataEmpty(msg: String, data: T?): Resource<T> {
            return Resource(ResponseStatus.DATA_EMPTY, data, msg)
        }
    }
}
