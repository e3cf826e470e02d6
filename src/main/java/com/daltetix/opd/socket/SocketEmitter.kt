package com.daltetix.opd.socket

import com.daltetix.opd.util.InstanceHolder
import io.socket.client.Socket

class SocketEmitter private constructor(private val socket: Socket) {

    companion object : InstanceHolder<SocketEmitter, Socket>(::SocketEmitter)

    fun emit(eventType: String, data: Any?) {
        /**
         * When socket.d() is false, the event is dropped without error. Null data emits the bare
         * event.
         */
        if (socket.d()) {
            if (data != null) {
                socket.emit(eventType, data)
            } else {
                socket.emit(eventType)
            }
        }
    }
}
