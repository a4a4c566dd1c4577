/*
 * Robolectric tests drive MainActivity through its button, slider touches and lifecycle, then read
 * the flash mode back from camera 0 and the images from the button and led views. The flash is
 * switched on another thread, so await polls until a mode appears and sample collects the modes
 * seen over time. Setup resets static state first, so no test sees what an earlier one left
 * behind.
 */
package com.syroza.Flashlight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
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
	private static final String OFF = Camera.Parameters.FLASH_MODE_OFF;
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	
	/**
	 * Each activity gets its own camera parameters, and the slider starts at zero
	 */
	@Before
	public void launch(){
		// ShadowCamera keeps parameters in a static map, so without clearing it a mode set in an
		// earlier test would be read here.
		ReflectionHelpers.<Map<?, ?>>getStaticField(ShadowCamera.class, "cameraParameters").clear();
		// pos is static on MainActivity; a leftover non-zero value would start the strobe at
		// launch.
		ReflectionHelpers.setStaticField(MainActivity.class, "pos", 0f);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}
	
	private String flash(){
		return Camera.open(0).getParameters().getFlashMode();
	}
	
	/**
	 * Waits at most two seconds for the flash thread to show the mode
	 */
	private void await(String mode) throws InterruptedException {
		// 200 tries of 10 ms make the two seconds; the loop stops early on a match, and the assert
		// then reports the last mode read.
		for (int i = 0; i < 200 && !mode.equals(flash()); i++) Thread.sleep(10);
		assertEquals(mode, flash());
	}
	
	/**
	 * The flash modes seen over half a second
	 */
	private Set<String> sample() throws InterruptedException {
		Set<String> seen = new HashSet<>();
		// The sleep sits in the update part, so there are 50 reads 10 ms apart; a steady light
		// gives one mode, a strobe gives both.
		for (int i = 0; i < 50; i++, Thread.sleep(10)) seen.add(flash());
		return seen;
	}
	
	private void click(){
		activity.findViewById(R.id.button).performClick();
	}
	
	private void touch(float x){
		activity.findViewById(R.id.linearLayout_t).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 0, 0));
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
	
	@Test
	public void buttonSwitchesOffAndOn() throws Exception {
		click();
		assertImages(R.drawable.off, R.drawable.led_off);
		await(OFF);
		click();
		assertImages(R.drawable.on, R.drawable.led_on);
		await(TORCH);
	}
	
	@Test
	public void sliderMovesKnobAndSetsPos(){
		View track = activity.findViewById(R.id.linearLayout_t), knob = activity.findViewById(R.id.button_t);
		// The knob is centred on the touch, so a touch at half + 100 puts its left edge at 100;
		// end is the furthest left edge.
		int half = knob.getWidth() / 2, end = track.getWidth() - knob.getWidth();
		touch(half + 100);
		assertEquals(100, knob.getX(), 0);
		// pos scales x to 0..1000 of end: with end 400, x 100 gives 250.
		assertEquals(100 * 1000f / end, MainActivity.getPos(), 0.01);
		// This touch would put the left edge at -10, which is clamped to 0.
		touch(half - 10);
		assertEquals(0, knob.getX(), 0);
		assertEquals(0, MainActivity.getPos(), 0);
		touch(track.getWidth() + 50);
		assertEquals(end, knob.getX(), 0);
	}
	
	@Test
	public void strobesOnlyWithSliderOffZeroAndLightOn() throws Exception {
		touch(activity.findViewById(R.id.button_t).getWidth() / 2 + 10);
		assertEquals(Set.of(TORCH, OFF), sample());
		click();
		sample(); // gives the strobe time to see the switch
		assertEquals(Set.of(OFF), sample());
		// pos goes back to zero while the light is off, so switching it on gives a steady torch.
		touch(0);
		click();
		await(TORCH);
		assertEquals(Set.of(TORCH), sample());
	}
	
	@Test
	public void pauseTurnsOffAndResumeOn() throws Exception {
		controller.pause();
		// A second pause must leave the same off state.
		controller.pause();
		assertImages(R.drawable.off, R.drawable.led_off);
		await(OFF);
		controller.resume();
		assertImages(R.drawable.on, R.drawable.led_on);
		await(TORCH);
		click();
		// The light was off before the pause, yet resume turns it on.
		controller.pause().resume();
		assertImages(R.drawable.on, R.drawable.led_on);
		await(TORCH);
	}
	
	@Test
	public void recreateLeavesOneFlashThread() throws Exception {
		controller.recreate();
		await(TORCH);
		// A second flash thread from the old activity would show OFF in this sample.
		assertEquals(Set.of(TORCH), sample());
	}
}
