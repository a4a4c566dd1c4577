package com.syroza.Flashlight;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {
	/**
	 * Written by the slider touch listener on the UI thread and read by the flash thread through
	 * getPos.
	 */
	private static volatile float pos ;
	private ImageView button;
	private ImageView led;
	private LinearLayout volumeLayout, volumeButton;
	private AdView adView;
	
	
    public static float getPos() {
		return pos;
	}

	private FlashLight flashLight = new FlashLight(this);

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        //initialize graphics
        button = findViewById(R.id.button);
        led = findViewById(R.id.led);
        volumeLayout = findViewById(R.id.linearLayout_t);
        volumeButton = findViewById(R.id.button_t);
        
        //click on first start of application
        flashLight.turnFirst();
        
        //react on slider
        volumeBarReaction(volumeLayout, volumeButton);
        
        //click reaction on main button
        button.setOnClickListener(new View.OnClickListener() { 
			 
			public void onClick (View v) { 
				 flashLight.turnButton(button, led);
 
			}  
		});
        
        flashLight.createTask();
        
        // Create an ad.
	    adView = findViewById(R.id.adView);

	    // Create an ad request.
	    AdRequest adRequest = new AdRequest.Builder()
	        .build();

	    // Start loading the ad in the background.
	    adView.loadAd(adRequest);
	    
	    //check in strings if admob is enabled
	    Boolean adcheck = Boolean.valueOf(getResources().getString(R.string.admob_true_or_false));
	    // Only the string "true", in any case, shows the ad. Otherwise it still loads but is
	    // hidden and keeps its layout space.
	    if (!adcheck){
	    	adView.setVisibility(View.INVISIBLE);
	    }
        
    }
	


    @Override
    protected void onPause() {
        super.onPause();
        //when opens another task
        flashLight.turnPauseOff(button, led);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	//when returning to the app
    	flashLight.turnResumeOn(button, led);
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	//when the activity ends, as on rotation
    	flashLight.endTask();
    }
    
    @Override
    public void onBackPressed() {
    	//when back button is pressed
    	flashLight.turnPauseOff(button, led);
    	// Ends the process, and with it the flash thread.
    	System.exit(0);
    }
    
	public void volumeBarReaction(final LinearLayout volumeLayout, final LinearLayout volumeButton){
		 volumeLayout.setOnTouchListener(new View.OnTouchListener() {    
			    @Override 
		        public boolean onTouch(View v, final MotionEvent event) {
			    	
			    	//calc maximum distance from left to right
			    	float value = volumeLayout.getWidth() - volumeButton.getWidth();
			    	volumeButton.setX((event.getX() - (volumeButton.getWidth()/2))); 
			    	if (volumeButton.getX() >= 0){
			    		// Maps knob travel 0..value onto 0..1000. A 600 px layout with a 100 px
			    		// knob gives value 500, so x 250 yields pos 500.
			    		pos = (volumeButton.getX() / (value/1000));
			    		System.out.println(pos);
			    	}
			    	if (volumeButton.getX() >= value){
			    		volumeButton.setX(value);
			    		pos = 1000;
			    	}
			    	// Dragging left of the start pins the knob and sets pos 0, which keeps the
			    	// flash steady on.
			    	if (volumeButton.getX() <= 0){
			    		volumeButton.setX(0);
			    		pos = 0;
			    	}
					return true;
		        }
		    });
	}
    
    
}
