/*
 * Passes the engine's prompt text to the Android TextToSpeech engine and reports its speaking
 * state back.
 */
package app.tts.service;

import android.speech.tts.TextToSpeech;

import com.autonavi.watch.jni.tts.ITTSService;

import java.util.Locale;

import app.core.AppHolder;
import app.core.WatchLogger2;

/**
 * Speaks the engine's navigation prompts through the system text-to-speech; a new prompt cuts off
 * the one being spoken.
 */
public class TtsServiceImpl implements ITTSService {

    public TextToSpeech textToSpeech;

    public TtsServiceImpl() {
        // The engine starts up asynchronously. Text given to play before onInit reports success
        // may not be spoken.
        textToSpeech = new TextToSpeech(AppHolder.application, status -> {
            WatchLogger2.info("TtsServiceImpl", "onInit:" + status);
            if (status == TextToSpeech.SUCCESS) {
                // The language is set only after a successful init; a failed init leaves it unset.
                textToSpeech.setLanguage(Locale.CHINA);
            }
        });
    }

    @Override
    public void play(String text) {
        WatchLogger2.info("TtsServiceImpl", "play:" + text);
        // QUEUE_FLUSH drops the current and queued prompts before speaking. Every prompt uses the
        // utterance id "navi".
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "navi");
    }

    @Override
    public boolean isPlaying() {
        return textToSpeech.isSpeaking();
    }

    @Override
    public void stop() {
        textToSpeech.stop();
    }
}
