/*
 * Shows the settings screen in landscape: a seek bar whose value is kept under "vol" in the
 * private "settings" preferences and pushed to a running 3x3 game's player, an about button, and
 * three buttons that open URL string resources in a browser. The preferences and their editor sit
 * in public static fields that are reassigned on each onCreate. Analytics tracking starts and
 * stops with the activity's visibility.
 */
package pl.weldevo.tictactoe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

public class SettingsActivity extends Activity {
	SeekBar vol;
	public Button about;
	CheckBox auto_sound;
	public static SharedPreferences appPrefs;
	public static SharedPreferences.Editor editor;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_settings);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);	

	    // The editor is created once here and kept for the seek bar listener below to write the
	    // volume through.
	    appPrefs = getSharedPreferences("settings", MODE_PRIVATE);
	    editor = appPrefs.edit();
	    vol = (SeekBar) findViewById(R.id.vol);
	    about = (Button) findViewById(R.id.about);

        // With nothing stored yet, the bar starts at 100.
        vol.setProgress(appPrefs.getInt("vol", 100));
        vol.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving only when the touch ends writes one value per drag instead of one per
                // step, and commit writes synchronously before the player is adjusted.
                editor.putInt("vol", vol.getProgress());
                editor.commit();
            	// Progress is divided by 100 to get the 0..1 gain that setVolume takes, and the
            	// same value goes to both channels. For example, 50 gives 0.5f. Before a 3x3 game has
            	// created the player there is none; that game's playSound() reads the stored value.
            	if (MainActivity_3x3.player != null)
            		MainActivity_3x3.player.setVolume(vol.getProgress()/100.f, vol.getProgress()/100.f);
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar,
					int progress, boolean fromUser) {
			}
		});
        about.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingsActivity.this, About.class));
			}
		});
        // Each of the three link buttons builds a view intent from a URL string resource; if no
        // installed app can handle it, startActivity throws ActivityNotFoundException and a short
        // toast is shown instead of the activity crashing.
        findViewById(R.id.link_market).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String url = getString(R.string.banner_url);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				Uri u = Uri.parse(url);
				intent.setData(u);
				
				try {
					startActivity(intent);	
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getBaseContext(),
							getString(R.string.msg_browsernotfound),
							Toast.LENGTH_SHORT).show();
				}
			}
		});  
        findViewById(R.id.link_webpage).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String url = getString(R.string.website_url);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				Uri u = Uri.parse(url);
				intent.setData(u);
				
				try {
					startActivity(intent);	
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getBaseContext(),
							getString(R.string.msg_browsernotfound),
							Toast.LENGTH_SHORT).show();
				}
			}
		});  
        findViewById(R.id.link_facebook).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String url = getString(R.string.facebook_url);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				Uri u = Uri.parse(url);
				intent.setData(u);
				
				try {
					startActivity(intent);	
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getBaseContext(),
							getString(R.string.msg_browsernotfound),
							Toast.LENGTH_SHORT).show();
				}
			}
		});  
	}
	@Override
	protected void onStop() {
	    super.onStop();
		// Paired with activityStart in onStart, so the tracker sees the span during which this
		// screen is visible.
		EasyTracker.getInstance().activityStop(this);
	}
	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}
}
