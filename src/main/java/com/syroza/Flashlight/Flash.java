package com.syroza.Flashlight;

import android.content.Context;
import android.hardware.Camera;

/**
 * The camera's flash, the light of the app
 */
public class Flash {
	private Camera camera;
	private Camera.Parameters parameters;
	
	/**
	 * The context is not used: the activity has none yet when it creates the FlashLight
	 * @param context
	 */
	public Flash(Context context) {
	}
	
	/**
	 * Opens the camera and starts its preview, which the flash needs
	 */
	public void prepare(){
		camera = Camera.open();
		parameters = camera.getParameters();
		camera.startPreview();
	}
	
	public void turnOn(){
		setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
	}
	
	public void turnOff(){
		setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
	}
	
	/**
	 * @return true if turnOn came last, false if turnOff
	 */
	public boolean isActive(){
		return Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode());
	}
	
	public void release(){
		camera.release();
	}
	
	private void setFlashMode(String mode){
		parameters.setFlashMode(mode);
		camera.setParameters(parameters);
	}
}
