/*
 * Lets the player pick a difficulty for the 5x5 game on a portrait screen with a full-screen
 * background, easy, medium, hard and back buttons, and a banner ad on top. onCreate reads
 * isSinglePlayer and numberOfWins from the starting Intent and adds the ad. onResume decodes,
 * scales and places the five images and wires the clicks, and onStop releases the images so they
 * are rebuilt on the next resume. A level click starts MainActivity_5x5 with level 0, 1 or 2 and
 * passes both incoming values through unchanged.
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

public class PickALevelActivity extends Activity implements AdListener {

    /* fields */
    private boolean mGameType;
    /**
     * Read once in onCreate and forwarded untouched with every level choice; Bundle.getInt gives 0
     * when the extra is absent.
     */
    private int numberOfWins;
    /**
     * Reused for each decode in setUpScreen, so afterwards it refers to the back button's bitmap.
     */
    private Bitmap bitmap;
    private BitmapFactory.Options bitmapOptions;
    private ImageView background, easy, medium, hard, back;
    public InterstitialAd interstitial;
    private RelativeLayout mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Prints free versus maximum heap in units of 100,000 bytes, e.g. "440 / 640" for max
        // 64,000,000 and total 20,000,000.
        Log.d("Maniak", "Start.onCreate() - " + ((Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory()) / 100000L) + " / " + (Runtime.getRuntime().maxMemory() / 100000L));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pick_a_level);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The starting Intent must carry extras, or getExtras() returns null and this line throws.
        mGameType = getIntent().getExtras().getBoolean("isSinglePlayer");
        numberOfWins = getIntent().getExtras().getInt("numberOfWins");
        this.background = (ImageView) findViewById(R.id.background);
        this.easy = (ImageView) findViewById(R.id.easy);
        this.medium = (ImageView) findViewById(R.id.medium);
        this.hard = (ImageView) findViewById(R.id.hard);
        this.back = (ImageView) findViewById(R.id.back);
        // The ad view is added to this layout; clearMemory later walks the layout with the same
        // id.
        mainLayout = (RelativeLayout) findViewById(R.id.pickABoardLayout);
        addView();
    }

    private void initListeners() {
        this.easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PickALevelActivity.this, MainActivity_5x5.class);
                i.putExtra("isSinglePlayer", mGameType);
                // Levels map 0 to easy, 1 to medium and 2 to hard; each click builds a fresh
                // Intent carrying all three extras.
                i.putExtra("level", 0);
                i.putExtra("numberOfWins", numberOfWins);
                startActivity(i);
            }
        });
        this.medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PickALevelActivity.this, MainActivity_5x5.class);
                i.putExtra("isSinglePlayer", mGameType);
                i.putExtra("level", 1);
                i.putExtra("numberOfWins", numberOfWins);
                startActivity(i);
            }
        });
        this.hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PickALevelActivity.this, MainActivity_5x5.class);
                i.putExtra("isSinglePlayer", mGameType);
                i.putExtra("level", 2);
                i.putExtra("numberOfWins", numberOfWins);
                startActivity(i);
            }
        });
        this.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the default back handling, which by default finishes this screen.
                onBackPressed();
            }
        });
    }

    /**
     * Places the buttons as fractions of the screen: each is 0.80185187 of the width by 0.09791667
     * of the height, centred horizontally. On a 720x1280 screen they are about 577x125, with tops
     * at about 233, 400, 566 and 933 pixels for easy, medium, hard and back.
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
        // Decoding at a reduced sample size with two-byte RGB_565 pixels keeps memory low before
        // scaling; these options are shared by all five decodes.
        bitmapOptions.inSampleSize = calculateSampleSize(screenHeight);
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tablica_odwrocona, bitmapOptions);
        // Stretched to the full screen size regardless of the source aspect ratio.
        bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true);
        background.setImageBitmap(bitmap);

        // Load easy
        width = (int) (0.80185187F * screenWidth);
        height = (int) (0.09791667F * screenHeight);
        RelativeLayout.LayoutParams easyParams = new RelativeLayout.LayoutParams(width, height);
        easyParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        easyParams.topMargin = (int) (0.18229167F * screenHeight);
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.easy, bitmapOptions);
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        easy.setLayoutParams(easyParams);
        easy.setImageBitmap(bitmap);

        // Load medium
        width = (int) (0.80185187F * screenWidth);
        height = (int) (0.09791667F * screenHeight);
        RelativeLayout.LayoutParams mediumParams = new RelativeLayout.LayoutParams(width, height);
        mediumParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mediumParams.topMargin = (int) (0.3125F * screenHeight);
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.medium, bitmapOptions);
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        medium.setLayoutParams(mediumParams);
        medium.setImageBitmap(bitmap);

        // Load hard
        width = (int) (0.80185187F * screenWidth);
        height = (int) (0.09791667F * screenHeight);
        RelativeLayout.LayoutParams hardParams = new RelativeLayout.LayoutParams(width, height);
        hardParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Easy, medium and hard tops are spaced about 0.13 of the height apart (0.18229167,
        // 0.3125, 0.44270834), and back sits lower at 0.7291667.
        hardParams.topMargin = (int) (0.44270834F * screenHeight);
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hard, bitmapOptions);
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        hard.setLayoutParams(hardParams);
        hard.setImageBitmap(bitmap);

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
     * Banner size follows the window width: below 900 pixels gives BANNER, 900 to 1279 gives
     * IAB_BANNER, and 1280 or more gives IAB_LEADERBOARD.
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
        adView.setAdListener(this);
        mainLayout.addView(adView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The ad fills the width at its own height and is aligned to the parent's top before
        // loadAd requests content.
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, adView.getId());
        adView.setLayoutParams(params);
        adView.loadAd(new AdRequest());
    }

    /**
     * Maps the ratio of height to ImageAnimation.GRAPHICS_SOURCES_WIDTH to a sample size: 0.8
     * gives 1, 0.5 gives 2, and 0.3 gives 4.
     */
    protected static int calculateSampleSize(int height) {
        float f = height / ImageAnimation.GRAPHICS_SOURCES_WIDTH;
        return f > 0.7f ? 1 : ((f > 0.35f) ? 2 : 4);
    }

    /**
     * Releases the bitmap of every ImageView child; a failure on one child is logged and the loop
     * moves on to the next.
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
     * Ignores null. The image is cleared before the drawing cache, if present, is recycled.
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
        // Images and listeners are rebuilt here, not in onCreate, because onStop releases them
        // each time the screen is hidden.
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
        // Releases the images so hidden screens hold no decoded bitmaps.
        clearMemory();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
