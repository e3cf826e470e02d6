package com.daltetix.opd.socket

import com.daltetix.opd.util.SingletonHolder
import io.socket.client.Socket

class SocketEmitter private constructor(private val socket: Socket) {

    companion object : SingletonHolder<SocketEmitter, Socket>(::SocketEmitter)

    fun emit(eventType: String, data: Any?) {
        /**
         * When socket.connected() is false, the event is dropped without error. Null data emits the bare
         * event.
         */
        if (socket.connected()) {
            if (data != null) {
                socket.emit(eventType, data)
            } else {
                socket.emit(eventType)
            }
        }
    }
}
