/*
 * Startup launcher whose run step does nothing.
 */
package com.amap.bundle.audio.tts;

import com.amap.bundle.watchframe.startup.BaseLauncher;

public class AudioLauncher extends BaseLauncher {
    @Override
    public void run() {
    }
}
