/*
 * Places the same marks on fresh Easy, Medium and Hard models. It checks that all three score
 * lines and a full board alike, and that each computer takes a winning cell before a blocking one.
 * Boards are 25-character strings in row order, with '.' for an empty cell.
 */
package pl.weldevo.tictactoe;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the three 5x5 games: four in a line in every direction, a full board, win before block. */
@RunWith(RobolectricTestRunner.class)
public class Game5x5RulesTest {

	private static TicTacToeGame_Abstract[] games(String cells) {
		TicTacToeGame_Abstract[] games = { new TicTacToeGame_5x5_Easy(), new TicTacToeGame_5x5_Medium(),
				new TicTacToeGame_5x5_Hard() };
		for (TicTacToeGame_Abstract game : games)
			for (int i = 0; i < cells.length(); i++)
				if (cells.charAt(i) != '.')
					game.setMove(cells.charAt(i), i);
		return games;
	}

	/**
	 * Builds a board with X on the given indexes, e.g. cells(6, 7, 8, 9) fills the second row from
	 * its second cell.
	 */
	private static String cells(int... taken) {
		char[] board = ".........................".toCharArray();
		for (int i : taken)
			board[i] = 'X';
		return new String(board);
	}

	@Test
	public void fourInALineWinsInEveryDirection() {
		// A row, a column (step 5), a down-right diagonal (step 6) and a down-left diagonal (step
		// 4).
		String[] lines = { cells(6, 7, 8, 9), cells(5, 10, 15, 20), cells(1, 7, 13, 19), cells(9, 13, 17, 21) };
		for (String line : lines) {
			for (TicTacToeGame_Abstract game : games(line))
				assertEquals(game.getClass().getSimpleName() + " " + line, 2, game.checkForWinner());
			for (TicTacToeGame_Abstract game : games(line.replace('X', 'O')))
				assertEquals(game.getClass().getSimpleName() + " " + line, 3, game.checkForWinner());
		}
		// Three in a row is still a game in progress.
		for (TicTacToeGame_Abstract game : games(cells(6, 7, 8)))
			assertEquals(game.getClass().getSimpleName(), 0, game.checkForWinner());
	}

	@Test
	public void aFullBoardWithNoLineIsATie() {
		for (TicTacToeGame_Abstract game : games("XXOOX" + "OOXXO" + "XXOOX" + "OOXXO" + "XXOOX"))
			assertEquals(game.getClass().getSimpleName(), 1, game.checkForWinner());
	}

	@Test
	public void computerWinsBeforeItBlocks() {
		// X threatens 3 in the top row; O completes its column at 4.
		for (TicTacToeGame_Abstract game : games("XXX......O....O....O.....")) {
			assertEquals(game.getClass().getSimpleName(), 4, game.getComputerMove());
			assertEquals(game.getClass().getSimpleName(), 3, game.checkForWinner());
		}
		// Only X threatens, on the diagonal 1-7-13-19: O blocks at 1.
		for (TicTacToeGame_Abstract game : games(cells(7, 13, 19).substring(0, 24) + "O")) {
			assertEquals(game.getClass().getSimpleName(), 1, game.getComputerMove());
			assertEquals(game.getClass().getSimpleName(), 0, game.checkForWinner());
		}
	}
}
