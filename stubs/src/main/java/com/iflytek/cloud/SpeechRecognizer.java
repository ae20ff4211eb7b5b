/*
 * Plain stand-in for the speech service SDK's SpeechRecognizer: no speech service is reachable
 * here, so what is "heard" is text handed to hear(String) (by a test, or a device hook). A
 * listening session takes the next heard text and gives it to its listener as the service's
 * dictation result JSON ({"sn", "ls", "ws": [{"cw": [{"w"}]}]}), one word per character, on the
 * main thread. Parameters are kept and readable; init always succeeds.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    private static final ArrayDeque<String> heard = new ArrayDeque<>();
    private static SpeechRecognizer listeningNow;
    private static int nextSn = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private RecognizerListener listener;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener initListener) {
        final SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            recognizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return recognizer;
    }

    /** Text spoken to the microphone: the listening recognizer (or the next one) recognizes it. */
    public static synchronized void hear(String text) {
        heard.add(text);
        if (listeningNow != null) {
            listeningNow.deliverNext();
        }
    }

    /** The recognizer that is listening now, or null. */
    public static synchronized SpeechRecognizer getListening() {
        return listeningNow;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public int startListening(RecognizerListener listener) {
        synchronized (SpeechRecognizer.class) {
            this.listener = listener;
            listeningNow = this;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                RecognizerListener l = SpeechRecognizer.this.listener;
                if (l != null) {
                    l.onBeginOfSpeech();
                }
            }
        });
        deliverNext();
        return ErrorCode.SUCCESS;
    }

    public boolean isListening() {
        synchronized (SpeechRecognizer.class) {
            return listeningNow == this && listener != null;
        }
    }

    public void stopListening() {
        synchronized (SpeechRecognizer.class) {
            listener = null;
            if (listeningNow == this) {
                listeningNow = null;
            }
        }
    }

    public void cancel() {
        stopListening();
    }

    /** Releases the recognizer: it stops listening. */
    public void destroy() {
        stopListening();
    }

    private void deliverNext() {
        final RecognizerListener l;
        final String text;
        synchronized (SpeechRecognizer.class) {
            if (listener == null || heard.isEmpty()) {
                return;
            }
            l = listener;
            text = heard.poll();
        }
        final String json = toResultJson(text, nextSn++);
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onVolumeChanged(10, new byte[0]);
                l.onResult(new RecognizerResult(json), true);
            }
        });
    }

    private static String toResultJson(String text, int sn) {
        try {
            JSONArray ws = new JSONArray();
            for (int i = 0; i < text.length(); i++) {
                JSONObject w = new JSONObject().put("w", String.valueOf(text.charAt(i))).put("sc", 0);
                ws.put(new JSONObject().put("bg", i).put("cw", new JSONArray().put(w)));
            }
            return new JSONObject().put("sn", sn).put("ls", true).put("bg", 0).put("ed", 0).put("ws", ws).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
