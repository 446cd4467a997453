/*
 * Speech contract: play takes the text, isPlaying returns a boolean, and stop takes no arguments.
 */
package com.autonavi.watch.jni.tts;

public interface ITTSService 
{
	public void play(String text);
	public boolean isPlaying();
	public void stop();
}
