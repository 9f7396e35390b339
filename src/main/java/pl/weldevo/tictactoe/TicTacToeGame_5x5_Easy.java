package pl.weldevo.tictactoe;

import java.util.Random;

public class TicTacToeGame_5x5_Easy extends TicTacToeGame_Abstract
{

	@Override
	public int getBOARD_SIZE()
	{
		// The board is 5x5 in row-major order, so index = row * 5 + column and 12 is the centre.
		return BOARD_SIZE;
	}

	/**
	 * Constructs a new, empty Tic-Tac-Toe board.
	 */
	public TicTacToeGame_5x5_Easy()
	{
		// Create a new board
		mBoard = new char[BOARD_SIZE];
		
		// Clear the board
        for (int i = 0; i < BOARD_SIZE; i++)
            mBoard[i] = EMPTY_SPACE;
        
        // Create a random number generator
        mRand = new Random();
	}
	
	/**
	 * Clears the Tic-Tac-Toe game board.
	 */
	@Override
	public void clearBoard()
	{
		// Clear the board
        for (int i = 0; i < BOARD_SIZE; i++)
            mBoard[i] = EMPTY_SPACE;
	}

	/**
	 * Assigns the character representing this player to the 
	 * designated location on the game board.
	 * @param player The player to be assigned
	 * @param location The location on the game board
	 */
	@Override
	public void setMove(char player, int location) {
		// The location must be 0 to 24. Whatever the square held before is overwritten.
		mBoard[location] = player;
	}

	/**
	 * Determines the computer's next move.
	 * @return The game board location chosen by the computer.
	 */
	@Override
	public int getComputerMove()
	{
		// Callers must ask only while a square is free, since the random fallback at the end loops
		// until it draws one.
		int i = 0;
		char curr; // Used to store the current board piece during testing
		int move = 0; // Used to store the computer's chosen move
		
		// First, check if the computer can win with a single move,
		// in which case it takes that spot.
		for (i = 0; i < getBOARD_SIZE(); i++)
		{
			// Try a move at this spot if the square is available
			if (mBoard[i] != PLAYER_ONE && mBoard[i] != PLAYER_TWO)
			{
				// Any cell holding neither X nor O counts as free. The old value is kept so the
				// trial move can be undone.
				curr = mBoard[i];
				mBoard[i] = PLAYER_TWO;
				// 3 means O now has four in a line. Otherwise the trial is undone, so the board is
				// unchanged before the next square is tried.
				if (checkForWinner() == 3)
				{
					setMove(PLAYER_TWO, i);
					move = i;
					return move;
				}
				else
					mBoard[i] = curr;
			}
		}
		
		// Next, check if the player is close to winning, in which case
		// we should try to move there to cancel their win.
		for (i = 0; i < getBOARD_SIZE(); i++)
		{
			// Try a move at this spot if the square is available
			if (mBoard[i] != PLAYER_ONE && mBoard[i] != PLAYER_TWO)
			{
				curr = mBoard[i];
				mBoard[i] = PLAYER_ONE;
				// 2 means X would complete four here, so O takes this square to block it.
				if (checkForWinner() == 2)
				{
					setMove(PLAYER_TWO, i);
					move = i;
					return move;
				}
				else
					mBoard[i] = curr;
			}
		}
		//check diagonal blocks after this spot
		for(i=0; i<getBOARD_SIZE() - 8; i++)
		{
			// These pattern checks run only when no immediate win or block exists. The first match
			// in scan order is taken, so lower indices win ties.
			if(mBoard[i] != PLAYER_ONE && mBoard[i] != PLAYER_TWO)
			{
				curr = mBoard[i];
				mBoard[i] = PLAYER_TWO;
				if(i % 5 > 1 && mBoard[i + 4] == PLAYER_ONE && mBoard[i + 8] == PLAYER_ONE)
				{
					setMove(PLAYER_TWO, i);
					move = i;
					return move;
				}
				else
					mBoard[i] = curr;
			}
		}
		//check horizontal blocks
		for(i=1; i<getBOARD_SIZE() - 1; i++)
		{
			if(mBoard[i] != PLAYER_ONE && mBoard[i] != PLAYER_TWO)
			{
				curr = mBoard[i];
				mBoard[i] = PLAYER_TWO;
				// The range 1 to 23 keeps i - 1 and i + 1 inside the array, and columns 1 to 3 keep
				// them in the row of i.
				if(i % 5 > 0 && i % 5 < 4 && mBoard[i + 1] == PLAYER_ONE && mBoard[i - 1] == PLAYER_ONE)
				{
					setMove(PLAYER_TWO, i);
					move = i;
					return move;
				}
				else
					mBoard[i] = curr;
			}
		}
		
		//check vertical blocks
		for(i=5; i<getBOARD_SIZE() - 5; i++)
		{
			if(mBoard[i] != PLAYER_ONE && mBoard[i] != PLAYER_TWO)
			{
				curr = mBoard[i];
				mBoard[i] = PLAYER_TWO;
				// The range 5 to 19 keeps i - 5 and i + 5 inside 0 to 24.
				if(mBoard[i + 5] == PLAYER_ONE && mBoard[i - 5] == PLAYER_ONE)
				{
					setMove(PLAYER_TWO, i);
					move = i;
					return move;
				}
				else
					mBoard[i] = curr;
			}
		}
		
		//Check diagonal blocks
		for(i=4; i<getBOARD_SIZE() - 4; i++)
		{
			if(mBoard[i] != PLAYER_ONE && mBoard[i] != PLAYER_TWO)
			{
				curr = mBoard[i];
				mBoard[i] = PLAYER_TWO;
				if(i % 5 > 0 && i % 5 < 4 && mBoard[i - 4] == PLAYER_ONE && mBoard[i + 4] == PLAYER_ONE)
				{
					setMove(PLAYER_TWO, i);
					move = i;
					return move;
				}
				else
					mBoard[i] = curr;
			}
		}
		
		for(i=6; i<getBOARD_SIZE() - 6; i++)
		{
			if(mBoard[i] != PLAYER_ONE && mBoard[i] != PLAYER_TWO)
			{
				curr = mBoard[i];
				mBoard[i] = PLAYER_TWO;
				// The range 6 to 18 keeps i - 6 and i + 6 in bounds; for example, i = 12 checks 6
				// and 18.
				if(i % 5 > 0 && i % 5 < 4 && mBoard[i - 6] == PLAYER_ONE && mBoard[i + 6] == PLAYER_ONE)
				{
					setMove(PLAYER_TWO, i);
					move = i;
					return move;
				}
				else
					mBoard[i] = curr;
			}
		}
		
		// Prefer a free spot in the middle of the board
		for(i=12; i<15; i++)
		{
			// Squares 12, 13 and 14 are tried in that order, starting from the centre.
			if(mBoard[i] != PLAYER_ONE && mBoard[i] != PLAYER_TWO)
			{
				setMove(PLAYER_TWO, i);
				move = i;
				return move;
			}
		}
		
		// Generate random move
		do
		{
			// Redraws until the square holds neither X nor O.
			move = mRand.nextInt(getBOARD_SIZE());
		} while ((mBoard[move] == PLAYER_ONE) || (mBoard[move] == PLAYER_TWO));
		setMove(PLAYER_TWO, move);

		return move;
	}
	
	/**
	 * Checks to see if any player has won the game yet.
	 * @return A number representing the state of the game.
	 * 2, if 'X' has won.  3, if 'O' has won.  1, if the board is filled and no one
	 * has yet won.  0, if the board still has open spots and no one has yet won.
	 */
	@Override
	public int checkForWinner()
	{
		// Starts at 2 so the X branches can return it unchanged, while the O branches set 3.
		int winner = 2; // Holds who, if anyone, has won or 0, if no one has yet won
		
		int pos=0;
		
		//check horizontals
		for(pos=0; pos<=20; pos+=5)
		{
			if(mBoard[pos] == PLAYER_ONE &&
				mBoard[pos+1] == PLAYER_ONE &&
				mBoard[pos+2] == PLAYER_ONE &&
				mBoard[pos+3] == PLAYER_ONE)
			{
				return winner;
			}
			
			if(mBoard[pos] == PLAYER_TWO &&
				mBoard[pos+1] == PLAYER_TWO &&
				mBoard[pos+2] == PLAYER_TWO &&
				mBoard[pos+3] == PLAYER_TWO)
			{
				winner = 3;
				return winner;
			}
		}
		
		// A five-wide row has two runs of four, starting at column 0 and column 1, so every row is
		// scanned twice.
		for(pos=1; pos<=21; pos+=5)
		{
			if(mBoard[pos] == PLAYER_ONE &&
				mBoard[pos+1] == PLAYER_ONE &&
				mBoard[pos+2] == PLAYER_ONE &&
				mBoard[pos+3] == PLAYER_ONE)
			{
				return winner;
			}
			
			if(mBoard[pos] == PLAYER_TWO &&
				mBoard[pos+1] == PLAYER_TWO &&
				mBoard[pos+2] == PLAYER_TWO &&
				mBoard[pos+3] == PLAYER_TWO)
			{
				winner = 3;
				return winner;
			}
		}
		
		//check verticals
		for(pos=0; pos<=4; pos++)
		{
			if(mBoard[pos] == PLAYER_ONE &&
				mBoard[pos+5] == PLAYER_ONE &&
				mBoard[pos+10] == PLAYER_ONE &&
				mBoard[pos+15] == PLAYER_ONE)
			{
				return winner;
			}
			
			if(mBoard[pos] == PLAYER_TWO &&
				mBoard[pos+5] == PLAYER_TWO &&
				mBoard[pos+10] == PLAYER_TWO &&
				mBoard[pos+15] == PLAYER_TWO)
			{
				winner = 3;
				return winner;
			}
		}
		
		// Column runs start in row 0 (indices 0 to 4) and row 1 (5 to 9). pos + 15 reaches at most
		// 24.
		for(pos=5; pos<=9; pos++)
		{
			if(mBoard[pos] == PLAYER_ONE &&
				mBoard[pos+5] == PLAYER_ONE &&
				mBoard[pos+10] == PLAYER_ONE &&
				mBoard[pos+15] == PLAYER_ONE)
			{
				return winner;
			}
			
			if(mBoard[pos] == PLAYER_TWO &&
				mBoard[pos+5] == PLAYER_TWO &&
				mBoard[pos+10] == PLAYER_TWO &&
				mBoard[pos+15] == PLAYER_TWO)
			{
				winner = 3;
				return winner;
			}
		}
		
		//check diagonals
		if((mBoard[0] == PLAYER_ONE &&
			mBoard[6] == PLAYER_ONE &&
			mBoard[12] == PLAYER_ONE &&
			mBoard[18] == PLAYER_ONE) ||
			
			(mBoard[6] == PLAYER_ONE &&
			mBoard[12] == PLAYER_ONE &&
			mBoard[18] == PLAYER_ONE &&
			mBoard[24] == PLAYER_ONE) ||
				
			(mBoard[1] == PLAYER_ONE &&
			mBoard[7] == PLAYER_ONE &&
			mBoard[13] == PLAYER_ONE &&
			mBoard[19] == PLAYER_ONE) ||
				
			(mBoard[5] == PLAYER_ONE &&
			mBoard[11] == PLAYER_ONE &&
			mBoard[17] == PLAYER_ONE &&
			mBoard[23] == PLAYER_ONE) ||
			
			(mBoard[3] == PLAYER_ONE &&
		    mBoard[7] == PLAYER_ONE &&
		    mBoard[11] == PLAYER_ONE &&
			mBoard[15] == PLAYER_ONE) ||
			
			(mBoard[4] == PLAYER_ONE &&
			mBoard[8] == PLAYER_ONE &&
			mBoard[12] == PLAYER_ONE &&
			mBoard[16] == PLAYER_ONE) ||
			
			(mBoard[8] == PLAYER_ONE &&
			mBoard[12] == PLAYER_ONE &&
			mBoard[16] == PLAYER_ONE &&
			mBoard[20] == PLAYER_ONE) ||
			
			(mBoard[9] == PLAYER_ONE &&
			mBoard[13] == PLAYER_ONE &&
			mBoard[17] == PLAYER_ONE &&
			mBoard[21] == PLAYER_ONE))
		{
			return winner;
		}
		
		if((mBoard[0] == PLAYER_TWO &&
			mBoard[6] == PLAYER_TWO &&
			mBoard[12] == PLAYER_TWO &&
			mBoard[18] == PLAYER_TWO) ||
			
			(mBoard[6] == PLAYER_TWO &&
			mBoard[12] == PLAYER_TWO &&
			mBoard[18] == PLAYER_TWO &&
			mBoard[24] == PLAYER_TWO) ||
				
			(mBoard[1] == PLAYER_TWO &&
			mBoard[7] == PLAYER_TWO &&
			mBoard[13] == PLAYER_TWO &&
			mBoard[19] == PLAYER_TWO) ||
				
			(mBoard[5] == PLAYER_TWO &&
			mBoard[11] == PLAYER_TWO &&
			mBoard[17] == PLAYER_TWO &&
			mBoard[23] == PLAYER_TWO) ||
			
			(mBoard[3] == PLAYER_TWO &&
		     mBoard[7] == PLAYER_TWO &&
		     mBoard[11] == PLAYER_TWO &&
			 mBoard[15] == PLAYER_TWO) ||
			
			(mBoard[4] == PLAYER_TWO &&
			mBoard[8] == PLAYER_TWO &&
			mBoard[12] == PLAYER_TWO &&
			mBoard[16] == PLAYER_TWO) ||
			
			(mBoard[8] == PLAYER_TWO &&
			mBoard[12] == PLAYER_TWO &&
			mBoard[16] == PLAYER_TWO &&
			mBoard[20] == PLAYER_TWO) ||
			
			(mBoard[9] == PLAYER_TWO &&
			mBoard[13] == PLAYER_TWO &&
			mBoard[17] == PLAYER_TWO &&
			mBoard[21] == PLAYER_TWO))
		{
			winner = 3;
			return winner;
		}
		
		// Next, determine if the board is filled, in which case no
		// one has won
		for (pos = 0; pos < getBOARD_SIZE(); pos++)
			if (mBoard[pos] != PLAYER_ONE && mBoard[pos] != PLAYER_TWO)
			{
				// Empty space found, so game still in play
				winner = 0;
				return winner;
			}
		// This is reached only when no line of four exists and every square holds X or O, so a win
		// on the last square still reports 2 or 3.
		winner = 1;
		return winner;
	}
}
