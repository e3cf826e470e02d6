/*
 * Builds the application-wide services from the Application's resources. These are a Retrofit API
 * client whose requests can carry a bearer token, a Socket.IO socket, a looping MediaPlayer for a
 * raw tune, a SocketEmitter over a socket, and a GELF logger. Each method is static and takes only
 * what it needs; provideSocketEmitter expects the Socket that provideSocket returns.
 */
package com.daltetix.opd.di;

import android.app.Application;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

import com.daltetix.opd.R;
import com.daltetix.opd.api.OyeHelpService;
import com.daltetix.opd.logging.GelfLogger;
import com.daltetix.opd.logging.model.Host;
import com.daltetix.opd.socket.SocketEmitter;
import com.daltetix.opd.util.Constants;
import com.google.gson.Gson;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application-wide objects. Every address comes from the settings in res/values/settings.xml.
 */
final class AppModule {
    /**
     * The private constructor prevents instances, so callers use only the static methods.
     */
    private AppModule() {
    }

    /**
     * Every request carries the token stored at sign-in, read again for each request, so a new
     * sign-in is used at once.
     */
    static OyeHelpService provideOyeHelpService(Application application) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    String token = PreferenceManager.getDefaultSharedPreferences(application)
                            .getString(Constants.Keys.tokenKey, "");
                    Request request = chain.request();
                    // When no token is stored, the default is an empty string, and the request
                    // then goes out without an Authorization header rather than with a bare Bearer
                    // prefix.
                    if (token != null && !token.isEmpty()) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // Gson maps response bodies to model objects, and the RxJava 3 adapter lets service
        // methods return Rx types; the base URL comes from a string resource.
        return new Retrofit.Builder()
                .baseUrl(application.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(OyeHelpService.class);
    }

    static Socket provideSocket(Application application) {
        try {
            return IO.socket(application.getString(R.string.socket_url));
        } catch (URISyntaxException e) {
            // A malformed socket URL resource fails here with an unchecked exception, so the error
            // surfaces when the socket is first provided.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The ring of an incoming call; it plays until NotificationService stops it.
     */
    static MediaPlayer provideMediaPlayer(Application application) {
        MediaPlayer mediaPlayer = MediaPlayer.create(application, R.raw.alert_call_tune);
        mediaPlayer.setLooping(true);
        return mediaPlayer;
    }

    static SocketEmitter provideSocketEmitter(Socket socket) {
        return SocketEmitter.Companion.getInstance(socket);
    }

    static GelfLogger provideGelfLogger(Application application) {
        return GelfLogger.Companion.getInstance(new Host(application.getString(R.string.log_host),
                application.getResources().getInteger(R.integer.log_port)));
    }
}
