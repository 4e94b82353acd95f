package com.seldanix.voicekey;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class welcome extends Activity
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Show the splash screen briefly, then open the main screen
		new Handler().postDelayed(new DelayedLaunchTask(), 3150);  
	}
	
	class DelayedLaunchTask implements Runnable { 
		
		private final welcome activity = welcome.this;
		 
	    @Override 
	    public void run() { 
        Class<?> mainClass;
        try {
            // The target is looked up by name at run time; a missing class surfaces as
            // NoClassDefFoundError rather than a checked exception.
            mainClass = Class.forName("com.seldanix.voicekey.StrartMain");
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        final Intent intent = new Intent(activity, mainClass); 
        activity.startActivity(intent); 
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        activity.finish(); 
	    } 
	} 
}
