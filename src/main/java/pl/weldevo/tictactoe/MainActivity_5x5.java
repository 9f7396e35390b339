package pl.weldevo.tictactoe;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Activity hosting one 5x5 match, four in a row, against the computer at the chosen level or
 * between two players. Like MainActivity_3x3 it keeps running scores across rounds and alternates
 * which side starts each round.
 */
public class MainActivity_5x5 extends Activity {

    private final static String LOG_TAG = "pl.weldevo.tictactoe";
    // Layout ids of the cells, board positions 0..24 in row order.
    private static final int[] CELL_IDS = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five,
            R.id.six, R.id.seven, R.id.eight, R.id.nine, R.id.ten, R.id.eleven, R.id.twelve,
            R.id.thirteen, R.id.fourteen, R.id.fifteen, R.id.sixteen, R.id.seventeen, R.id.eighteen,
            R.id.nineteen, R.id.twenty, R.id.twentyone, R.id.twentytwo, R.id.twentythree,
            R.id.twentyfour, R.id.twentyfive};
    private static final int[] VERTICAL_LINE_IDS = {R.id.pionowa_1, R.id.pionowa_2, R.id.pionowa_3,
            R.id.pionowa_4, R.id.pionowa_5, R.id.pionowa_6, R.id.pionowa_7, R.id.pionowa_8,
            R.id.pionowa_9, R.id.pionowa_10, R.id.pionowa_11, R.id.pionowa_12, R.id.pionowa_13,
            R.id.pionowa_14, R.id.pionowa_15, R.id.pionowa_16, R.id.pionowa_17, R.id.pionowa_18,
            R.id.pionowa_19, R.id.pionowa_20};
    private int mPlayerOneCounter = 0;
    private int mTieCounter = 0;
    private int mPlayerTwoCounter = 0;
    private TextView mPlayerOneCount;
    private TextView mTieCount;
    private TextView mPlayerTwoCount;
    // Flipped by every startNewGame call, so the side that starts alternates from round to round.
    private boolean mPlayerOneFirst = true;
    private boolean mIsSinglePlayer = false;
    private boolean mIsPlayerOneTurn = true;
    private boolean mGameOver = false;
    boolean mGameType;
    private TicTacToeGame_Abstract mGame;
    private ImageView mBoardButtons[];
    private ImageView mVerticalLines[];
    private TextView mInfoTextView;
    private TextView mPlayerOneText;
    private TextView mPlayerTwoText;
    private boolean firstTime = true;
    private int numberOfWins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_five);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Bundle extras = this.getIntent().getExtras();
        mGameType = extras.getBoolean("isSinglePlayer");
        // As in the 3x3 game, 0 or a negative value means the match-over dialog never appears.
        numberOfWins = extras.getInt("numberOfWins");
        // Level 0 is easy, 1 medium and 2 hard; two players send none, which reads as 0.
        int level = extras.getInt("level");
        if (level == 2)
            mGame = new TicTacToeGame_5x5_Hard();
        else if (level == 1)
            mGame = new TicTacToeGame_5x5_Medium();
        else
            mGame = new TicTacToeGame_5x5_Easy();

        findViewById(R.id.newGameButton).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startNewGame(mIsSinglePlayer);
            }
        });

        mBoardButtons = new ImageView[mGame.getBOARD_SIZE()];
        for (int i = 0; i < mBoardButtons.length; i++)
            mBoardButtons[i] = (ImageView) findViewById(CELL_IDS[i]);
        mVerticalLines = new ImageView[VERTICAL_LINE_IDS.length];
        for (int i = 0; i < mVerticalLines.length; i++)
            mVerticalLines[i] = (ImageView) findViewById(VERTICAL_LINE_IDS[i]);

        mInfoTextView = (TextView) findViewById(R.id.information);
        mPlayerOneCount = (TextView) findViewById(R.id.humanCount);
        mPlayerTwoCount = (TextView) findViewById(R.id.androidCount);
        mTieCount = (TextView) findViewById(R.id.tiesCount);
        mPlayerOneText = (TextView) findViewById(R.id.human);
        mPlayerTwoText = (TextView) findViewById(R.id.android);
        showScores();
    }

    private void showScores() {
        mPlayerOneCount.setText(mPlayerOneCounter + "");
        mTieCount.setText(mTieCounter + "");
        mPlayerTwoCount.setText(mPlayerTwoCounter + "");
    }

    /**
     * Clears the model and the cells, re-attaches a fresh listener per cell, and picks the starter
     * from mPlayerOneFirst.
     */
    private void startNewGame(boolean gameType) {
        mIsSinglePlayer = gameType;

        mGame.clearBoard();

        for (int i = 0; i < mBoardButtons.length; i++) {
            mBoardButtons[i].setEnabled(true);
            mBoardButtons[i].setOnClickListener(new ButtonClickListener(i));
            mBoardButtons[i].setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.blank));
        }

        if (mIsSinglePlayer) {
            mPlayerOneText.setText("Human: ");
            mPlayerTwoText.setText("Android: ");

            if (mPlayerOneFirst) {
                mInfoTextView.setText(R.string.first_human);
            } else {
                // The computer starts by placing 'O' on the empty board, then it is the human's
                // turn.
                setMove('O', mGame.getComputerMove());
                mInfoTextView.setText(R.string.turn_human);
            }
        } else {
            mPlayerOneText.setText("Player 1: ");
            mPlayerTwoText.setText("Player 2: ");

            mIsPlayerOneTurn = mPlayerOneFirst;
            mInfoTextView.setText(mPlayerOneFirst ? R.string.turn_player_one
                    : R.string.turn_player_two);
        }
        mPlayerOneFirst = !mPlayerOneFirst;
        mGameOver = false;
    }

    /**
     * Handles a tap on one cell; location is the board index 0..24 of that cell.
     */
    private class ButtonClickListener implements View.OnClickListener {
        int location;

        public ButtonClickListener(int location) {
            this.location = location;
        }

        @Override
        public void onClick(View v) {
            // setMove disables a cell once it is taken, so a second tap on it is ignored.
            if (mGameOver || !mBoardButtons[location].isEnabled())
                return;
            int winner;
            if (mIsSinglePlayer) {
                setMove('X', location);
                winner = mGame.checkForWinner();
                // The computer replies only if the human's move did not end the round.
                if (winner == 0) {
                    mInfoTextView.setText(R.string.turn_computer);
                    setMove('O', mGame.getComputerMove());
                    winner = mGame.checkForWinner();
                }
                if (winner == 0)
                    mInfoTextView.setText(R.string.turn_human);
            } else {
                // Player one always places 'X' and player two 'O', whoever started.
                setMove(mIsPlayerOneTurn ? 'X' : 'O', location);
                winner = mGame.checkForWinner();
                if (winner == 0) {
                    mIsPlayerOneTurn = !mIsPlayerOneTurn;
                    mInfoTextView.setText(mIsPlayerOneTurn ? R.string.turn_player_one
                            : R.string.turn_player_two);
                }
            }
            if (winner != 0)
                endRound(winner);
        }
    }

    /**
     * Counts the result of a finished round: 1 a tie, 2 a win for 'X', anything else a win for
     * 'O'. The dialog shows once, on the round whose win reaches numberOfWins.
     */
    private void endRound(int winner) {
        int result;
        if (winner == 1) {
            result = R.string.result_tie;
            mTieCounter++;
        } else if (winner == 2) {
            result = mIsSinglePlayer ? R.string.result_human_win : R.string.result_player_one_wins;
            mPlayerOneCounter++;
            if (mPlayerOneCounter == numberOfWins)
                showWinDialog(result);
        } else {
            result = mIsSinglePlayer ? R.string.result_android_wins
                    : R.string.result_player_two_wins;
            mPlayerTwoCounter++;
            if (mPlayerTwoCounter == numberOfWins)
                showWinDialog(result);
        }
        mInfoTextView.setText(result);
        showScores();
        mGameOver = true;
        if (mIsSinglePlayer)
            Toast.makeText(getApplicationContext(), getText(result), Toast.LENGTH_SHORT).show();
        Log.i(LOG_TAG, "Winner equals: " + winner);
    }

    /**
     * Updates the model first, then disables the cell so it can't be played again. Any player
     * other than 'X' is drawn as the circle.
     */
    private void setMove(char player, int location) {
        mGame.setMove(player, location);
        mBoardButtons[location].setEnabled(false);
        mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(
                player == 'X' ? R.drawable.krzyzyk : R.drawable.kolko));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The first focus arrives after layout, so the cells are squared with their real width
        // and only then does the first round start.
        if (firstTime) {
            for (int i = 0; i < mBoardButtons.length; i++)
                mBoardButtons[i].setMinimumHeight(mBoardButtons[i].getWidth());
            for (int i = 0; i < mVerticalLines.length; i++)
                mVerticalLines[i].setMinimumHeight(mBoardButtons[0].getWidth());
            startNewGame(mGameType);
            firstTime = false;
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance().activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
    }

    private void showWinDialog(final int message) {
        android.app.AlertDialog.Builder dlg = new android.app.AlertDialog.Builder(this,
                android.R.style.Theme_Holo_Dialog_NoActionBar);
        dlg.setTitle("Match is OVER!");
        dlg.setMessage(getString(message));
        // Continue only closes the dialog and keeps the scores.
        dlg.setPositiveButton(getString(R.string.continue_playing),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
        dlg.setNegativeButton(getString(R.string.restart),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Restart zeroes all three scores, then starts a round in the mode from
                        // the intent.
                        mPlayerOneCounter = 0;
                        mTieCounter = 0;
                        mPlayerTwoCounter = 0;
                        showScores();
                        startNewGame(mGameType);
                    }
                });
        dlg.show();
    }
}
