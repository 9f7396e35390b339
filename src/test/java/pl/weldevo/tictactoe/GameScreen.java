package pl.weldevo.tictactoe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Test helper: a game screen opened from the intent its picker sent, read and tapped as a user would. */
class GameScreen {

	static final int[] CELLS = { R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven,
			R.id.eight, R.id.nine, R.id.ten, R.id.eleven, R.id.twelve, R.id.thirteen, R.id.fourteen, R.id.fifteen,
			R.id.sixteen, R.id.seventeen, R.id.eighteen, R.id.nineteen, R.id.twenty, R.id.twentyone,
			R.id.twentytwo, R.id.twentythree, R.id.twentyfour, R.id.twentyfive };

	final Activity activity;
	final int size;

	GameScreen(Intent sent, int size) throws ClassNotFoundException {
		// The host can play the game's music, as a phone can.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Class<? extends Activity> type = Class.forName(sent.getComponent().getClassName()).asSubclass(Activity.class);
		// The window gains focus once it is shown, as on a phone; the game starts its first round then.
		activity = Robolectric.buildActivity(type, sent).setup().windowFocusChanged(true).get();
		this.size = size;
	}

	/**
	 * The intent that the mode picker sends for this game type and board size: casual when wins is
	 * null, else a match to the wins typed in its dialog.
	 */
	static Intent pickMode(boolean singlePlayer, int boardSize, String wins) {
		Intent picked = new Intent(RuntimeEnvironment.getApplication(), PickAModeActivity.class)
				.putExtra("isSinglePlayer", singlePlayer).putExtra("boardSize", boardSize);
		Activity mode = Robolectric.buildActivity(PickAModeActivity.class, picked).setup().get();
		if (wins == null) {
			mode.findViewById(R.id.casual).performClick();
		} else {
			mode.findViewById(R.id.match).performClick();
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			((EditText) shadowOf(dialog).getView()).setText(wins);
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		return shadowOf(mode).getNextStartedActivity();
	}

	/** The intent that the level picker sends when it is opened by sent and level is tapped. */
	static Intent pickLevel(Intent sent, int level) {
		Activity levels = Robolectric.buildActivity(PickALevelActivity.class, sent).setup().get();
		levels.findViewById(new int[] { R.id.easy, R.id.medium, R.id.hard }[level]).performClick();
		return shadowOf(levels).getNextStartedActivity();
	}

	/** The dialog on screen, or null. */
	static AlertDialog shownDialog() {
		AlertDialog latest = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		return latest != null && latest.isShowing() ? latest : null;
	}

	ImageView cell(int i) {
		return activity.findViewById(CELLS[i]);
	}

	/** 'X', 'O' or ' ' as the cell shows it. */
	char mark(int i) {
		int drawn = shadowOf(cell(i).getBackground()).getCreatedFromResId();
		return drawn == R.drawable.krzyzyk ? 'X' : drawn == R.drawable.kolko ? 'O' : ' ';
	}

	String board() {
		StringBuilder marks = new StringBuilder();
		for (int i = 0; i < size; i++)
			marks.append(mark(i));
		return marks.toString();
	}

	void tap(int i) {
		cell(i).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}
}
