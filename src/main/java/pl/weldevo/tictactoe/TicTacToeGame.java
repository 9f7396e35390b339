package pl.weldevo.tictactoe;

import java.util.Random;

/**
 * The 3x3 board, kept row by row in mBoard, so index = row * 3 + column and 4 is the centre.
 * Three of one mark in a row, column or diagonal wins. checkForWinner results are 0 while in play,
 * 1 for a full board, 2 for X and 3 for O; the computer always plays PLAYER_TWO.
 */
public class TicTacToeGame {

	private static final int BOARD_SIZE = 9;

	// Every line of three: rows, columns, then both diagonals.
	private static final int[][] LINES = { { 0, 1, 2 }, { 3, 4, 5 }, { 6, 7, 8 }, { 0, 3, 6 },
			{ 1, 4, 7 }, { 2, 5, 8 }, { 0, 4, 8 }, { 2, 4, 6 } };

	public char PLAYER_ONE = 'X';
	public char PLAYER_TWO = 'O';
	public char EMPTY_SPACE = ' ';

	private char[] mBoard;
	private Random mRand;

	/**
	 * Static, so MainActivity_3x3 can size its cells before it creates the game.
	 */
	public static int getBOARD_SIZE() {
		return BOARD_SIZE;
	}

	/**
	 * Constructs a new, empty Tic-Tac-Toe board.
	 */
	public TicTacToeGame() {
		mBoard = new char[BOARD_SIZE];
		mRand = new Random();
		clearBoard();
	}

	/**
	 * Clears the Tic-Tac-Toe game board.
	 */
	public void clearBoard() {
		for (int i = 0; i < BOARD_SIZE; i++)
			mBoard[i] = EMPTY_SPACE;
	}

	/**
	 * Assigns the character representing this player to the designated location on the game
	 * board. Whatever the square held before is overwritten.
	 */
	public void setMove(char player, int location) {
		mBoard[location] = player;
	}

	/**
	 * Takes a cell where O completes a line, else the cell where X would complete one, else a
	 * random free cell. The move is placed before its index is returned; at least one cell must be
	 * free.
	 */
	public int getComputerMove() {
		int move = findLineEnd(PLAYER_TWO);
		if (move < 0)
			move = findLineEnd(PLAYER_ONE);
		if (move < 0) {
			do {
				move = mRand.nextInt(BOARD_SIZE);
			} while (mBoard[move] == PLAYER_ONE || mBoard[move] == PLAYER_TWO);
		}
		setMove(PLAYER_TWO, move);
		return move;
	}

	/**
	 * Returns the lowest free cell that gives player three in a line, or -1 if there is none.
	 */
	private int findLineEnd(char player) {
		for (int i = 0; i < BOARD_SIZE; i++) {
			if (mBoard[i] != PLAYER_ONE && mBoard[i] != PLAYER_TWO) {
				char curr = mBoard[i];
				mBoard[i] = player;
				boolean wins = hasLine(player);
				mBoard[i] = curr;
				if (wins)
					return i;
			}
		}
		return -1;
	}

	private boolean hasLine(char player) {
		for (int[] line : LINES) {
			if (mBoard[line[0]] == player && mBoard[line[1]] == player && mBoard[line[2]] == player)
				return true;
		}
		return false;
	}

	/**
	 * Checks to see if any player has won the game yet.
	 * @return 2, if 'X' has won. 3, if 'O' has won. 1, if the board is filled and no one has won.
	 * 0, if the board still has open spots and no one has yet won.
	 */
	public int checkForWinner() {
		if (hasLine(PLAYER_ONE))
			return 2;
		if (hasLine(PLAYER_TWO))
			return 3;
		for (int i = 0; i < BOARD_SIZE; i++)
			if (mBoard[i] != PLAYER_ONE && mBoard[i] != PLAYER_TWO)
				return 0;
		return 1;
	}
}
