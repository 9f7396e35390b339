package pl.weldevo.tictactoe;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The 3x3 rules: every kind of line for both marks, a full board, and the computer's choices. */
public class TicTacToeGameTest {

	private static TicTacToeGame board(String cells) {
		TicTacToeGame game = new TicTacToeGame();
		for (int i = 0; i < cells.length(); i++)
			if (cells.charAt(i) != '.')
				game.setMove(cells.charAt(i), i);
		return game;
	}

	@Test
	public void everyLineWinsForItsMark() {
		String[] lines = { "XXX......", "...XXX...", "......XXX", "X..X..X..", ".X..X..X.", "..X..X..X",
				"X...X...X", "..X.X.X.." };
		for (String line : lines) {
			assertEquals(line, 2, board(line).checkForWinner());
			assertEquals(line, 3, board(line.replace('X', 'O')).checkForWinner());
		}
	}

	@Test
	public void playGoesOnUntilTheBoardIsFullThenItIsATie() {
		assertEquals(0, board("").checkForWinner());
		assertEquals(0, board("XOXXOOOX.").checkForWinner());
		assertEquals(1, board("XOXXOOOXX").checkForWinner());
		// A line made with the last cell still counts as a win, not a tie.
		assertEquals(2, board("XOXOXOOXX").checkForWinner());
	}

	@Test
	public void computerWinsBeforeItBlocksAndBlocksBeforeItGuesses() {
		// X threatens 2 and O can win at 5: O takes the win.
		TicTacToeGame game = board("XX.OO.X..");
		assertEquals(5, game.getComputerMove());
		assertEquals(3, game.checkForWinner());
		// Only X threatens, at 6: O blocks there.
		game = board("X.OX.....");
		assertEquals(6, game.getComputerMove());
		assertEquals(0, game.checkForWinner());
		// No line to make or stop: the guess lands on the one free cell.
		game = board("XOXXOOOX.");
		assertEquals(8, game.getComputerMove());
		assertEquals(1, game.checkForWinner());
	}
}
