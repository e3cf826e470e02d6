/*
 * Stand-in for JitsiMeetView of the Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk), which no
 * registry here serves (it is a React Native app that streams from a Jitsi server). This view
 * joins no server: join() shows a plain screen of the room (its URL and who joined) with a
 * "Hang up" button, and tells the listener, on the main thread after the call returns, that the
 * conference will join and has joined. leave(), or the button, ends the conference and tells the
 * listener it was terminated. There is no audio, video or picture-in-picture.
 */
package org.jitsi.meet.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;

public class JitsiMeetView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView roomText;
    private final Button hangUpButton;
    private JitsiMeetViewListener listener;
    /** The URL of the room this view is in, null when it is in none. */
    private String url;

    public JitsiMeetView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        roomText = new TextView(context);
        roomText.setTextColor(Color.WHITE);
        roomText.setGravity(Gravity.CENTER);
        hangUpButton = new Button(context);
        hangUpButton.setText("Hang up");
        hangUpButton.setVisibility(View.GONE);
        hangUpButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                leave();
            }
        });
        column.addView(roomText);
        column.addView(hangUpButton);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public JitsiMeetViewListener getListener() {
        return listener;
    }

    public void setListener(JitsiMeetViewListener listener) {
        this.listener = listener;
    }

    public void join(JitsiMeetConferenceOptions options) {
        url = options.room;
        String who = options.userInfo != null ? options.userInfo.getDisplayName() : null;
        roomText.setText(who != null ? url + "\n" + who : url);
        hangUpButton.setVisibility(View.VISIBLE);
        final Map<String, Object> data = Collections.<String, Object>singletonMap("url", url);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onConferenceWillJoin(data);
                    listener.onConferenceJoined(data);
                }
            }
        });
    }

    public void leave() {
        if (url == null) {
            return;
        }
        final Map<String, Object> data = Collections.<String, Object>singletonMap("url", url);
        url = null;
        roomText.setText(null);
        hangUpButton.setVisibility(View.GONE);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onConferenceTerminated(data);
                }
            }
        });
    }

    /** Releases the view: events not yet delivered are dropped and no more are sent. */
    public void dispose() {
        handler.removeCallbacksAndMessages(null);
        url = null;
        listener = null;
    }
}
