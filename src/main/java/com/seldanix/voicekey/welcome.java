package com.seldanix.voicekey;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

public class welcome extends Activity
{
	private Handler handler;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Show the splash screen briefly, then open the main screen
		handler = new Handler();
		handler.postDelayed(new DelayedLaunchTask(), 3150);  
	}

	// Back during the splash destroys it: the pending launch goes with it
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}

	// The splash shows the keyboard layout, whose 返回 calls back(); the splash keeps waiting
	public void back(View v)
	{
	}
	
	class DelayedLaunchTask implements Runnable { 
		
	    @Override 
	    public void run() { 
        final Intent intent = new Intent(welcome.this, StrartMain.class); 
        startActivity(intent); 
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish(); 
	    } 
	} 
}
