/*
 * Decides at startup whether to show a version-history dialog, records the installed version name
 * and the last seen changelog marker in the app's property store, and reports install and update
 * events. showWhatsNew reads both stored properties, compares the marker with the WHATSNEW
 * constant, writes the new values back, and only then builds and shows the dialog. The marker and
 * the version are stored separately, so a new changelog appears only when WHATSNEW changes,
 * whatever the package version is.
 */
package com.dravania.fastburstcamera.activities.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;

import com.dravania.fastburstcamera.db.dao.BurstDatabaseHelper;
import com.dravania.fastburstcamera.platform.FastBurstCameraApplication;

/**
 * Holds no instance state; each call opens its own BurstDatabaseHelper and works only through the
 * stored properties and the static WHATSNEW.
 */
public class WhatsNewHelper {

	/**
	 * The marker compared with the stored "last_whatsnew" property. Changing this value makes
	 * every existing install see the dialog once; for example, a stored "8.0.6" against "8.0.7"
	 * sets wasUpdated to true. The field is not final, so any code that reassigns it changes the
	 * comparison.
	 */
	public static String WHATSNEW="8.0.7";


	/**
	 * Returns true only when the dialog was shown. The activity supplies the locale and opens the
	 * database, and the context supplies the package info and hosts the dialog. Passing force as
	 * true skips the language check and shows the dialog even when the marker is unchanged.
	 */
	public boolean showWhatsNew(Activity activity, boolean force, Context context) {
		
		// Only the bare language code is compared, so any English region such as en-GB or en-US
		// passes the check.
		String language=activity.getResources().getConfiguration().locale.getLanguage();
		// An unforced call for a non-English locale returns before any property is read or
		// written. For those users no install or update event is tracked and "currentversion" is
		// never stored.
		if (!force){
			if(!language.equals("en"))  return false;
		}
		
		
		// Stays "unknown" if the package lookup throws, and that value is then stored as the
		// current version.
		String currentversion="unknown";
		try {
		  PackageInfo pInfo = context.getPackageManager().getPackageInfo(
		    context.getPackageName(), 0);				    
		    currentversion = pInfo.versionName;
		} catch ( NameNotFoundException e) {
		    e.printStackTrace();
		}	
		
		// A new helper is created on every call; all the reads below happen before any write, so
		// both comparisons see the values from the previous run.
		BurstDatabaseHelper db=new BurstDatabaseHelper(activity);
		
		// The checks below treat the literal "unknown", passed as the second argument, as meaning
		// no version was recorded yet.
		String oldversion=db.getProperty("currentversion","unknown");
		
		
		// An empty string marks an install that has never stored a changelog marker; the branches
		// at 63 and 70 rely on this.
		String oldWhatsnew=db.getProperty("last_whatsnew","");
		
		// Computed before the first-run branch, which may then override it to false.
		boolean wasUpdated=!oldWhatsnew.equals(WHATSNEW);
	
		// A new install is reported only when both properties are still unset. An install that
		// already has a marker but lost its version value is not reported again.
		if ( oldversion.equals("unknown") && oldWhatsnew.equals("") ){
			// Track new install
			FastBurstCameraApplication.trackEvent("newinstall "+currentversion);
		}
	
		
		
		// Storing the marker here means the next unforced call compares equal and returns false,
		// so a fresh install never sees old release notes.
		if(oldWhatsnew.equals("")){
			// Don't show the dialog on first run unless forced
			db.setProperty("last_whatsnew", WHATSNEW);	
			wasUpdated=false;
		}
		
		// Written on every call that gets past the language check, whether or not the dialog is
		// shown, so the "from" version in the next update event is the last one recorded.
		db.setProperty("currentversion", currentversion);	
		
		// With force false, this is the normal exit for both a first run and an unchanged marker.
		if( !force && !wasUpdated ) 
		{
			return false;
		} 
		
		// A forced call with an unchanged marker skips this, so forced displays are not counted as
		// updates.
		if ( wasUpdated ){
			// Track update
			FastBurstCameraApplication.trackEvent("update "+currentversion+" from "+oldversion);
		}
			
			// Saving the marker before the dialog is built means a crash or dismissal during
			// display still counts as seen.
			db.setProperty("last_whatsnew", WHATSNEW);
			
					// The text is one long string, newest release first, with a blank line after
					// each release's bullets; the dialog shows it as the message body.
					StringBuilder sb = new StringBuilder();
					sb.append("Version 8.0.7 (14th of May 2020)\n");
					sb.append("•Better error message. If you are getting SD card error, be sure to check your app permissions\n\n");
					sb.append("Version 8.0.6 (14th of May 2020)\n");
					sb.append("•Added better crash reporting\n\n");
					sb.append("Version 8.0.5 (12th of May 2020)\n");
					sb.append("•Fixed issue with SD Cards for Android 10 devices\n\n");
		
					sb.append("Version 8.0.2 (4th of January 2020)\n");
					sb.append("•Added support 64 bit devices\n\n");

					sb.append("Version 7.0.1 (21st of September 2017)\n");
					sb.append("•Added support for Android 8 devices\n");
					sb.append("•Removed ads in lite version\n");
					sb.append("•Speed improvements\n\n");

					sb.append("Version 6.1.8 (26th of july 2016)\n");
					sb.append("•Added support for new Android 6 permissions\n\n");

					sb.append("Version 6.1.6 (25th of july 2016)\n");
					sb.append("•Speed improvements\n\n");
					
					
					sb.append("Version 6.1.5 (20th of october 2015)\n");
					sb.append("•Fixed crash issue for Nexus 5x\n\n");
					
					
					
					sb.append("Version 6.0.7 (25th of january 2015)\n");
					sb.append("•Added touch-to-shoot option back (after popular request)\n\n");
					
					sb.append("Version 6.0.2 (29th of december 2014)\n");
					sb.append("•Major release\n");
					sb.append("•Improved user interface\n");
					sb.append("•Many performance improvements\n\n");
				
					sb.append("Version 5.0.0 (6th of october 2014)\n");
					sb.append("•Fixed issue with rate popups!\n\n");
					
					sb.append("Version 4.5.4 (6th of april 2014)\n");
					sb.append("•Support for iBlazr flash ( see iblazr.com ) \n\n");
					
					sb.append("Version 4.5.2 (15th of march 2014)\n");
					sb.append("•Fixed issue with .old files being created\n\n");
					
					sb.append("Version 4.4.8 (22th of december 2013)\n");
					sb.append("•Fixed rotation issue on front camera\n\n");
					
					sb.append("Version 4.4.6 (24th of november 2013)\n");
					sb.append("•Improved performance for low-end phones\n\n");
					
					sb.append("Version 4.4.5 (2th of november 2013)\n");
					sb.append("•Support for Android KitKat (latest version of Android)\n\n");
					
					
					sb.append("Version 4.4.1 (15th of september 2013)\n");
					sb.append("•Removed ads in paid version - sorry, this was a bug\n\n");
					
					sb.append("Version 4.4.0 (14th of september 2013)\n");
					sb.append("•Added new Night Mode function. Use this to shoot at night or when light is sparse\n\n");
					
					sb.append("Version 4.3.5 (1st of juli 2013)\n");
					sb.append("•Added support for auto-upload for Google Plus and Dropbox. Set the storage location to \"Camera\" for this to work\n");
					sb.append("•Fixed issue with volume being changed after app exit\n");				
					sb.append("•Added directory picker for custom storage location\n\n");				

					sb.append("Version 4.3.4 (16th of june 2013)\n");
					sb.append("•Fixed bug when rotating phone during creation of gif animation\n");
					sb.append("•Improved crash reporting\n\n");
					
					sb.append("Version 4.3.1 (11th of may 2013)\n");
					sb.append("•Fixed crash bug\n\n");

					sb.append("Version 4.3.0 (21st of april 2013)\n");
					sb.append("•Fixed issue with saving photos on some devices\n\n");
						
					
					sb.append("Version 4.2.0 (8th of april 2013)\n");
					sb.append("•Fixed bug on Nexus7\n\n");
					
					sb.append("Version 4.1.9 (4th of april 2013)\n");
					sb.append("•Fixed SD Card message issue on Sony Xperia P\n\n");
					
					sb.append("Version 4.1.8 (17th of march 2013)\n");
					sb.append("•Enabled \"Take Photo\" option from other apps\n");				
					sb.append("•Fixed minor bugs\n\n");
					
					sb.append("Version 4.1.7 (10th of march 2013)\n");
					sb.append("•Added new flash modes (full version)\n\n");

					
					sb.append("Version 4.1.5 (3rd of march 2013)\n");
					sb.append("•Added new photo management features\n");				
					sb.append("•Updated user interface\n");				
					sb.append("•New version of Aviary editor\n\n");				
					
					sb.append("Version 4.0.8 (11th of january 2013)\n");
					sb.append("•Added support for shooting by using volume buttons\n\n");

					
					sb.append("Version 4.0.2 (30th of december 2012)\n");
					sb.append("•Add photo filters and editor\n");		
					// The only conditional entry; the application's lite flag decides whether this
					// bullet appears, so the text differs between builds.
					if( !FastBurstCameraApplication.instance.isLiteVersion() )	sb.append("•Added internet permission to enable license check and bug reporting\n");				
					sb.append("•Fixed issue with missing collages\n\n");
					
					
					sb.append("Version 4.0.0 (8th of december 2012)\n");
					sb.append("•Minor bug fixes\n");				
					sb.append("•Improved UI for 4.x devices\n\n");

					sb.append("Version 3.6.0 (17th of november 2012)\n");
					sb.append("•New shooting modes :\n");
					sb.append("•Pre-shot\n");
					sb.append("•Motion trigger\n\n");		
					sb.append("•Added screen brightnes toggle\n");
					sb.append("•Bug fixes\n\n");

					sb.append("Version 3.5.0 (23th of august 2012)\n");
					sb.append("•Bugfix/performance release\n\n");					
					
					sb.append("Version 3.1.7 (6th of august 2012)\n");
					sb.append("•Added GIF animations as a full feature\n");
					sb.append("•Fixed issue with orientation on front camera\n");
					sb.append("•Added french language\n\n");
					
					sb.append("Version 3.1.6 (24th of july 2012)\n");
					sb.append("•Improved shot rate in low-light conditions\n");
					sb.append("•Fixed focus issues on Galaxy Note devices\n\n");
					
					sb.append("Version 3.1.5 (12th of july 2012)\n");
					sb.append("•Added japanese language support\n");
					sb.append("•Fixed FC issues on 4.0 devices again (sorry for all the updates, but I really want these bugs to be fixed!)\n\n");
					
					sb.append("Version 3.1.4 (11th of july 2012)\n");
					sb.append("•Fixed FC issues on 4.0 devices\n\n");
	
					sb.append("Version 3.1.3 (4th of july 2012)\n");
					sb.append("•Fixed memory settings restart loop\n\n");
					
					sb.append("Version 3.1.2 (3rd of july 2012)\n");
					sb.append("•Fixes for crashes on Android 2.2 devices\n\n");
					
					sb.append("Version 3.1.0 (1st of july 2012)\n");
					sb.append("•Added support for front camera\n\n");
					
					sb.append("Version 3.0.9 (26th of june 2012)\n");		
					sb.append("•Fixed minor Facebook sharing bug on Sony devices\n");				
					sb.append("•Added German language\n\n");		
					
					sb.append("Version 3.0.8 (22th of june 2012)\n");		
					sb.append("•Deleted photos are now also deleted from the Gallery app\n");
					sb.append("•Added korean and danish language support\n\n");
					
					
					sb.append("Version 3.0.3 (19th of may 2012)\n");		
					sb.append("•Fixed issue with some Galaxy S2 phones\n\n");	
					
					sb.append("Version 3.0.0 (7th of may 2012)\n");				
					sb.append("•Fixed crash bug in Collage Creator\n");				
					sb.append("•Major performance increase for some slower devices\n\n");
				
					sb.append("Version 2.2.2 (19th of february 2012)\n");				
					sb.append("•Focus and zoom can be done by tapping/scrolling on viewfinder ( full version only - must be enabled in preferences)\n");
					sb.append("•Added time stretch effect for GIF animations\n\n");
					
					sb.append("Version 2.2.1 (5th of february 2012)\n");				
					sb.append("•Added film strip and other effects for collages\n\n");
					
					sb.append("Version 2.1.9 (29th of january 2012)\n");				
					sb.append("•Added multiple photo delete option\n");
					sb.append("•Added GIF animation feature (beta)\n\n");
				
					sb.append("Version 2.1.8 (8th of january 2012)\n");				
					sb.append("•Fixed issue with disappearing photos on some devices\n\n");
					
					sb.append("Version 2.1.7 (1st of january 2012)\n");				
					sb.append("•Added more options for save location and labels\n");
					sb.append("•Fixed save bug on Galaxy Nexus\n\n");
					
					sb.append("Version 2.1.6 (15th of december 2011)\n");				
					sb.append("•Fixed issue with ICS devices\n\n");
					
					sb.append("Version 2.1.5 (5th of december 2011)\n");				
					sb.append("•Added Live Wallpaper. Now you can see your fast burst bursts as a live wallpaper\n\n");
					
					sb.append("Version 2.1.4 (28th of november 2011)\n");
					sb.append("•When viewing pictures, holding the arrow button will cycle trough the pictures\n");
					sb.append("•Fixes issues with collage creation (still work in progress)\n\n");
					
					sb.append("Version 2.1.3 (22th of november 2011)\n");
					sb.append("•Fixed facebook sharing bug\n");
					sb.append("•Fixed more Dell issues\n\n");
					
					sb.append("Version 2.1.2 (13th of november 2011)\n");
					sb.append("•Various bugfixes.\n\n");
					
					sb.append("Version 2.1.1 (10th of november 2011)\n");
					sb.append("•Fixed startup bug on some Dell devices.\n\n");
					
					sb.append("Version 2.1.0 (29th of october 2011)\n");
					sb.append("•Improved performance when shooting.\n");
					sb.append("•Fixed out-of-memory crash bug.\n\n");
					
					sb.append("Version 2.0.5 (25th of september 2011)\n");
					sb.append("•Fixed issue when rotating phone in picture viewer.\n\n");
					
					sb.append("Version 2.0.4 (19th of september 2011)\n");
					sb.append("•Fixed issue with aspect ratio in viewfinder.\n\n");

					sb.append("Version 2.0.2 (11th of september 2011)\n");
					sb.append("•Speed improvements - now up to 25 pictures pr. second on high-end phones.\n");
					sb.append("•New setting : set delay between pictures\n");
					sb.append("•New setting : remove screen blink when shooting\n\n");
					
					sb.append("Version 2.0.0 (27th of august 2011)\n");
					sb.append("•MAJOR improvement in burst size - now up to 100 pictures in a burst!\nYou can test this by selecting \"All Available\" in the Memory Buffer Size preference.\n\n");
					
					sb.append("Version 1.3.1 (9th of august 2011)\n");
					sb.append("•Improved zoom on some HTC devices\n\n");
					
					sb.append("Version 1.3.0 (6th of august 2011)\n");
					// The blank line here ends the entry early, so the next bullet shows as a
					// separate paragraph under the same heading.
					sb.append("•New memory option. This will allow high-end devices to take more photos\n\n");
					sb.append("•Possible fix for zoom on some HTC devices\n\n");
					
					sb.append("Version 1.2.9 (1st of august 2011)\n");
					sb.append("•Corrected orientation of photos on tablets and some other devices\n\n");
					
					sb.append("Version 1.2.8 (4th of july 2011)\n");
					sb.append("•Fixed crash issue with shutter control on some devices\n\n");
					
					sb.append("Version 1.2.6 (27th of june 2011)\n");
					sb.append("•Added shoot anywhere option in preferences\n\n");
					
					sb.append("Version 1.2.3 (13th of june 2011)\n");
					sb.append("•Added memory usage preferences\n");
					sb.append("•Fixed zoom bug on Nexus S\n\n");
					
					sb.append("Version 1.2.2 (30th of may 2011)\n");
					sb.append("•Fixed various crash bugs\n\n");
					
					sb.append("Version 1.2.1 (29th of may 2011)\n");
					sb.append("•Fixed issue with zoom lever\n\n");
					
					sb.append("Version 1.2.0 (28th of may 2011)\n");
					sb.append("•Picture preview on main screen\n");
					sb.append("•Burst list\n");
					sb.append("•Share bursts or single pictures\n");
					sb.append("•Browse pictures in burst\n");					 
					sb.append("•What's new dialog when updating to new version\n"); 
					sb.append("•Various bug fixes\n");
				
					// Set on every path that reaches the dialog; nothing in this method reads it
					// back.
					db.setProperty("show_whatsnew", "false");				
			
					// The button's action body is empty, so pressing "OK" changes no stored state.
					// Every property was already written above, and the final null argument adds
					// no second button.
					DialogHelper.createCustomDialogBuilder(context, db, "What's new ?", sb.toString(),"", new DialogButton() {
						@Override
						public void action() {
						}
						// Supplies the label shown on the single dialog button.
						@Override
						public String getName() {
							return "OK";
						}
					},null).show();

		// Reached only after show() has been called; callers can use true to know the dialog is on
		// screen.
		return true;
		

	}


}
