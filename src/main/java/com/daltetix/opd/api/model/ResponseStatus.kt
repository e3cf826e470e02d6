package com.daltetix.opd.api.model

/**
 * State of a Resource: LOADING while a request runs, SUCCESS with its data, ERROR with a message,
 * and DATA_EMPTY for a holder that has nothing yet (the initial value of many view models).
 */
enum class ResponseStatus {
    SUCCESS,
    ERROR,
    LOADING,
    DATA_EMPTY
}
