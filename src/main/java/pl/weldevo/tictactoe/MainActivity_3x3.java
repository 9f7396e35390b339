/*
 * Runs a 3x3 tic-tac-toe match screen, against the computer or between two people sharing the
 * device, and keeps running win and tie counts. The mode and the number of wins that ends a match
 * come from the launching intent. Board layout and the first game wait for the first
 * onWindowFocusChanged, when cell widths are known. From then on each ButtonClickListener click
 * updates the TicTacToeGame model through setMove, reads checkForWinner and updates the counters,
 * and reaching the target count opens a dialog that can reset the match.
 */
package pl.weldevo.tictactoe;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.EasyTracker;

public class MainActivity_3x3 extends Activity {

    private final static String LOG_TAG = "pl.weldevo.tictactoe";
    /**
     * The three counters carry over between games in the same activity and are reset to zero only
     * by the restart button of the win dialog.
     */
    private int mPlayerOneCounter = 0;
    private int mTieCounter = 0;
    private int mPlayerTwoCounter = 0;
    private TextView mPlayerOneCount;
    private TextView mTieCount;
    private TextView mPlayerTwoCount;
    /**
     * Flipped by every startNewGame call, so the side that moves first alternates from game to
     * game.
     */
    private boolean mPlayerOneFirst = true;
    /**
     * Static, so one MediaPlayer is shared by every instance of this activity and is created at
     * most once while it stays non-null.
     */
    public static MediaPlayer player = null;
    public InterstitialAd interstitial;
    private boolean mIsSinglePlayer = false;
    /**
     * Used only in two-player mode, where it chooses between 'X' and 'O' for the next click;
     * single-player clicks are always 'X'.
     */
    private boolean mIsPlayerOneTurn = true;
    /**
     * Set once a result is found; while true, board clicks are ignored until startNewGame clears
     * it.
     */
    private boolean mGameOver = false;
    /**
     * Mode read from the intent; the first game and any game started from the win dialog's restart
     * button use it, while the new-game button reuses mIsSinglePlayer.
     */
    boolean mGameType;
    private TicTacToeGame mGame;
    private Button mNewGame;
    private ImageView mBoardButtons[];
    private TextView mInfoTextView;
    private TextView mPlayerOneText;
    private TextView mPlayerTwoText;
    private ImageView mVerticalLines[];
    private ImageView mHorizontalLines[];
    /**
     * Keeps the one-time board sizing and first game in onWindowFocusChanged from running again on
     * later focus changes.
     */
    private boolean firstTime = true;
    private Context context;
    private int screenWidth, screenHeight;
    private BitmapFactory.Options bitmapOptions;
    private Bitmap bitmap;
    private SharedPreferences appPrefs;
    private int numberOfWins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Logs free versus maximum heap in units of 100000 bytes; for example, a max of 64,000,000
        // and a total of 20,000,000 log "440 / 640".
        Log.d("Maniak",
                "Start.onCreate() - "
                        + (Runtime.getRuntime().maxMemory() - Runtime.getRuntime()
                        .totalMemory()) / 100000
                        + " / "
                        + Runtime.getRuntime().maxMemory()
                        / 100000);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // getExtras() must be non-null, so the caller has to supply both "isSinglePlayer" and
        // "numberOfWins".
        mGameType = this.getIntent().getExtras()
                .getBoolean("isSinglePlayer");
        numberOfWins = this.getIntent().getExtras().getInt("numberOfWins");

        mNewGame = (Button) findViewById(R.id.newGameButton);
        mNewGame.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Keeps the mode of the game in progress rather than re-reading mGameType.
                startNewGame(mIsSinglePlayer);
            }
        });

        // The nine assignments below need getBOARD_SIZE() to be at least 9; each array index is
        // the location passed to TicTacToeGame.
        mBoardButtons = new ImageView[TicTacToeGame.getBOARD_SIZE()];

        mBoardButtons[0] = (ImageView) findViewById(R.id.one);
        mBoardButtons[1] = (ImageView) findViewById(R.id.two);
        mBoardButtons[2] = (ImageView) findViewById(R.id.three);
        mBoardButtons[3] = (ImageView) findViewById(R.id.four);
        mBoardButtons[4] = (ImageView) findViewById(R.id.five);
        mBoardButtons[5] = (ImageView) findViewById(R.id.six);
        mBoardButtons[6] = (ImageView) findViewById(R.id.seven);
        mBoardButtons[7] = (ImageView) findViewById(R.id.eight);
        mBoardButtons[8] = (ImageView) findViewById(R.id.nine);

        mVerticalLines = new ImageView[6];
        mVerticalLines[0] = (ImageView) findViewById(R.id.pionowa_1);
        mVerticalLines[1] = (ImageView) findViewById(R.id.pionowa_2);
        mVerticalLines[2] = (ImageView) findViewById(R.id.pionowa_3);
        mVerticalLines[3] = (ImageView) findViewById(R.id.pionowa_4);
        mVerticalLines[4] = (ImageView) findViewById(R.id.pionowa_5);
        mVerticalLines[5] = (ImageView) findViewById(R.id.pionowa_6);

        mHorizontalLines = new ImageView[6];
        mHorizontalLines[0] = (ImageView) findViewById(R.id.pozioma_1);
        mHorizontalLines[1] = (ImageView) findViewById(R.id.pozioma_2);
        mHorizontalLines[2] = (ImageView) findViewById(R.id.pozioma_3);
        mHorizontalLines[3] = (ImageView) findViewById(R.id.pozioma_4);
        mHorizontalLines[4] = (ImageView) findViewById(R.id.pozioma_5);
        mHorizontalLines[5] = (ImageView) findViewById(R.id.pozioma_6);

        mInfoTextView = (TextView) findViewById(R.id.information);
        mPlayerOneCount = (TextView) findViewById(R.id.humanCount);
        mPlayerTwoCount = (TextView) findViewById(R.id.androidCount);
        mTieCount = (TextView) findViewById(R.id.tiesCount);
        mPlayerOneText = (TextView) findViewById(R.id.human);
        mPlayerTwoText = (TextView) findViewById(R.id.android);

        mPlayerOneCount.setText(mPlayerOneCounter + "");
        mTieCount.setText(mTieCounter + "");
        mPlayerTwoCount.setText(mPlayerTwoCounter + "");

        // No game is started here; startNewGame first runs from onWindowFocusChanged once the
        // views have been measured.
        mGame = new TicTacToeGame();

        appPrefs = this.getSharedPreferences("settings",
                MODE_PRIVATE);
        // playSound reads appPrefs, so the preferences must be loaded first.
        playSound();
    }

    private void startNewGame(boolean gameType) {
        mIsSinglePlayer = gameType;

        // The model is cleared before the cells are re-enabled, so a new click never sees marks
        // left from the last game.
        mGame.clearBoard();

        for (int i = 0; i < mBoardButtons.length; i++) {
            mBoardButtons[i].setEnabled(true);
            // Every new game gives each cell a fresh listener bound to its fixed index.
            mBoardButtons[i].setOnClickListener(new ButtonClickListener(i));
            mBoardButtons[i].setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.blank));
        }

        if (mIsSinglePlayer) {

            mPlayerOneText.setText("Human: ");
            mPlayerTwoText.setText("Android: ");

            if (mPlayerOneFirst) {
                mInfoTextView.setText(R.string.first_human);
                // In single-player mode the human is 'X' and the computer 'O'; when the computer
                // starts, it plays at once and the human is then told it is their turn.
                mPlayerOneFirst = false;
            } else {
                mInfoTextView.setText(R.string.turn_computer);
                int move = mGame.getComputerMove();
                setMove('O', move);
                mPlayerOneFirst = true;
                mInfoTextView.setText(R.string.turn_human);
            }
        } else {
            mPlayerOneText.setText("Player 1: ");
            mPlayerTwoText.setText("Player 2: ");

            if (mPlayerOneFirst) {
                mInfoTextView.setText(R.string.turn_player_one);
                mIsPlayerOneTurn = true;
                mPlayerOneFirst = false;
            } else {
                mInfoTextView.setText(R.string.turn_player_two);
                mIsPlayerOneTurn = false;
                mPlayerOneFirst = true;
            }
        }
        mGameOver = false;
    }

    /**
     * Handles a click on one board cell, whose index is fixed when the listener is made. The
     * enabled check skips occupied cells, because setMove disables each cell it fills.
     */
    private class ButtonClickListener implements View.OnClickListener {
        int location;

        public ButtonClickListener(int location) {
            this.location = location;
        }

        @Override
        public void onClick(View v) {
            if (!mGameOver) {
                if (mBoardButtons[location].isEnabled()) {
                    if (mIsSinglePlayer)
                    {
                        setMove('X', location);

                        // checkForWinner results as handled here: 0 means play on, 1 a tie, 2 an
                        // 'X' win (human or player one), and any other value an 'O' win.
                        int winner = mGame.checkForWinner();
                        // The computer moves only if the human's move did not end the game, and
                        // the result is checked again after its move.
                        if (winner == 0) {
                            mInfoTextView.setText(R.string.turn_computer);
                            int move = mGame.getComputerMove();
                            setMove('O', move);
                            winner = mGame.checkForWinner();
                        }

                        if (winner == 0) {
                            mInfoTextView.setText(R.string.turn_human);
                            Log.i(LOG_TAG, "Winner equals: " + winner);
                        } else if (winner == 1) {
                            mInfoTextView.setText(R.string.result_tie);
                            mTieCounter++;
                            mTieCount.setText(mTieCounter + "");
                            mGameOver = true;
                            Log.i(LOG_TAG, "Winner equals: " + winner);
                            Toast.makeText(getApplicationContext(),
                                    getText(R.string.result_tie),
                                    Toast.LENGTH_SHORT).show();
                        } else if (winner == 2) {
                            mInfoTextView.setText(R.string.result_human_win);
                            mPlayerOneCounter++;
                            mPlayerOneCount.setText(mPlayerOneCounter + "");
                            mGameOver = true;
                            // Uses equality, so the match dialog appears once, when the count
                            // reaches numberOfWins; after "continue playing" the count passes the
                            // target and the dialog does not appear again.
                            if (mPlayerOneCounter == numberOfWins)
                                showWinDialog(R.string.result_human_win);
                            Toast.makeText(getApplicationContext(),
                                    getText(R.string.result_human_win),
                                    Toast.LENGTH_SHORT).show();
                            Log.i(LOG_TAG, "Winner equals: " + winner);
                        } else {
                            mInfoTextView.setText(R.string.result_android_wins);
                            mPlayerTwoCounter++;
                            mPlayerTwoCount.setText(mPlayerTwoCounter + "");
                            mGameOver = true;
                            if (mPlayerTwoCounter == numberOfWins)
                                showWinDialog(R.string.result_android_wins);
                            Toast.makeText(getApplicationContext(),
                                    getText(R.string.result_android_wins),
                                    Toast.LENGTH_SHORT).show();
                            Log.i(LOG_TAG, "Winner equals: " + winner);
                        }
                    } else
                    {
                        // The mark follows mIsPlayerOneTurn, and the turn flips only when the game
                        // goes on, so after a finished game the flag stays on the last mover until
                        // startNewGame sets it.
                        if (mIsPlayerOneTurn) {
                            setMove('X', location);
                        } else {
                            setMove('O', location);
                        }

                        int winner = mGame.checkForWinner();

                        if (winner == 0) {
                            if (mIsPlayerOneTurn) {
                                mInfoTextView.setText(R.string.turn_player_two);
                                mIsPlayerOneTurn = false;
                            } else {
                                mInfoTextView.setText(R.string.turn_player_one);
                                mIsPlayerOneTurn = true;
                            }
                        } else if (winner == 1) {
                            mInfoTextView.setText(R.string.result_tie);
                            mTieCounter++;
                            mTieCount.setText(mTieCounter + "");
                            mGameOver = true;
                            Log.i(LOG_TAG, "Winner equals: " + winner);
                        } else if (winner == 2) {
                            mInfoTextView
                                    .setText(R.string.result_player_one_wins);
                            mPlayerOneCounter++;
                            mPlayerOneCount.setText(mPlayerOneCounter + "");
                            mGameOver = true;
                            if (mPlayerOneCounter == numberOfWins)
                                showWinDialog(R.string.result_player_one_wins);
                            Log.i(LOG_TAG, "Winner equals: " + winner);
                        } else {
                            mInfoTextView
                                    .setText(R.string.result_player_two_wins);
                            mPlayerTwoCounter++;
                            mPlayerTwoCount.setText(mPlayerTwoCounter + "");
                            mGameOver = true;
                            if (mPlayerTwoCounter == numberOfWins)
                                showWinDialog(R.string.result_player_two_wins);
                            Log.i(LOG_TAG, "Winner equals: " + winner);
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the model first, then disables the cell so later clicks on it are ignored, and draws
     * the mark as the cell background: one drawable for 'X' and the other for any other char.
     */
    private void setMove(char player, int location) {
        mGame.setMove(player, location);
        mBoardButtons[location].setEnabled(false);

        if (player == 'X')
            mBoardButtons[location]
                    .setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.krzyzyk));
        else
            mBoardButtons[location]
                    .setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.kolko));
    }

    /**
     * Sizes the new-game button from the display. For example, on a 1080x1920 screen it becomes
     * 500 px wide (1080*25/54) and 90 px high (1920*3/64), with a 40 px bottom margin (1920/48),
     * centered at the bottom of the parent.
     */
    private void setUpScreen() {

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        bitmapOptions = new BitmapFactory.Options();
        // Chooses the sample size from the screen height through calculateSampleSize; RGB_565 uses
        // 2 bytes per pixel.
        bitmapOptions.inSampleSize = calculateSampleSize(screenHeight);
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                (int) (screenWidth * (25f / 54f)),
                (int) (screenHeight * (3f / 64f)));

        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (screenHeight * (1f / 48f));

        mNewGame.setLayoutParams(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // View widths are only known after layout, so this first-focus pass sets each cell's
        // minimum height to its width to make the cells square, and gives the vertical lines the
        // same height as a cell.
        if (firstTime) {
            for (int i = 0; i < mBoardButtons.length; i++) {
                mBoardButtons[i].setMinimumHeight(mBoardButtons[i].getWidth());
            }
            for (int i = 0; i < mVerticalLines.length; i++) {
                mVerticalLines[i].setMinimumHeight(mBoardButtons[0].getWidth());
            }

            // screenWidth and screenHeight are still zero before the first setUpScreen call;
            // setUpScreen below reads the display metrics and replaces these params.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) (screenWidth * (25f / 54f)),
                    (int) (screenHeight * (3f / 64f)));

            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.bottomMargin = (int) (screenHeight * (1f / 48f));

            mNewGame.setLayoutParams(params);

            setUpScreen();
            // The first game starts only after the board is sized, using the mode from the intent.
            startNewGame(mGameType);

            firstTime = false;
        }

        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onStop() {

        // Drawing caches are released before the activity stops, and EasyTracker's stop is paired
        // with the activityStart call in onStart.
        clearMemory();
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance().activityStart(this);
    }

    /**
     * Volume comes from the "vol" preference as a percentage, with 100 as the default; for
     * example, 50 gives 0.5f on both channels. The raw resource is looked up by name at runtime.
     */
    private void playSound() {
        int vol = appPrefs.getInt("vol", 100);
        int resId = getResources().getIdentifier("podklad", "raw",
                getPackageName());

        // Skipped when the shared player already exists, so a new instance of this activity
        // neither creates a second player nor changes its volume.
        if (player == null) {
            Log.v("asd", "create mediaplayer");
            player = MediaPlayer.create(getApplicationContext(), resId);
            player.setVolume(vol / 100f, vol / 100f);
            player.setLooping(true);
        }
    }

    /**
     * Visits only the direct children of mainLayout, not nested views. Each child is wrapped in
     * its own try, so one failure does not stop the loop.
     */
    private void clearMemory() {
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout);
        for (int i = 0; i < layout.getChildCount(); i++) {
            try {
                View view = layout.getChildAt(i);
                if (view instanceof ImageView) {
                    releaseBitmap((ImageView) view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * getDrawingCache may be null, for example when no cache was built; the null check guards only
     * recycle, while the image bitmap is cleared in either case. Background drawables set by
     * setMove are not touched.
     */
    private void releaseBitmap(ImageView bitmapView) {
        if (bitmapView != null) {
            final Bitmap bitmap = bitmapView.getDrawingCache();

            bitmapView.setImageBitmap(null);

            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    // Downsampling factor relative to a 1920 px tall reference screen.
    protected static int calculateSampleSize(final int screenHeight) {
        // The ratio of height to ImageAnimation.GRAPHICS_SOURCES_WIDTH picks the factor: above 0.5
        // gives 1, above 0.25 gives 2, and anything else gives 4.
        return screenHeight / ImageAnimation.GRAPHICS_SOURCES_WIDTH > 0.5f ? 1
                : screenHeight / ImageAnimation.GRAPHICS_SOURCES_WIDTH > 0.25 ? 2 : 4;
    }

    private void showWinDialog(final int message) {
        android.app.AlertDialog.Builder dlg = null;
        // The Holo dialog theme is used only on API levels above GINGERBREAD_MR1; older devices
        // get the default builder.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1)
            dlg = new android.app.AlertDialog.Builder(this,
                    android.R.style.Theme_Holo_Dialog_NoActionBar);
        else
            dlg = new android.app.AlertDialog.Builder(this);
        dlg.setTitle("Match is OVER!");
        dlg.setMessage(getString(message));
        dlg.setPositiveButton(getString(R.string.continue_playing),
                new DialogInterface.OnClickListener() {
                    // Empty handler: the button just closes the dialog and leaves the counters as
                    // they are.
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
        dlg.setNegativeButton(getString(R.string.restart),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Restart resets all three counters and their labels before starting a new
                        // game in the intent's mode; mPlayerOneFirst is not reset, so the
                        // alternation of who starts carries on.
                        mPlayerOneCounter = 0;
                        mTieCounter = 0;
                        mPlayerTwoCounter = 0;
                        mPlayerOneCount.setText(mPlayerOneCounter + "");
                        mTieCount.setText(mTieCounter + "");
                        mPlayerTwoCount.setText(mPlayerTwoCounter + "");
                        startNewGame(mGameType);
                    }
                });
        dlg.show();
    }


}
