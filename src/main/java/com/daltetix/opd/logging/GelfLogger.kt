/*
 * Sends device log records to a Graylog server as GELF messages over UDP, with instances created
 * from a Host through the SingletonHolder companion. log passes a DeviceLogModel to sendLog,
 * which, on an io-scheduler thread, turns the model into a map through a Gson round trip, copies
 * chosen keys into a GelfMessageBuilder and queues the result on the transport. NoOpErrorHandler
 * receives the outcome, so failures are silently ignored.
 */
package com.daltetix.opd.logging

import com.google.gson.Gson
import com.daltetix.opd.logging.model.DeviceLogModel
import com.daltetix.opd.logging.model.Host
import com.daltetix.opd.util.SingletonHolder
import io.reactivex.rxjava3.core.Single
import java.net.InetSocketAddress
import java.util.concurrent.Callable
import org.graylog2.gelfclient.GelfConfiguration
import org.graylog2.gelfclient.GelfMessageBuilder
import org.graylog2.gelfclient.GelfTransports
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class GelfLogger private constructor(
    private val host: Host
) {

    companion object : SingletonHolder<GelfLogger, Host>(::GelfLogger)

    val gson: Gson = Gson()

    private val transport by lazy { GelfTransports.create(buildConfiguration()) }

    private fun sendLog(deviceLogModel: DeviceLogModel) {
        Single.fromCallable(Callable<Unit> {
            // One transport is built on first use, using buildConfiguration(), and shared by all log calls.
            val gelfTransport = transport
            // The empty message given here is replaced by the message(...) call below.
            // host.hostName fills the GELF host field.
            val message = GelfMessageBuilder("", host.hostName).apply {
                level(deviceLogModel.level)
                toMap(deviceLogModel).let {
                    // Gson leaves null fields out of the JSON, so a missing key reads as null, and
                    // a null message becomes the text "null".
                    message(it["message"].toString())
                    additionalField("version", it["version"])
                    additionalField("app_name", it["app_name"])
                    additionalField("module_name", it["module_name"])
                    additionalField("environment", it["environment"])
                    additionalField("event_timestamp", it["event_timestamp"])
                    additionalField("user_id", it["user_id"])
                    additionalField("user_email", it["user_email"])
                    additionalField("correlation_id", it["correlation_id"])
                    additionalField("operation", it["operation"])
                }
            }.build()
            // trySend does not block, so a message is dropped when the 512-slot queue is full.
            gelfTransport.trySend(message)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoOpErrorHandler)
    }

    fun log(deviceLogModel: DeviceLogModel) {
        sendLog(deviceLogModel)
    }

    /**
     * Converting to JSON and back exposes private fields under their serialized names. Numbers
     * come back as Double, so an event_timestamp of 1700000000000 is read as 1.7E12.
     */
    fun <T> toMap(
        obj: T
    ): Map<String, Any> =
        gson.run {
            fromJson(this.toJson(obj), MapTypeToken().type)
        }

    private fun buildConfiguration(): GelfConfiguration {
        return GelfConfiguration(InetSocketAddress(host.hostName, host.port))
            .transport(GelfTransports.UDP)
            .queueSize(512)
            .connectTimeout(5000)
            .reconnectDelay(1000)
            .tcpNoDelay(true)
            .sendBufferSize(32768)
    }
}
