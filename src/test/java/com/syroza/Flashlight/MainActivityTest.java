package com.syroza.Flashlight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.View;
import android.widget.ImageView;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String TORCH = Camera.Parameters.FLASH_MODE_TORCH;
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	
	/**
	 * Each activity gets its own camera parameters, and the slider starts at zero
	 */
	@Before
	public void launch(){
		ReflectionHelpers.<Map<?, ?>>getStaticField(ShadowCamera.class, "cameraParameters").clear();
		ReflectionHelpers.setStaticField(MainActivity.class, "pos", 0f);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}
	
	private String flash(){
		return Camera.open(0).getParameters().getFlashMode();
	}
	
	private void assertImages(int button, int led){
		assertEquals(button, shadowOf(((ImageView) activity.findViewById(R.id.button)).getDrawable()).getCreatedFromResId());
		assertEquals(led, shadowOf(((ImageView) activity.findViewById(R.id.led)).getDrawable()).getCreatedFromResId());
	}
	
	@Test
	public void startsLitWithAd(){
		assertEquals(TORCH, flash());
		assertImages(R.drawable.on, R.drawable.led_on);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
	}
}
