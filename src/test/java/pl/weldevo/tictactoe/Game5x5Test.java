/*
 * Opens the 5x5 game through the mode and level pickers with a one-win target and plays it as the
 * human against each level. It then plays a casual two-player round. The human opens in the centre
 * and then always takes the lowest free cell, and the model's Random is seeded so each level's
 * round repeats. However the round ends, the shown result, toast, scores and dialog must agree.
 */
package pl.weldevo.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The 5x5 game from the pickers, against the computer at each level and between two players. */
@RunWith(RobolectricTestRunner.class)
public class Game5x5Test {

	/** Opens the game at this level, taps cells until the round ends and returns the screen. */
	private static GameScreen playOnePlayer(int level, Class<?> computer) throws Exception {
		GameScreen game = new GameScreen(GameScreen.pickLevel(GameScreen.pickMode(true, 1, "1"), level), 25);
		// The picked level must have created the matching model class before its Random is swapped
		// for a seeded one.
		Object model = ReflectionHelpers.getField(game.activity, "mGame");
		assertEquals(computer, model.getClass());
		ReflectionHelpers.setField(model, "mRand", new Random(5));
		assertEquals(game.string(R.string.first_human), game.text(R.id.information));

		game.tap(12);
		String board = game.board();
		assertEquals('X', board.charAt(12));
		assertEquals(1, Game3x3Test.count(board, 'O'));
		assertEquals(game.string(R.string.turn_human), game.text(R.id.information));
		// Loops until the info text stops asking the human to move, which happens only once the
		// round has ended.
		while (game.text(R.id.information).equals(game.string(R.string.turn_human)))
			game.tap(game.board().indexOf(' '));

		String result = game.text(R.id.information);
		// The three results are listed in the same order as the score views, so the result's index
		// is also the score that must read 1. For example, a tie gives index 1 and scores 0, 1, 0.
		int counter = Arrays.asList(game.string(R.string.result_human_win), game.string(R.string.result_tie),
				game.string(R.string.result_android_wins)).indexOf(result);
		assertTrue(result, counter >= 0);
		assertEquals(result, ShadowToast.getTextOfLatestToast());
		String[] scores = { "0", "0", "0" };
		scores[counter] = "1";
		assertEquals(Arrays.asList(scores), Arrays.asList(game.text(R.id.humanCount), game.text(R.id.tiesCount),
				game.text(R.id.androidCount)));
		// With a target of one win, any win reaches it and shows the dialog, while a tie never
		// does.
		assertEquals(counter != 1, GameScreen.shownDialog() != null);
		return game;
	}

	@Test
	public void onePlayerEasy() throws Exception {
		playOnePlayer(0, TicTacToeGame_5x5_Easy.class);
	}

	@Test
	public void onePlayerMedium() throws Exception {
		playOnePlayer(1, TicTacToeGame_5x5_Medium.class);
	}

	@Test
	public void onePlayerHardThenRestartLetsTheComputerStart() throws Exception {
		GameScreen game = playOnePlayer(2, TicTacToeGame_5x5_Hard.class);
		AlertDialog over = GameScreen.shownDialog();
		assertEquals("Match is OVER!", shadowOf(over).getTitle());
		// Restart zeroes the scores and starts a round with mPlayerOneFirst already flipped. The
		// computer therefore places its O first and the board holds no X.
		over.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("000", game.text(R.id.humanCount) + game.text(R.id.tiesCount) + game.text(R.id.androidCount));
		assertEquals(1, Game3x3Test.count(game.board(), 'O'));
		assertEquals(0, Game3x3Test.count(game.board(), 'X'));
	}

	@Test
	public void twoPlayersPlayFourInARow() throws Exception {
		GameScreen game = new GameScreen(GameScreen.pickMode(false, 1, null), 25);
		assertEquals("Player 1: ", game.text(R.id.human));
		// The alternating taps put X on 0, 1, 2 and O on 5, 6, 7, leaving player one to move.
		for (int cell : new int[] { 0, 5, 1, 6, 2, 7 })
			game.tap(cell);
		assertEquals(game.string(R.string.turn_player_one), game.text(R.id.information));
		game.tap(3);
		assertEquals("XXXX.OOO.................", game.board().replace(' ', '.'));
		assertEquals(game.string(R.string.result_player_one_wins), game.text(R.id.information));
		assertEquals("1", game.text(R.id.humanCount));
		// Casual play has no target, so no dialog; player two starts the next round.
		assertNull(GameScreen.shownDialog());
		game.activity.findViewById(R.id.newGameButton).performClick();
		assertEquals(game.string(R.string.turn_player_two), game.text(R.id.information));
		// Player two's mark is O whichever side starts.
		game.tap(24);
		assertEquals('O', game.mark(24));
	}
}
