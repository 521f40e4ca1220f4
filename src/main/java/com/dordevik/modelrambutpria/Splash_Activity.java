/*
 * Shows the splash layout for about two seconds, then closes itself and starts DepanActivity.
 */
package com.dordevik.modelrambutpria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class Splash_Activity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// A background thread does the waiting so the UI thread stays free to draw the splash.
		Thread splashThread = new Thread() {
			@Override
			public void run() {
				int waited = 0;
				// Sleeps in 100 ms steps until 2000 ms. An interrupt or any other throwable still
				// finishes and starts DepanActivity, and the throwable is then rethrown.
				while (waited < 2000) {
					try {
						sleep(100);
						waited += 100;
					} catch (InterruptedException e) {
						Splash_Activity.this.finish();
						Intent i = new Intent(getApplicationContext(),DepanActivity.class);
						startActivity(i);
						return;
					} catch (Throwable t) {
						Splash_Activity.this.finish();
						Intent i = new Intent(getApplicationContext(),DepanActivity.class);
						startActivity(i);
						throw t;
					}
				}
				Splash_Activity.this.finish();
				Intent i = new Intent(getApplicationContext(),DepanActivity.class);
				startActivity(i);
			}
		};
		splashThread.start();
	}
}
