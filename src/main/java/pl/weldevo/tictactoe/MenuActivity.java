/*
 * Shows the game's main menu: five image buttons over a full-screen background, a banner ad, and
 * interstitial ads shown as soon as they load. onCreate binds the views and requests the ads. Each
 * onResume rebuilds every bitmap and size through setUpScreen and re-attaches click handlers, and
 * onStop detaches the images again through clearMemory. The play buttons open PickABoardActivity
 * with an isSinglePlayer flag, while Back and the exit button both go through MenuExit's
 * confirmation dialog. The activity is its own AdListener, and the shared interstitial field
 * decides which received ad gets displayed.
 */
package pl.weldevo.tictactoe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.EasyTracker;

public class MenuActivity extends Activity implements AdListener {
	private TicTacToeGame mGame;	
	private ImageView onePlayer, twoPlayer, exit,more_apps,about;
	private RelativeLayout mainLayout;	
	private Context context;
	
	
	// Settings 
	private SharedPreferences appPrefs;
	/**
	 * Static, so it is shared by every instance of this class; playSound creates it at most once,
	 * and the same looping player outlives any single menu activity.
	 */
	public static MediaPlayer player = null;
	
	/**
	 * Scratch reference reused by setUpScreen for each decoded or scaled image in turn, so
	 * afterwards it holds only the last one, the exit button.
	 */
	private Bitmap bitmap;
	/**
	 * Decode options shared by all images in setUpScreen, so every resource gets the same sample
	 * size and 16-bit colour format.
	 */
	private BitmapFactory.Options bitmapOptions;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Logs two figures in units of 100000 bytes: maximum heap minus currently allocated heap,
		// then the maximum. With a 64,000,000-byte limit and 20,000,000 allocated, this prints 440
		// / 640.
		Log.d("Maniak","Start.onCreate() - "+((Runtime.getRuntime().maxMemory()-Runtime.getRuntime().totalMemory())/100000L)+" / "+(Runtime.getRuntime().maxMemory()/100000L));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		
		// Portrait only; setUpScreen reads widthPixels and heightPixels at each resume and scales
		// every image to them.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// Private preferences file that playSound reads for the saved volume.
		appPrefs = getSharedPreferences("settings", Context.MODE_PRIVATE);		
		
		// These views must be bound before onResume, because setUpScreen and initListeners use
		// them without null checks.
		onePlayer = (ImageView) findViewById(R.id.one_player);
		twoPlayer = (ImageView) findViewById(R.id.two_player);
		exit = (ImageView) findViewById(R.id.exit);
		more_apps=(ImageView) findViewById(R.id.more_apps);
		about=(ImageView) findViewById(R.id.about);
		
		
		mainLayout=(RelativeLayout) findViewById(R.id.mainLayout);

		
		// Needs mainLayout, found just above, to host the banner.
		addView();
	}

	//Listeners - listen to buttons pushing
	private void initListeners() {
		
		// Both play buttons open the same board picker; only the isSinglePlayer extra differs,
		// true here and false below.
		onePlayer.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View view) {
				Intent i = new Intent(MenuActivity.this, PickABoardActivity.class);
				i.putExtra("isSinglePlayer", true);
				startActivity(i);							
			}
		});
		
		twoPlayer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				Intent i = new Intent(MenuActivity.this, PickABoardActivity.class);
				i.putExtra("isSinglePlayer", false);
				startActivity(i);	
				
	
			}

		});	
		more_apps.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				Intent i = new Intent(MenuActivity.this, OtherApps.class);
				
				startActivity(i);	
	
			}
		});
		
		about.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				Intent i = new Intent(MenuActivity.this, About.class);
				startActivity(i);	
			}
		});
		// Exit does not finish directly; it takes the same confirmation path as Back.
		exit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				MenuExit();
			
			}
		});
	}
	
	
	/**
	 * Decodes the background and the five button images for the current screen and sets their
	 * sizes and positions. Each button is 80.185% of screen width and 9.79% of height, centred
	 * horizontally, with top margins stepping down the screen. On a 1080 x 1920 screen each button
	 * is 866 x 188 px, and the margins are 350, 600, 850, 1100 and 1350 px, which leaves 62 px
	 * between buttons.
	 */
	private void setUpScreen(){
		// Get information about screen 
		DisplayMetrics displayMetrics = getResources()
				.getDisplayMetrics();
		int screenWidth = displayMetrics.widthPixels;
		int screenHeight = displayMetrics.heightPixels;

		bitmapOptions = new BitmapFactory.Options();
		// A sample size chosen from screen height shrinks each decode before scaling, and RGB_565
		// stores two bytes per pixel instead of four; both cut peak memory.
		bitmapOptions.inSampleSize = calculateSampleSize(screenHeight);
		bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		
		bitmap = BitmapFactory.decodeResource(
				getResources(),
				R.drawable.tablica_odwrocona,
				bitmapOptions);
		// Stretches to the exact screen size, ignoring the source aspect ratio.
		bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth,
				screenHeight, true);
		((ImageView) findViewById(R.id.background)).setImageBitmap(bitmap);
		
        // The layout size and the scaled bitmap size use the same two fractions, so each image
        // fills its view without further scaling.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
        		(int) (screenWidth * 0.80185187f),
        		(int) (screenHeight * 0.09791667f));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.topMargin = (int) (screenHeight * 0.18229167f);
        
		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.one_player, bitmapOptions);
		bitmap = Bitmap.createScaledBitmap(bitmap,
				(int) (screenWidth * 0.80185187f), (int) (screenHeight * 0.09791667f),
				true);

		onePlayer.setLayoutParams(lp);
		onePlayer.setImageBitmap(bitmap);
				
		
		lp = new RelativeLayout.LayoutParams(
        		(int) (screenWidth * 0.80185187f),
        		(int) (screenHeight * 0.09791667f));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.topMargin = (int) (screenHeight * 0.3125f);
		
		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.two_players, bitmapOptions);
		bitmap = Bitmap.createScaledBitmap(bitmap,
				(int) (screenWidth * 0.80185187f), (int) (screenHeight * 0.09791667f),
				true);
		
		twoPlayer.setLayoutParams(lp);
		twoPlayer.setImageBitmap(bitmap);
		
		lp = new RelativeLayout.LayoutParams(
        		(int) (screenWidth * 0.80185187f),
        		(int) (screenHeight * 0.09791667f));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.topMargin = (int) (screenHeight * 0.44270834f);
		
		bitmap=BitmapFactory.decodeResource(getResources(),
				R.drawable.more_apps, bitmapOptions);
		bitmap=Bitmap.createScaledBitmap(bitmap,
				(int) (screenWidth * 0.80185187f), (int) (screenHeight * 0.09791667f),
				true);
		
		
		more_apps.setImageBitmap(bitmap);
		more_apps.setLayoutParams(lp);
		
		lp = new RelativeLayout.LayoutParams(
        		(int) (screenWidth * 0.80185187f),
        		(int) (screenHeight * 0.09791667f));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.topMargin = (int) (screenHeight * 0.5729167f);
		
		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.about, bitmapOptions);
		bitmap = Bitmap.createScaledBitmap(bitmap,
				(int) (screenWidth * 0.80185187f), (int) (screenHeight * 0.09791667f),
				true);
		
		about.setImageBitmap(bitmap);
		about.setLayoutParams(lp);
		
		lp = new RelativeLayout.LayoutParams(
        		(int) (screenWidth * 0.80185187f),
        		(int) (screenHeight * 0.09791667f));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.topMargin = (int) (screenHeight * 0.703125f);
		
		
		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.exit, bitmapOptions);
		bitmap = Bitmap.createScaledBitmap(bitmap,
				(int) (screenWidth * 0.80185187f), (int) (screenHeight * 0.09791667f),
				true);

		
		exit.setImageBitmap(bitmap);
		exit.setLayoutParams(lp);
		
	}
	/**
	 * Adds a banner ad sized by display width and starts loading an interstitial whose arrival
	 * triggers onReceiveAd. Widths under 900 px get BANNER, 900 to 1279 px get IAB_BANNER, and
	 * 1280 px and above get IAB_LEADERBOARD, so a 1080 px wide screen gets IAB_BANNER.
	 */
	private void addView() {
		
		AdView adView;
		DisplayMetrics metrics = new DisplayMetrics();		
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		if (metrics.widthPixels<900){
			// Create the adView
			adView = new AdView(this, AdSize.BANNER, "ca-app-pub-0000000000000000/0000000001");
		}
		else if (metrics.widthPixels<1280){
			// Create the adView
			adView = new AdView(this, AdSize.IAB_BANNER, "ca-app-pub-0000000000000000/0000000001");
		}
		else{
			// Create the adView
			adView = new AdView(this, AdSize.IAB_LEADERBOARD, "ca-app-pub-0000000000000000/0000000001");
		}

		adView.setAdListener(this);
		// Added as the last child of mainLayout, after the views declared in the layout file.
		mainLayout.addView(adView);
		RelativeLayout.LayoutParams params = 
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT, 
						RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, adView.getId());
		adView.setLayoutParams(params);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest();
		adRequest.addTestDevice("C68125F0A13B9557C6B8D7D5C2C6AC83");
		adRequest.addTestDevice("9490EF26467460DB746E9FFE1C8975E2");
		adRequest.addTestDevice("D099A5D5FEB32794B0A2D096C965D6A6");
		adRequest.addTestDevice("4DC9F90E4B02A1605F98E99DCA827541");
		adRequest.addTestDevice("384C2505A3D358928986BC44B0B89C6F");
		adRequest.addTestDevice("D7165ED6B7DC7573D0445A09AE889613");
		adRequest.addTestDevice("E62409CE05D3E82499A273EA760CF4B0");
		adView.loadAd(adRequest);
		
		// Assigned to the field so that onReceiveAd can tell this ad from the banner and show it
		// once it has loaded.
		interstitial = new InterstitialAd(this, "ca-app-pub-0000000000000000/0000000002");
		AdRequest adRequest2 = new AdRequest();
		adRequest2.addTestDevice("C68125F0A13B9557C6B8D7D5C2C6AC83");
		adRequest2.addTestDevice("9490EF26467460DB746E9FFE1C8975E2");
		adRequest2.addTestDevice("D099A5D5FEB32794B0A2D096C965D6A6");
		adRequest2.addTestDevice("4DC9F90E4B02A1605F98E99DCA827541");
		adRequest2.addTestDevice("384C2505A3D358928986BC44B0B89C6F");
		adRequest2.addTestDevice("D7165ED6B7DC7573D0445A09AE889613");
		adRequest2.addTestDevice("E62409CE05D3E82499A273EA760CF4B0");	
		
		// Load the interstitial ad.
		interstitial.loadAd(adRequest2);
		interstitial.setAdListener(this);
	}
		
	// Menu Exit
	private void MenuExit() {
		// Set up AdMob Ad
		interstitial = new InterstitialAd(this, "ca-app-pub-0000000000000000/0000000003");
		// Replacing the field means an interstitial still loading from addView no longer matches
		// in onReceiveAd and is not shown; this new one is shown when it arrives, while the dialog
		// is up.
		AdRequest adRequest2 = new AdRequest();
		adRequest2.addTestDevice("C68125F0A13B9557C6B8D7D5C2C6AC83");
		adRequest2.addTestDevice("9490EF26467460DB746E9FFE1C8975E2");
		adRequest2.addTestDevice("D099A5D5FEB32794B0A2D096C965D6A6");
		adRequest2.addTestDevice("4DC9F90E4B02A1605F98E99DCA827541");
		adRequest2.addTestDevice("384C2505A3D358928986BC44B0B89C6F");
		adRequest2.addTestDevice("D7165ED6B7DC7573D0445A09AE889613");
		adRequest2.addTestDevice("E62409CE05D3E82499A273EA760CF4B0");	
		
		// Load the interstitial ad.
		interstitial.loadAd(adRequest2);
		interstitial.setAdListener(this);
		
		AlertDialog.Builder dlg;
		// Above API level 10 the dialog uses the Holo dialog theme without an action bar; older
		// versions get the default builder, because that constructor and theme need API 11.
		if(Build.VERSION.SDK_INT>Build.VERSION_CODES.GINGERBREAD_MR1)
			dlg = new AlertDialog.Builder(this,android.R.style.Theme_Holo_Dialog_NoActionBar);
		else
			dlg = new AlertDialog.Builder(this);
		
		dlg.setTitle(getString(R.string.menu_exit_title));
		dlg.setMessage(getString(R.string.menu_exit));
		dlg.setPositiveButton(getString(R.string.ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// OK closes the menu activity.
						finish();
					}
				});
		dlg.setNegativeButton(getString(R.string.cancel),
				new DialogInterface.OnClickListener() {

					// Empty handler; the button still dismisses the dialog.
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		
		dlg.setNeutralButton(getString(R.string.rate_me),
				new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						// Opens the store details page for the package named in rate_package. If
						// no app handles the market URI, startActivity throws and a short toast is
						// shown instead.
						String url = "market://details?id="
								+ getString(R.string.rate_package);
						Intent intent = new Intent(Intent.ACTION_VIEW);
						Uri u = Uri.parse(url);
						intent.setData(u);
						try {
							startActivity(intent);
						} catch (Exception e) {
							Toast.makeText(getBaseContext(),
									getString(R.string.msg_browsernotfound),
									Toast.LENGTH_SHORT).show();
						}
					}
				});
		dlg.show();
	}

	@Override
	protected void onResume() {
		// Images are rebuilt on every resume because onStop detached them through clearMemory; the
		// listeners are set again each time and replace the earlier ones.
		setUpScreen();
		initListeners();
		super.onResume();
	}

	@Override
	public void onBackPressed() {
			// Back never closes the menu directly; it asks through the same dialog as the exit
			// button.
			MenuExit(); 
	}
		
	@Override
	protected void onPause() {
		super.onPause();

	}

	
	@Override
	protected void onStop() {
		
		// Detaches the images before the activity stops; onResume decodes them again.
		clearMemory();
		super.onStop();
		// Paired with activityStart in onStart for screen tracking.
		EasyTracker.getInstance().activityStop(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

		EasyTracker.getInstance().activityStart(this);
	}	

	// Shown as soon as it has been received
	public InterstitialAd interstitial;
	
	@Override
	public void onReceiveAd(Ad ad) {
	
		// Compares references, so banner ads and any interstitial replaced by MenuExit are
		// ignored.
		if (ad == interstitial) {
			interstitial.show();
		}
	
	}
	
	/**
	 * Load failures and screen events need no handling; a failed interstitial is simply never
	 * shown.
	 */
	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode){}
	@Override
	public void onPresentScreen(Ad ad) {}
	@Override
	public void onDismissScreen(Ad ad) {}
	@Override
	public void onLeaveApplication(Ad ad) {}
	
	@Override
	protected void onDestroy() {		
		
		super.onDestroy();
	}
	
 
    /**
     * Maps the ratio of screen height to ImageAnimation.GRAPHICS_SOURCES_WIDTH to a decode sample
     * size: above 0.7 gives 1, above 0.35 gives 2, and anything lower gives 4. A ratio of 0.5
     * gives 2, so images decode at half width and half height, a quarter of the pixels.
     */
    protected static int calculateSampleSize(int screenHeight){
    	float cal=screenHeight/ImageAnimation.GRAPHICS_SOURCES_WIDTH;
    	if(cal > 0.7f)
    		return 1;
    	if(cal > 0.35f)
    		return 2;
    	return 4;
    }
	
	private void playSound() {
        // Volume is stored as 0 to 100 and mapped to 0.0 to 1.0 below, so the default of 100 gives
        // full volume on both channels.
        final int vol=appPrefs.getInt("vol", 100);
		
    	int id = getResources().getIdentifier("podklad", "raw", getPackageName());
    	// Creates the looping player for the raw resource podklad only on the first call; later
    	// calls leave it unchanged, and nothing here starts playback.
    	if(null==player)
    	{
    		Log.v("asd","create mediaplayer");
    		player = MediaPlayer.create(getApplicationContext(),id);
    		player.setVolume(vol/100.0F, vol/100.0F);
    		player.setLooping(true);
    	}
    	
	}
	/**
	 * Walks the direct children of mainLayout and releases each ImageView; a failure on one child
	 * is printed and the loop goes on with the next.
	 */
	private void clearMemory(){
		RelativeLayout ll = (RelativeLayout) findViewById(R.id.mainLayout);
		for(int i=0; i<ll.getChildCount();i++)
		{
			try
			{
				View v = ll.getChildAt(i);
				if(v instanceof ImageView)
				{
					releaseBitmap((ImageView)v);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Detaches the view's image and recycles its drawing-cache bitmap when one exists; a null view
	 * is ignored.
	 */
	private void releaseBitmap(ImageView iv)
	{
		if(iv != null){
            Bitmap bitmap = iv.getDrawingCache();
            iv.setImageBitmap(null);
            if (bitmap != null)
                bitmap.recycle();
		}
	}
}
