/*
 * Drives the 3x3 game through GameScreen, using the intent that the mode picker sends. One match
 * pits the human against a seeded computer with a target of one win. The other is between two
 * players. Each tap idles the main looper, and the board is read back from the drawables on the
 * cells, so every check sees what a user would see.
 */
package pl.weldevo.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The 3x3 game from the mode picker, against the computer and between two players. */
@RunWith(RobolectricTestRunner.class)
public class Game3x3Test {

	/**
	 * Counts a mark by how much the string shrinks when every copy is removed, e.g. "XO X" with
	 * 'X' gives 4 - 2 = 2.
	 */
	static int count(String board, char mark) {
		return board.length() - board.replace(String.valueOf(mark), "").length();
	}

	@Test
	public void onePlayerPlaysTheComputerToTheMatchTarget() throws Exception {
		GameScreen game = new GameScreen(GameScreen.pickMode(true, 0, "1"), 9);
		// Replaces the Random in the activity's game model with one seeded with 3, so the
		// computer's random moves, and with them the whole round, repeat on every run.
		ReflectionHelpers.setField(ReflectionHelpers.getField(game.activity, "mGame"), "mRand", new Random(3));
		assertEquals("Human: ", game.text(R.id.human));
		assertEquals(game.string(R.string.first_human), game.text(R.id.information));

		game.tap(4);
		String board = game.board();
		assertEquals('X', board.charAt(4));
		assertEquals(1, count(board, 'O'));
		assertEquals(game.string(R.string.turn_human), game.text(R.id.information));
		// Tapping the taken centre cell again must leave the board exactly as it was.
		game.tap(4);
		assertEquals(board, game.board());

		// The human takes the lowest free cell each turn; this game's seeded computer wins the round.
		while (game.text(R.id.information).equals(game.string(R.string.turn_human)))
			game.tap(game.board().indexOf(' '));
		String result = game.string(R.string.result_android_wins);
		assertEquals(result, game.text(R.id.information));
		assertEquals(result, ShadowToast.getTextOfLatestToast());
		assertEquals("0 0 1", game.text(R.id.humanCount) + " " + game.text(R.id.tiesCount) + " "
				+ game.text(R.id.androidCount));

		// The target is one win, so the computer's first win ends the match and leaves the dialog
		// showing.
		AlertDialog over = GameScreen.shownDialog();
		assertEquals("Match is OVER!", shadowOf(over).getTitle());
		assertEquals(result, shadowOf(over).getMessage());
		over.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the work that the button click posted on the main looper, so the reset scores can
		// be read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("0 0 0", game.text(R.id.humanCount) + " " + game.text(R.id.tiesCount) + " "
				+ game.text(R.id.androidCount));
		// Restart starts the next round, and the computer starts it with its O.
		assertEquals(1, count(game.board(), 'O'));
		assertEquals(0, count(game.board(), 'X'));
		assertEquals(game.string(R.string.turn_human), game.text(R.id.information));
	}

	@Test
	public void twoPlayersAlternateAndTheStarterSwapsEachRound() throws Exception {
		GameScreen game = new GameScreen(GameScreen.pickMode(false, 0, "1"), 9);
		assertEquals("Player 1: ", game.text(R.id.human));
		assertEquals(game.string(R.string.turn_player_one), game.text(R.id.information));
		game.tap(0);
		assertEquals(game.string(R.string.turn_player_two), game.text(R.id.information));
		// After X at 0, O at 3, X at 1, O at 4 and X at 2, player one holds the whole top row.
		for (int cell : new int[] { 3, 1, 4, 2 })
			game.tap(cell);
		assertEquals("XXXOO....", game.board().replace(' ', '.'));
		assertEquals(game.string(R.string.result_player_one_wins), game.text(R.id.information));
		assertEquals("1", game.text(R.id.humanCount));
		assertNull(ShadowToast.getLatestToast());

		AlertDialog over = GameScreen.shownDialog();
		assertEquals(game.string(R.string.result_player_one_wins), shadowOf(over).getMessage());
		over.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(over.isShowing());
		// The round is already over, so this tap changes nothing and the score stays at one.
		game.tap(5);
		assertEquals("XXXOO....", game.board().replace(' ', '.'));
		assertEquals("1", game.text(R.id.humanCount));

		game.activity.findViewById(R.id.newGameButton).performClick();
		// The starter flipped after round one, so player two opens round two, and player two's
		// mark is O.
		assertEquals(game.string(R.string.turn_player_two), game.text(R.id.information));
		game.tap(8);
		assertEquals("........O", game.board().replace(' ', '.'));
	}
}
