/*
 * Shows a promotion screen with two buttons. Either choice stores "done" under the
 * "sharelenspromo" property through the database helper and closes the screen. The accept button
 * first opens a market details link and, if that launch throws, tries a second store link.
 */
package com.dravania.fastburstcamera.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dravania.fastburstcamera.R;
import com.dravania.fastburstcamera.db.dao.BurstDatabaseHelper;

public class SharelenspromotionActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sharelenspromo);
		
		
		// Declared final so both anonymous click listeners can capture it.
		final BurstDatabaseHelper bdh = new BurstDatabaseHelper(this);
		
		Button noThanks= findViewById(R.id.button2);
		Button yes=findViewById(R.id.button1);
		noThanks.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				bdh.setProperty("sharelenspromo", "done");
				finish();
			}
		});
		yes.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
				    Intent intent = new Intent(Intent.ACTION_VIEW);
				            intent.setData(Uri.parse("market://details?id=com.dravania.sharelens_giab"));
				            // Throws ActivityNotFoundException when no installed app handles the
				            // market scheme, which sends control to the fallback link.
				            startActivity(intent);
				} catch (Exception e1){
					try{
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.dravania.sharelens"));
						startActivity(i);
					}catch(Exception e2){
						
					}
				}

				
				// Runs even when both launches fail, so the promotion is marked done regardless.
				bdh.setProperty("sharelenspromo", "done");
				finish();
			}
		});
		
	}
}
