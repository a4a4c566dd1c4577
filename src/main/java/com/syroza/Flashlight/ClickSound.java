package com.syroza.Flashlight;

import android.content.Context;
import android.media.AudioManager;

/**
 * Plays the system's key click on every switch
 */
public class ClickSound {
	private Context context;
	
	/**
	 * Keeps the context only, the activity may not have its base context yet
	 * @param context
	 */
	public ClickSound(Context context) {
		this.context = context;
	}
	
	public void start(){
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
	}
}
