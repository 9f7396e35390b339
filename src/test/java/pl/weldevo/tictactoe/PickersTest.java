/*
 * Exercises the board, mode and level pickers by clicking their buttons under Robolectric and by
 * calling GameScreen.pickMode and GameScreen.pickLevel directly, then checking each outgoing
 * Intent's target class and extras. pickMode's result is fed into pickLevel and into the level
 * picker, so the match target must survive both steps.
 */
package pl.weldevo.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The board, mode and level pickers and where each choice leads. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

	/**
	 * The isSinglePlayer default is the opposite of the expected value and the numberOfWins
	 * default is 0, so a missing extra fails the check; an expected -1 must be written into the
	 * Intent explicitly.
	 */
	private static void assertRoute(Intent sent, Class<?> to, boolean singlePlayer, int wins) {
		assertEquals(to.getName(), sent.getComponent().getClassName());
		assertEquals(singlePlayer, sent.getBooleanExtra("isSinglePlayer", !singlePlayer));
		assertEquals(wins, sent.getIntExtra("numberOfWins", 0));
	}

	@Test
	public void boardPickerSendsTheSizeAndGameType() {
		Intent sent = new Intent(RuntimeEnvironment.getApplication(), PickABoardActivity.class)
				.putExtra("isSinglePlayer", true);
		Activity boards = Robolectric.buildActivity(PickABoardActivity.class, sent).setup().get();
		// Each pair holds a button id and the boardSize it must send: 0 for three in a row, 1 for
		// four. getNextStartedActivity removes the Intent it returns, so each pass sees only its
		// own click.
		for (int[] choice : new int[][] { { R.id.threeInARow, 0 }, { R.id.fourInARow, 1 } }) {
			boards.findViewById(choice[0]).performClick();
			Intent next = shadowOf(boards).getNextStartedActivity();
			assertEquals(PickAModeActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(choice[1], next.getIntExtra("boardSize", -1));
			assertTrue(next.getBooleanExtra("isSinglePlayer", false));
		}
		boards.findViewById(R.id.back).performClick();
		assertTrue(boards.isFinishing());
	}

	@Test
	public void casualRoutesByBoardAndGameType() {
		// A null target means casual play, sent as -1 wins; board 0 goes straight to the 3x3 game,
		// board 1 in single-player goes to the level picker first, and in two-player goes straight
		// to 5x5.
		assertRoute(GameScreen.pickMode(true, 0, null), MainActivity_3x3.class, true, -1);
		assertRoute(GameScreen.pickMode(true, 1, null), PickALevelActivity.class, true, -1);
		assertRoute(GameScreen.pickMode(false, 1, null), MainActivity_5x5.class, false, -1);
	}

	@Test
	public void matchTargetIsMadePositiveOrFallsBackToFive() {
		// Numbers are made positive ("0" gives 1, "-3" gives 3) without a toast; text that is not
		// a number, such as "two", gives 5 and a "Play to 5 wins" toast.
		assertRoute(GameScreen.pickMode(false, 0, "4"), MainActivity_3x3.class, false, 4);
		assertRoute(GameScreen.pickMode(true, 1, "0"), PickALevelActivity.class, true, 1);
		assertRoute(GameScreen.pickMode(false, 1, "-3"), MainActivity_5x5.class, false, 3);
		assertNull(ShadowToast.getLatestToast());
		assertRoute(GameScreen.pickMode(true, 0, "two"), MainActivity_3x3.class, true, 5);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Play to 5 wins"));
	}

	@Test
	public void levelPickerSendsTheLevelAndTheTarget() {
		// Target "2" must be copied into each level's Intent alongside the level itself.
		Intent toLevels = GameScreen.pickMode(true, 1, "2");
		for (int level = 0; level < 3; level++) {
			Intent sent = GameScreen.pickLevel(toLevels, level);
			assertRoute(sent, MainActivity_5x5.class, true, 2);
			assertEquals(level, sent.getIntExtra("level", -1));
		}
		Activity levels = Robolectric.buildActivity(PickALevelActivity.class, toLevels).setup().get();
		levels.findViewById(R.id.back).performClick();
		assertTrue(levels.isFinishing());
	}

	@Test
	public void modePickerBackGoesBack() {
		Intent sent = new Intent(RuntimeEnvironment.getApplication(), PickAModeActivity.class)
				.putExtra("isSinglePlayer", true).putExtra("boardSize", 0);
		Activity modes = Robolectric.buildActivity(PickAModeActivity.class, sent).setup().get();
		modes.findViewById(R.id.back).performClick();
		assertTrue(modes.isFinishing());
	}
}
