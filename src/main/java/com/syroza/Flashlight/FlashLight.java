package com.syroza.Flashlight;

import android.content.Context;
import android.widget.ImageView;

/**
 * Pulse length and Pause Length is controlled
 * Creates the controlling layers and their units and the process of them in real live
 */
public class FlashLight extends Flash {
	/**
	 * Shared with the worker thread from createTask. It starts true so the flash is lit as soon as
	 * the loop runs.
	 */
	private volatile boolean turnOn = true;
	/**
	 * Keeps the worker thread of createTask running until endTask
	 */
	private volatile boolean taskRunning;
	private Thread task;
	private ClickSound clickSound;
 
	
	/**
	 * Gets the context cause the Touch-Sound need it. Informat see the ClickSound-Class
	 * @param context
	 */
	public FlashLight(Context context) {
		super(context);
		clickSound = new ClickSound(context);
	}
	

	/**
	 * First click by starting the apllication
	 */
	public void turnFirst(){
		super.prepare();
		super.turnOn();
		clickSound.start();
	}
	

	 /**
	  * Click from the main on/off button
	  * @param button
	  * @param led
	  */
	public void turnButton(ImageView button, ImageView led){
		if (turnOn){
			turnOn = false;
			turnOffButton(button, led);
		} else {
			turnOn = true;
			turnOnButton(button, led);
		}

	}
	
	/**
	 * Turn Flash off and pause
	 * @param button
	 * @param led
	 */
	public void turnPauseOff(ImageView button, ImageView led){
		// Acts only when the light is on, so repeated pause or back calls neither click twice nor
		// flip the state.
		if (turnOn){
			turnOn = false;
			turnOffButton(button, led);
		} 
	}
	
	/**
	 * Turn Flash on and resume
	 * @param button
	 * @param led
	 */
	public void turnResumeOn(ImageView button, ImageView led){
		// Resume turns the light on even if the user had switched it off before pausing.
		if (!turnOn){
			turnOn = true;
			turnOnButton(button, led);
		} 
	}
	
	
	public void turnOffButton(ImageView button, ImageView led){
		button.setImageResource(R.drawable.off);
		led.setImageResource(R.drawable.led_off);
		clickSound.start();
	}
	
	public void turnOnButton(ImageView button, ImageView led){
		button.setImageResource(R.drawable.on);
		led.setImageResource(R.drawable.led_on);
		clickSound.start();		
	}
	
	
	/**
	 * Task of flashlight:
	 * - Checks the slider position
	 * - On or Off
	 * - Makes new sleeping time 
	 */
	public void createTask(){
		taskRunning = true;
		task = new Thread(new Runnable() {
			public void run() 
		    {
				// Runs until endTask
				while (taskRunning){
					//if is it true then:
			        if (turnOn){ 
			        	
			        	//slider at the zero-point: no pulse, the flash stays on
			        	if (MainActivity.getPos() != 0){
			        		if (isActive()){
				            	turnOff();
				            } else {
				            	turnOn();
				            } 
			        	} else {
			        		turnOn();
			        	}
			        } else {
			            turnOff();
			        }
			        try { 
			        	//delay from the slider plus a short minimum
			            Thread.sleep((long)(MainActivity.getPos()+25));
			        } catch (InterruptedException e) {
			            e.printStackTrace();
			        }
		        
				}
			}
		});
		task.start();
	}
	
	/**
	 * Ends the task after its current round and frees the camera for a new activity
	 */
	public void endTask(){
		taskRunning = false;
		try {
			task.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		super.release();
	}

}
