package pl.weldevo.tictactoe;

import java.util.Random;

/**
 * Subclasses create and size mBoard themselves. checkForWinner results are 0 while in play, 1 for
 * a full board, 2 for X and 3 for O.
 */
public abstract class TicTacToeGame_Abstract {

	// The internal representation of the game board
	protected  char[] mBoard;

	private TicTacToeGame object;
	
	// A random-number generator
	protected  Random mRand;
	
	// Board size
	protected final int BOARD_SIZE = 25;

	// The characters used for player and computer
	public char PLAYER_ONE = 'X';
    /**
     * Cells holding neither PLAYER_ONE nor PLAYER_TWO are treated as free by the move search.
     */
    public char PLAYER_TWO = 'O';
    public char EMPTY_SPACE = ' ';
	
	public abstract int getBOARD_SIZE();

	public TicTacToeGame_Abstract() {

	}
	
	/**
	 * Assigns the character representing this player to the 
	 * designated location on the game board.
	 * @param player The player to be assigned
	 * @param location The location on the game board
	 */
	public abstract void setMove(char player, int location);
		
	/**
	 * Clears the Tic-Tac-Toe game board.
	 */
	public abstract void clearBoard();

	/**
	 * Determines the computer's next move.
	 * @return The game board location chosen by the computer.
	 */
	public abstract int getComputerMove();
	
	/**
	 * Checks to see if any player has won the game yet.
	 * @return 2, if the player has won.  3, if the computer 
	 * has won.  1, if the board is filled and no one
	 * has yet won.  0, if the board still has open spots and no one has yet won.
	 */
	public abstract int checkForWinner();
}
