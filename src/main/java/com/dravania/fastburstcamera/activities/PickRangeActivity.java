/*
 * Shows the rangepicker layout when created; the activity has no other behavior or state.
 */
package com.dravania.fastburstcamera.activities;

import android.app.Activity;
import android.os.Bundle;

import com.dravania.fastburstcamera.R;

public class PickRangeActivity extends Activity {
 
   
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// Android throws an exception if the superclass onCreate call is skipped.
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.rangepicker);	
    	
    }

    
}
