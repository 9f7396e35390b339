/*
 * Screen where the player picks casual play or a match to a chosen number of wins, then moves on
 * to a game board or to level selection. It reads the single-player flag and board size from the
 * starting intent, adds a banner ad in onCreate, and draws the scaled button images and sets their
 * listeners in each onResume. onStop strips the bitmaps from the layout's image views, so onResume
 * has to rebuild them before the screen is shown again. The ad callbacks are left empty.
 */
package pl.weldevo.tictactoe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

public class PickAModeActivity extends Activity implements AdListener{
	
	private ImageView background;
	private ImageView match;
	private ImageView casual;
	private ImageView back;
	
    private Bitmap bitmap;
    private BitmapFactory.Options bitmapOptions;
	
    private RelativeLayout mainLayout;
    
    public InterstitialAd interstitial;
	
	private int numberOfMatches;
	private int boardSize;
	private boolean mGameType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Free memory is logged in units of 100000 bytes, so a max heap of 64000000 bytes prints
		// as 640.
		long maxMemory = Runtime.getRuntime().maxMemory();
		long usedMemory = Runtime.getRuntime().totalMemory();
		long freeMemory = maxMemory - usedMemory;
		Log.d("Maniak", "Start.onCreate() - " + freeMemory / 100000 + " / " + maxMemory / 100000);		
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pick_a_mode);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// The intent must carry extras. Bundle.getInt returns 0 when "boardSize" is absent, which
		// then counts as the 3x3 board.
		Bundle extras = getIntent().getExtras();
		
		mGameType = extras.getBoolean("isSinglePlayer");
		
		boardSize = extras.getInt("boardSize");
		
		background = (ImageView) findViewById(R.id.background);
		match = (ImageView) findViewById(R.id.match);
		casual = (ImageView) findViewById(R.id.casual);
		back = (ImageView) findViewById(R.id.back);
		mainLayout = (RelativeLayout) findViewById(R.id.pickABoardLayout);
		
		// The ad is added once here, while images and listeners are set up in onResume.
		addView();
	}
	
	/**
	 * Inicjalizowanie listenerow dla przyciskow
	 */
	private void initListeners() {
		
		// Casual games pass -1 as numberOfWins. Board size 0 goes straight to the 3x3 game. Size 1
		// goes to the level picker for a single player, or to the 5x5 game for two players. Any
		// other size does nothing.
		casual.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (boardSize == 0) {
					Intent i = new Intent(PickAModeActivity.this, MainActivity_3x3.class);
					i.putExtra("isSinglePlayer", mGameType);
					i.putExtra("boardSize", boardSize);
					i.putExtra("numberOfWins", -1);
					
					PickAModeActivity.this.startActivity(i);
				} else if (mGameType && (boardSize == 1)) {
					Intent i = new Intent(PickAModeActivity.this, PickALevelActivity.class);
					i.putExtra("isSinglePlayer", mGameType);
					i.putExtra("boardSize", boardSize);
					i.putExtra("numberOfWins", -1);
					
					PickAModeActivity.this.startActivity(i);
				} else if (boardSize == 1) {
					Intent i = new Intent(PickAModeActivity.this, MainActivity_5x5.class);
					i.putExtra("isSinglePlayer", mGameType);
					i.putExtra("boardSize", boardSize);
					i.putExtra("numberOfWins", -1);
					
					PickAModeActivity.this.startActivity(i);
				}
			}
		});
		
		match.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				AlertDialog.Builder alert;
				
				// The Holo dialog theme is used only above API 10; older versions get the default
				// builder.
				if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
					alert = new AlertDialog.Builder(PickAModeActivity.this, android.R.style.Theme_Holo_Dialog_NoActionBar);
				} else {
					alert = new AlertDialog.Builder(PickAModeActivity.this);
				}
				
				alert.setTitle("Match!");
				alert.setMessage("Put a number of wins to which You want to play");

				// Set an EditText view to get user input 
				final EditText input = new EditText(PickAModeActivity.this);
				alert.setView(input);

				alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					
						String value = String.valueOf(input.getText());
					    
					    // isNumeric guarantees the parseInt below cannot throw. Zero becomes 1 and
					    // a negative entry is negated, so "-3" plays to 3 wins. Empty or
					    // non-numeric text falls back to 5 wins.
					    if (isNumeric(value)) {
					    	
					    	numberOfMatches = Integer.parseInt(value);
					    	
					    	if (!(numberOfMatches > 0)) {
					    		if (numberOfMatches == 0) {
					    			numberOfMatches = 1;
					    		} else if (numberOfMatches < 0) {
					    			numberOfMatches = numberOfMatches * (-1);
					    		}
					    	}
					    } else {
					    	Toast.makeText(getApplicationContext(), "You should put a number there! Default was set. Play to 5 wins!", Toast.LENGTH_LONG).show();
					    	numberOfMatches = 5;
					    }
					    
						// Unlike casual mode, every nonzero board size takes the else branch, so a
						// match on any larger board goes to the level picker or to the 5x5 game.
						if (boardSize == 0) {
							Intent i = new Intent(PickAModeActivity.this, MainActivity_3x3.class);
							i.putExtra("isSinglePlayer", mGameType);
							i.putExtra("boardSize", boardSize);
							
							i.putExtra("numberOfWins", numberOfMatches);
							
							PickAModeActivity.this.startActivity(i);
						} else {
							
							if(mGameType) {
								Intent i = new Intent(PickAModeActivity.this, PickALevelActivity.class);
								i.putExtra("isSinglePlayer", mGameType);
								i.putExtra("boardSize", boardSize);
								
								i.putExtra("numberOfWins", numberOfMatches);
								
								PickAModeActivity.this.startActivity(i);
							} else {
								Intent i = new Intent(PickAModeActivity.this, MainActivity_5x5.class);
								i.putExtra("isSinglePlayer", mGameType);
								i.putExtra("boardSize", boardSize);
								
								i.putExtra("numberOfWins", numberOfMatches);
								
								PickAModeActivity.this.startActivity(i);
							}
						}
					}
				});

				// Cancel only closes the dialog; no activity is started.
				alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});

				alert.show();
			}
		});
		
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The back button image behaves exactly like the system back key.
				PickAModeActivity.this.onBackPressed();
			}
		});
	}

	/**
	 * Ustawienia wygladu ekranu
	 */
	private void setUpScreen() {
		
		// Every size and margin below is a fraction of the screen. On a 1080x1920 screen each
		// button is 866x188, and their top margins are 350, 600 and 1400 pixels.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;	
		// These options are shared by all four decodes: the sample size shrinks the source images,
		// and RGB_565 stores two bytes per pixel.
		bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.inSampleSize = calculateSampleSize(height);
		bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		
		// background
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tablica_odwrocona, bitmapOptions);
		// The decoded background is stretched to the full screen, ignoring its aspect ratio. The
		// one bitmap field is reused for each image in turn.
		bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		background.setImageBitmap(bitmap);
		
		// ImageView casual
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(width * 0.80185187f), (int)(height * 0.09791667f));
		
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.topMargin = (int)(height * 0.18229167f);
		
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.casual, bitmapOptions);
		bitmap = Bitmap.createScaledBitmap(bitmap, (int)(width * 0.80185187f), (int)(height * 0.09791667f), true);
		
		casual.setLayoutParams(params);
		casual.setImageBitmap(bitmap);
		
		// ImageView match
		params = new RelativeLayout.LayoutParams((int)(width * 0.80185187f), (int)(height * 0.09791667f));
		
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.topMargin = (int)(height * 0.31250000f);
		
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.match, bitmapOptions);
		bitmap = Bitmap.createScaledBitmap(bitmap, (int)(width * 0.80185187f), (int)(height * 0.09791667f), true);
		
		match.setLayoutParams(params);
		match.setImageBitmap(bitmap);
		
		// ImageView back
		params = new RelativeLayout.LayoutParams((int)(width * 0.80185187f), (int)(height * 0.09791667f));
		
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.topMargin = (int)(height * 0.72916670f);
		
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.back, bitmapOptions);
		bitmap = Bitmap.createScaledBitmap(bitmap, (int)(width * 0.80185187f), (int)(height * 0.09791667f), true);
		
		back.setLayoutParams(params);
		back.setImageBitmap(bitmap);
	}
	
	private void addView() {	
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		int screenWidth = displaymetrics.widthPixels;
		
		AdView adView;
		
			// Screen width picks the banner size: below 900 pixels the standard banner, below 1280
			// the IAB banner, otherwise the leaderboard.
			if(screenWidth < 900){
			adView = new AdView(this, AdSize.BANNER, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		} 
			else if(screenWidth < 1280){
			adView = new AdView(this, AdSize.IAB_BANNER, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		}
			else{
			adView = new AdView(this, AdSize.IAB_LEADERBOARD, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		}
		// The activity is its own ad listener, but every callback at the end of the class is
		// empty.
		adView.setAdListener(this);
		mainLayout.addView(adView);

		// The banner spans the full width at its own height, anchored to the top of the parent.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, adView.getId());
		adView.setLayoutParams(params);
		// The request is sent only after the view is in the layout and its parameters are set.
		adView.loadAd(new AdRequest());
		
}
	
    /**
     * @param height wysokosc ekranu urzadzenia
     * @return wartosc decydujaca o tym, jak bardzo zkompresowac obrazek
     */
	protected static int calculateSampleSize(int height) {
		// The screen height is compared with the source graphics dimension. A ratio above 0.70
		// decodes at full size, above 0.35 at half size, and anything lower at a quarter. For
		// example, a ratio of 0.5 returns 2.
		if (height / ImageAnimation.GRAPHICS_SOURCES_WIDTH > 0.70f) {
			return 1;
		} else if (height / ImageAnimation.GRAPHICS_SOURCES_WIDTH > 0.35f) {
			return 2;
		} else {
			return 4;
		}
	}
	
	/**
	 * Zwolnij zuzyta pamiec
	 */
	private void clearMemory() {
		
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.pickABoardLayout);
		
		// Children that are not image views are skipped.
		for (int i = 0; i < layout.getChildCount(); i++)
		{
		    try 
		    {
		        View v = layout.getChildAt(i);
		        if(v instanceof ImageView)
		        {
		            releaseBitmap((ImageView)v);
		        }
		    } 
		    catch(Exception x) 
		    {
		        // A failure on one child is printed and the loop goes on to the next, so the
		        // remaining images are still released.
		        x.printStackTrace();
		    }
		}
	}
	
	/**
	 * Uwalnia zuzyte obrazki z ImageView
	 * @param iv ImageView
	 */
	private void releaseBitmap(ImageView iv)
	{
	    if(iv != null)
	    {
	        Bitmap bmp = iv.getDrawingCache();
	        // The image is detached before any recycling, so the view no longer draws from it.
	        iv.setImageBitmap(null);
	        if(bmp != null)
	        {
	            bmp.recycle();
	        }
	    }             
	}
	
	/**
	 * Czy wejsciowy String jest numerem
	 * @param str String, ktory rozpatrujemy
	 * @return true - jesli jest numerem, 
	 * 		   false - jesli nie jest numerem
	 */
	public static boolean isNumeric(String str) {
		  try {
			  
			  // Integer.parseInt accepts only text inside int range with an optional sign. Empty
			  // text, spaces, decimals and oversized numbers all return false.
			  Integer.parseInt(str);
		  } 	catch (NumberFormatException nfe) {
			  return false;
		  }
		  return true;
	}
	
	@Override
	protected void onResume() {
		// This runs on every resume, because onStop clears the images. Listeners are set again
		// too, replacing the earlier ones.
		setUpScreen();
		initListeners();
		super.onResume();
	}
	
	@Override
    public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	protected void onStop() {
		// Bitmaps are released when the screen is hidden, and onResume rebuilds them if the user
		// comes back.
		clearMemory();
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDismissScreen(Ad ad) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
		
	}
}
