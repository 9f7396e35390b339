/*
 * Shows a portrait screen with a full-screen background, a three-in-a-row button, a four-in-a-row
 * button, a back button and a banner ad at the top, and passes the player's choice on to
 * PickAModeActivity. onCreate reads the isSinglePlayer extra, looks up the views and adds the ad.
 * Each onResume decodes, scales and places all four images and attaches the click listeners. Each
 * onStop releases the images again, so the bitmaps are held only while the screen is visible. The
 * chosen board travels as a boardSize extra of 0 or 1, next to the unchanged isSinglePlayer flag.
 */
package pl.weldevo.tictactoe;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

public class PickABoardActivity extends Activity implements AdListener {

    /* fields */
    private boolean mGameType;
    /**
     * Holds whichever bitmap was decoded last; setUpScreen reuses it for every image, so
     * afterwards it refers to the back button's bitmap.
     */
    private Bitmap bitmap;
    private BitmapFactory.Options bitmapOptions;
    private ImageView background, threeInARow, fourInARow, back;
    public InterstitialAd interstitial;
    private RelativeLayout mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Logs heap headroom in units of 100,000 bytes as "free / max", where free is max minus
        // what the runtime has already reserved; e.g. max 64,000,000 and total 20,000,000 print
        // "440 / 640".
        Log.d("Maniak", "Start.onCreate() - " + ((Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory()) / 100000L) + " / " + (Runtime.getRuntime().maxMemory() / 100000L));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_a_board);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // getExtras() must not be null here, so the starting Intent has to carry extras; a missing
        // isSinglePlayer key reads as false.
        mGameType = getIntent().getExtras().getBoolean("isSinglePlayer");
        this.background = (ImageView) findViewById(R.id.background);
        this.threeInARow = (ImageView) findViewById(R.id.threeInARow);
        this.fourInARow = (ImageView) findViewById(R.id.fourInARow);
        this.back = (ImageView) findViewById(R.id.back);
        mainLayout = (RelativeLayout) findViewById(R.id.pickABoardLayout);
        // The ad is added once per creation, while the images and listeners wait for onResume.
        addView();
    }

    private void initListeners() {
        this.threeInARow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PickABoardActivity.this, PickAModeActivity.class);
                i.putExtra("isSinglePlayer", mGameType);
                // boardSize 0 marks the three-in-a-row choice; the four-in-a-row listener below
                // sends 1.
                i.putExtra("boardSize", 0);
                startActivity(i);
            }
        });
        this.fourInARow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PickABoardActivity.this, PickAModeActivity.class);
                i.putExtra("isSinglePlayer", mGameType);
                i.putExtra("boardSize", 1);
                startActivity(i);
            }
        });
        this.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Behaves like the system back key, which by default finishes this screen and
                // returns to the previous one.
                onBackPressed();
            }
        });
    }

    /**
     * Sizes everything from the screen's pixel size rather than from the layout: the background
     * fills the whole screen, and each button is 0.80185187 of the width by 0.09791667 of the
     * height, centred horizontally, with its top margin a fixed fraction of the height. On a
     * 1080x1920 screen the buttons come out at about 866x188, with tops at about 350, 600 and 1400
     * pixels.
     */
    private void setUpScreen() {
        int screenWidth = 0;
        int screenHeight = 0;
        int height;
        int width;
        {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }
        // Load background
        bitmapOptions = new BitmapFactory.Options();
        // The sample size is set before decoding so that large sources shrink by 2 or 4 while
        // loading, and RGB_565 uses two bytes per pixel with no alpha; the same options serve all
        // four decodes.
        bitmapOptions.inSampleSize = calculateSampleSize(screenHeight);
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tablica_odwrocona, bitmapOptions);
        // Stretches the sampled bitmap to the exact target size, ignoring the source aspect ratio.
        bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true);
        background.setImageBitmap(bitmap);

        // Load threeInARow
        width = (int) (0.80185187F * screenWidth);
        height = (int) (0.09791667F * screenHeight);
        RelativeLayout.LayoutParams threeInARowParams = new RelativeLayout.LayoutParams(width, height);
        threeInARowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Tops fall at 0.18229167, 0.3125 and 0.7291667 of the height for three-in-a-row,
        // four-in-a-row and back, so the buttons stack in that order.
        threeInARowParams.topMargin = (int) (0.18229167F * screenHeight);
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.threeinarow, bitmapOptions);
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        threeInARow.setLayoutParams(threeInARowParams);
        threeInARow.setImageBitmap(bitmap);

        // Load four in a row
        width = (int) (0.80185187F * screenWidth);
        height = (int) (0.09791667F * screenHeight);
        RelativeLayout.LayoutParams fourInARowParams = new RelativeLayout.LayoutParams(width, height);
        fourInARowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        fourInARowParams.topMargin = (int) (0.3125F * screenHeight);
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fourinarow, bitmapOptions);
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        fourInARow.setLayoutParams(fourInARowParams);
        fourInARow.setImageBitmap(bitmap);

        // Load back
        width = (int) (0.80185187F * screenWidth);
        height = (int) (0.09791667F * screenHeight);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(width, height);
        backParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        backParams.topMargin = (int) (0.7291667F * screenHeight);
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.back, bitmapOptions);
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        back.setLayoutParams(backParams);
        back.setImageBitmap(bitmap);
    }

    /**
     * Chooses the banner size by window width in pixels: under 900 gives BANNER, 900 to 1279 gives
     * IAB_BANNER, and 1280 and up gives IAB_LEADERBOARD; a 1080-pixel-wide window gets IAB_BANNER.
     */
    private void addView() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        AdView adView;
        if (width < 900)
            adView = new AdView(this, AdSize.BANNER, "ca-app-pub-0000000000000000/0000000000");
        else if (width >= 900 && width < 1280)
            adView = new AdView(this, AdSize.IAB_BANNER, "ca-app-pub-0000000000000000/0000000000");
        else
            adView = new AdView(this, AdSize.IAB_LEADERBOARD, "ca-app-pub-0000000000000000/0000000000");
        // This activity receives the ad callbacks, all of which are empty below.
        adView.setAdListener(this);
        mainLayout.addView(adView);
        // The ad spans the full width, wraps its height and is pinned to the top; the ad is
        // requested only after the view has been attached and given these params.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, adView.getId());
        adView.setLayoutParams(params);
        adView.loadAd(new AdRequest());
    }

    /**
     * Derives a decode sample size from the ratio of height to
     * ImageAnimation.GRAPHICS_SOURCES_WIDTH: above 0.7 gives 1, above 0.35 gives 2, and 0.35 or
     * less gives 4; a ratio of 0.5 decodes at half size.
     */
    protected static int calculateSampleSize(int height) {
        float f = height / ImageAnimation.GRAPHICS_SOURCES_WIDTH;
        return f > 0.7f ? 1 : ((f > 0.35f) ? 2 : 4);
    }

    /**
     * Walks the layout's children and releases the bitmap of each ImageView, leaving other
     * children alone; an exception on one child is printed and the loop continues.
     */
    private void clearMemory() {
        RelativeLayout v = (RelativeLayout) this.findViewById(R.id.pickABoardLayout);
        for (int i = 0; i < v.getChildCount(); i++) {
            try {
                View v2 = v.getChildAt(i);
                if (v2 instanceof ImageView) {
                    releaseBitmap((ImageView) v2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null-safe: detaches the view's image, then recycles its drawing cache if one exists.
     */
    private void releaseBitmap(ImageView im) {
        if (im != null) {
            Bitmap bitmap = im.getDrawingCache();
            im.setImageBitmap(null);
            if (bitmap != null)
                bitmap.recycle();
        }
    }

    @Override
    protected void onResume() {
        // Rebuilt on every resume because onStop releases the images; each call also replaces the
        // previous click listeners.
        setUpScreen();
        initListeners();
        super.onResume();
    }

    @Override
    public void onReceiveAd(Ad ad) {
    }

    @Override
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
    }

    @Override
    public void onPresentScreen(Ad ad) {
    }

    @Override
    public void onDismissScreen(Ad ad) {
    }

    @Override
    public void onLeaveApplication(Ad ad) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        // Frees image memory whenever the screen is hidden; onResume rebuilds it on return.
        clearMemory();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
