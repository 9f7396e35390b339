/*
 * Chooses the computer's moves and judges the game on a 5-by-5 four-in-a-row board. The board is
 * the inherited char array, read as rows of five, so cell r*5+c sits at row r, column c; a cell
 * counts as free when it holds neither PLAYER_ONE nor PLAYER_TWO. getComputerMove first tries each
 * free cell for an immediate computer win, then for a player-one win to block. If neither exists,
 * it runs a long ordered list of pattern scans, choosing the list by which side has more pieces,
 * and ends with cells 12 to 14 and then a random free cell. Each successful step writes PLAYER_TWO
 * through setMove before returning the index, so choosing a move also changes the board.
 * checkForWinner returns the result codes that the first two move steps rely on.
 */
package pl.weldevo.tictactoe;

import android.util.Log;

import java.util.Random;

/**
 * Declares no fields of its own: the board array, the Random, BOARD_SIZE and the PLAYER_ONE,
 * PLAYER_TWO and EMPTY_SPACE markers are inherited from TicTacToeGame_Abstract, and this class
 * supplies the 5-by-5 move choice and win test on top of them.
 */
public class TicTacToeGame_5x5_Medium extends TicTacToeGame_Abstract {

    /**
     * Returns the inherited constant; the scans below use it only for loop bounds, while their
     * fixed offsets (1, 4, 5, 6) assume rows five cells wide.
     */
    @Override
    public int getBOARD_SIZE() {
        return BOARD_SIZE;
    }


    /**
     * Allocates a fresh board, marks every cell EMPTY_SPACE and creates the Random that only the
     * last step of getComputerMove uses; every other method indexes mBoard directly, so this must
     * run first.
     */
    public TicTacToeGame_5x5_Medium() {
        mBoard = new char[BOARD_SIZE];
        for (int i = 0; i < BOARD_SIZE; i++) {
            mBoard[i] = EMPTY_SPACE;
        }
        mRand = new Random();
    }


    /**
     * Resets each cell in place and keeps the same array and Random, so one object can serve
     * several games in a row.
     */
    @Override
    public void clearBoard() {
        for (int i = 0; i < BOARD_SIZE; i++) {
            mBoard[i] = EMPTY_SPACE;
        }
    }

    /**
     * Writes the marker with no range or occupancy check: an index outside the array throws
     * ArrayIndexOutOfBoundsException, and an occupied cell is overwritten without notice, so
     * callers must pass a free cell in range.
     */
    @Override
    public void setMove(char player, int location) {
        mBoard[location] = player;
    }

    /**
     * Counts PLAYER_ONE cells by a full scan and logs the total; getComputerMove compares it with
     * getPlayerTwoNumber to pick its strategy branch.
     */
    public int getPlayerOneNumber() {
        int counter = 0;
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            if (mBoard[i] == PLAYER_ONE) counter++;
        }
        Log.d(Globals.LOG_TAG, "Player One Number = " + counter);
        return counter;
    }

    /**
     * Counts PLAYER_TWO cells the same way; a tie with player one's count sends getComputerMove to
     * its else branch.
     */
    public int getPlayerTwoNumber() {
        int counter = 0;
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            if (mBoard[i] == PLAYER_TWO) counter++;
        }
        Log.d(Globals.LOG_TAG, "Player Two Number = " + counter);
        return counter;
    }


    /**
     * Picks, plays and returns the computer's cell. The first matching step returns at once, so
     * the order of the loops below is the strategy itself: moving a loop earlier changes which of
     * several candidate cells is chosen. The method needs at least one free cell, because the
     * final random loop only ends when it finds one.
     */
    @Override
    public int getComputerMove() {
        // Read only by the random step at the end; every earlier step returns its own index.
        int move = 0;


        //FIRST check if computer player can move for a win
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            Log.d(Globals.LOG_TAG, "Warunek 1");
            // Each free cell is tried in ascending order: PLAYER_TWO is placed, checkForWinner is
            // asked for code 3, and the piece is either kept or the saved content is put back. For
            // example, with computer pieces on 0, 1 and 2 and cell 3 free, the trial at 3 wins and
            // 3 is returned.
            if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {

                // The cell's content is saved rather than assumed to be EMPTY_SPACE, because free
                // here only means it holds neither player marker.
                char curr = mBoard[i];
                mBoard[i] = PLAYER_TWO;

                if (checkForWinner() == 3) {
                    setMove(PLAYER_TWO, i);
                    return i;
                } else {
                    // Restoring before the next trial matters: a leftover piece would make later
                    // trials see extra computer pieces and could report a win the board does not
                    // hold.
                    mBoard[i] = curr;
                }
            }
        }

        //Second check if player can move for a win
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            Log.d(Globals.LOG_TAG, "Warunek 2");
            // Same trial with PLAYER_ONE: code 2 means player one would complete four here, so the
            // computer takes the cell. Since step 1 already returned on any computer win, reaching
            // this loop means no single computer move wins.
            if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {

                char curr = mBoard[i];
                mBoard[i] = PLAYER_ONE;

                if (checkForWinner() == 2) {
                    // setMove replaces the tentative PLAYER_ONE with PLAYER_TWO, so the trial
                    // piece never stays on the board.
                    setMove(PLAYER_TWO, i);
                    return i;
                } else {
                    mBoard[i] = curr;
                }
            }
        }

        // Player one has more pieces: block its lines first
        if (getPlayerOneNumber() > getPlayerTwoNumber()) {
            {
                // Reached only when player one holds strictly more pieces, for example 3 against
                // 2; equal counts, including an empty board, go to the else branch. In this branch
                // blocking patterns are tried before the computer extends its own lines.
                Log.d(Globals.LOG_TAG, "Player one number: " + getPlayerOneNumber());
                Log.d(Globals.LOG_TAG, "Player two number: " + getPlayerTwoNumber());

                // Scans 0 to 8, but the i > 5 test lets only 6, 7 and 8 through. A cell is taken
                // when the two cells below it (i + 5 and i + 10) hold player one and i + 15 is not
                // a computer piece. Example: 12 and 17 are player one and 22 is free, so 7 is
                // played.
                for (int i = 0; i < 9; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 3");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 5] == PLAYER_ONE) && (mBoard[i + 10] == PLAYER_ONE) && (i > 5)) {
                            if ((mBoard[i + 15] != PLAYER_TWO)) {
                                setMove(PLAYER_TWO, i);
                                return i;
                            }
                        }
                    }
                }


                // Row 0: a free cell 2, 3 or 4 directly right of two player-one pieces is taken;
                // for example, 0 and 1 held gives 2.
                for (int i = 2; i < 5; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 4");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i - 1] == PLAYER_ONE) && (mBoard[i - 2] == PLAYER_ONE)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }

                // Same test on row 1, cells 7 to 9; for example, 5 and 6 held by player one gives
                // 7.
                for (int i = 7; i < 10; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 5");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i - 1] == PLAYER_ONE) && (mBoard[i - 2] == PLAYER_ONE)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }

                // Row 2 is scanned from 11 down to 10, taking i when the two cells to its right
                // are player one and the third is not a computer piece. So 12 and 13 held with 14
                // not computer gives 11, and 11 and 12 held with 13 not computer gives 10.
                for (int i = 11; i > 9; i--) {
                    Log.d(Globals.LOG_TAG, "Warunek 6a");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 1] == PLAYER_ONE) && (mBoard[i + 2] == PLAYER_ONE)) {
                            if ((mBoard[i + 3] != PLAYER_TWO)) {
                                setMove(PLAYER_TWO, i);
                                return i;
                            }
                        }

                    }
                }

                // Row 2 from the left with no further check: 10 and 11 held gives 12, and 11 and
                // 12 held gives 13.
                for (int i = 12; i < 14; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 6");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i - 1] == PLAYER_ONE) && (mBoard[i - 2] == PLAYER_ONE)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }

                // Scans 14 down to 12. For 14 and 13 the cell three to the left must also not be a
                // computer piece, while 12 only needs 10 and 11. The cases for 12 and 13 already
                // returned in the loop above whenever they hold, so only 14 can still match here:
                // 12 and 13 held with 11 not computer gives 14.
                for (int i = 14; i > 11; i--) {
                    Log.d(Globals.LOG_TAG, "Warunek 6b");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if (i > 12) {
                            if ((mBoard[i - 1] == PLAYER_ONE) && (mBoard[i - 2] == PLAYER_ONE)) {
                                if (mBoard[i - 3] != PLAYER_TWO){
                                setMove(PLAYER_TWO, i);
                                return i;
                                }
                            }

                        } else {
                            if ((mBoard[i - 1] == PLAYER_ONE) && (mBoard[i - 2] == PLAYER_ONE)) {
                                setMove(PLAYER_TWO, i);
                                return i;
                            }
                        }
                    }
                }


                // Row 3, cells 17 to 19; for example, 15 and 16 held by player one gives 17.
                for (int i = 17; i < 20; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 7");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i - 1] == PLAYER_ONE) && (mBoard[i - 2] == PLAYER_ONE)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }

                    }
                }

                // Row 4, cells 22 to 24; for example, 20 and 21 held by player one gives 22.
                for (int i = 22; i < 25; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 8");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i - 1] == PLAYER_ONE) && (mBoard[i - 2] == PLAYER_ONE)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }


                // Anti-diagonal ends: when 7 and 11 are player one, free cell 15 is taken (i = 3),
                // and when 8 and 12 are, 16 is taken (i = 4). The free test here reads cell i +
                // 12, not cell i.
                for (int i = 3; i < 5; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 9a");
                    if ((mBoard[i + 12] != PLAYER_ONE) && (mBoard[i + 12] != PLAYER_TWO)) {
                        if ((mBoard[i + 4] == PLAYER_ONE) && (mBoard[i + 8] == PLAYER_ONE)) {
                            setMove(PLAYER_TWO, i + 12);
                            return i + 12;
                        }
                    }
                }


                // Same pairs from the upper end: 3 is taken when 7 and 11 are player one and 15 is
                // not a computer piece; 4 is taken when 8 and 12 are and 16 is not.
                for (int i = 3; i < 5; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 9");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 4] == PLAYER_ONE) && (mBoard[i + 8] == PLAYER_ONE)) {
                            if ((mBoard[i + 12] != PLAYER_TWO)){
                            setMove(PLAYER_TWO, i);
                            return i;
                            }
                        }
                    }
                }


                // Steps of four from cells 7 to 9; for example, 8 is taken when 12 and 16 are
                // player one and 20 is not a computer piece.
                for (int i = 7; i < 10; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 10");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 4] == PLAYER_ONE) && (mBoard[i + 8] == PLAYER_ONE)) {
                            if ((mBoard[i + 12] != PLAYER_TWO)) {
                                setMove(PLAYER_TWO, i);
                                return i;
                            }
                        }
                    }
                }

                // Takes 12 when 16 and 20 are player one and 8 is not a computer piece, or 13 when
                // 17 and 21 are and 9 is not; here the extra cell lies above the candidate, not
                // beyond the pair.
                for (int i = 12; i < 14; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 11");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 4] == PLAYER_ONE) && (mBoard[i + 8] == PLAYER_ONE)) {
                            if ((mBoard[i - 4] != PLAYER_TWO)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                            }
                        }
                    }
                }


                // Steps of six from row 0: 0 is taken when 6 and 12 are player one and 18 is not a
                // computer piece, and likewise 1 with 7, 13, 19 and 2 with 8, 14, 20.
                for (int i = 0; i < 3; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 12");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 6] == PLAYER_ONE) && (mBoard[i + 12] == PLAYER_ONE)) {
                            if ((mBoard[i + 18] != PLAYER_TWO)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                            }
                        }
                    }
                }

                // Steps of six from row 1: 5 with 11, 17, 23 and 6 with 12, 18, 24. For i = 7 the
                // i < 7 test fails, so this loop can only return 5 or 6.
                for (int i = 5; i < 8; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 13");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 6] == PLAYER_ONE) && (mBoard[i + 12] == PLAYER_ONE)) {
                            if (i < 7) {
                                if (mBoard[i + 18] != PLAYER_TWO){
                                setMove(PLAYER_TWO, i);
                                return i;
                                }
                            }
                        }
                    }
                }

                // Takes 11 when 17 and 23 are player one and 5 is not a computer piece, or 12 when
                // 18 and 24 are and 6 is not.
                for (int i = 11; i < 13; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 14");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 6] == PLAYER_ONE) && (mBoard[i + 12] == PLAYER_ONE)) {
                            if ((mBoard[i - 6] != PLAYER_TWO)){
                            setMove(PLAYER_TWO, i);
                            return i;
                            }
                        }
                    }
                }


                // From here the branch turns to the computer's own pieces. A free cell 5 to 13
                // with computer pieces at i + 5 and i + 10 is taken; for example, 16 and 21 gives
                // 11. The highest cell read is 23.
                for (int i = 5; i < 14; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 15");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 5] == PLAYER_TWO) && (mBoard[i + 10] == PLAYER_TWO)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }

                // Row 2: computer pieces at i - 1 and i - 2, with i - 3 not player one, make i the
                // pick; for example, 11 and 12 held with 10 not player one gives 13.
                for (int i = 12; i < 15; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 18");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i - 1] == PLAYER_TWO) && (mBoard[i - 2] == PLAYER_TWO)) {
                            if ((mBoard[i - 3] != PLAYER_ONE)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                            }
                        }
                    }
                }


                // Row 3, cells 17 to 19, after two computer pieces to the left; for example, 15
                // and 16 gives 17.
                for (int i = 17; i < 20; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 19");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i - 1] == PLAYER_TWO) && (mBoard[i - 2] == PLAYER_TWO)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }

                    }
                }

                // Computer pairs in steps of four: 7 and 11 give 3, and 8 and 12 give 4.
                for (int i = 3; i < 5; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 21");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 4] == PLAYER_TWO) && (mBoard[i + 8] == PLAYER_TWO)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }


                // Cells 7 to 9 with computer pieces at i + 4 and i + 8; for example, 11 and 15
                // give 7.
                for (int i = 7; i < 10; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 22");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 4] == PLAYER_TWO) && (mBoard[i + 8] == PLAYER_TWO)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }

                // 12 with 16 and 20, or 13 with 17 and 21, all computer pieces.
                for (int i = 12; i < 14; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 23");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 4] == PLAYER_TWO) && (mBoard[i + 8] == PLAYER_TWO)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }


                // Cells 0 to 2 with computer pieces at i + 6 and i + 12; for example, 6 and 12
                // give 0.
                for (int i = 0; i < 3; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 24");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 6] == PLAYER_TWO) && (mBoard[i + 12] == PLAYER_TWO)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }

                // Cells 5 to 7 with computer pieces at i + 6 and i + 12; for example, 11 and 17
                // give 5.
                for (int i = 5; i < 8; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 25");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 6] == PLAYER_TWO) && (mBoard[i + 12] == PLAYER_TWO)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }

                // 11 with 17 and 23, or 12 with 18 and 24, all computer pieces.
                for (int i = 11; i < 13; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 26");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 6] == PLAYER_TWO) && (mBoard[i + 12] == PLAYER_TWO)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }

                // Gap filling in row 0: a free cell between two computer pieces is taken; for
                // example, 0 and 2 held gives 1. The range 1 to 3 keeps both neighbours inside the
                // row.
                for (int i = 1; i < 4; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 27a");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 1] == PLAYER_TWO) && (mBoard[i - 1] == PLAYER_TWO)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }

                // Same gap fill in row 1; for example, 5 and 7 held gives 6.
                for (int i = 6; i < 9; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 28a");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 1] == PLAYER_TWO) && (mBoard[i - 1] == PLAYER_TWO)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }

                // Same gap fill in row 2; for example, 11 and 13 held gives 12.
                for (int i = 11; i < 14; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 29a");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 1] == PLAYER_TWO) && (mBoard[i - 1] == PLAYER_TWO)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }

                // Same gap fill in row 3, cells 16 to 18.
                for (int i = 16; i < 19; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 30a");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 1] == PLAYER_TWO) && (mBoard[i - 1] == PLAYER_TWO)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }

                // Same gap fill in row 4, cells 21 to 23.
                for (int i = 21; i < 24; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 31a");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 1] == PLAYER_TWO) && (mBoard[i - 1] == PLAYER_TWO)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }

                // Vertical gap: a free cell i with computer pieces at i - 5 and i + 5. The bounds
                // 5 and getBOARD_SIZE() - 5 keep both neighbours inside the array; for example, 7
                // and 17 give 12.
                for (int i = 5; i < getBOARD_SIZE() - 5; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 32a");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 5] == PLAYER_TWO) && (mBoard[i - 5] == PLAYER_TWO)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }

                // Diagonal gap in steps of six: column i % 5 must be 1 to 3, so i - 6 and i + 6
                // are the cells up-left and down-right; for example, 6 and 18 give 12.
                for (int i = 6; i < getBOARD_SIZE() - 6; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 33a");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((i % 5 > 0) && (i % 5 < 4) && (mBoard[i - 6] == PLAYER_TWO) && (mBoard[i + 6] == PLAYER_TWO)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }

                // Anti-diagonal gap in steps of four, with the same column test, so i - 4 and i +
                // 4 are the cells up-right and down-left; for example, 8 and 16 give 12.
                for (int i = 4; i < getBOARD_SIZE() - 4; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 34a");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((i % 5 > 0) && (i % 5 < 4) && (mBoard[i - 4] == PLAYER_TWO) && (mBoard[i + 4] == PLAYER_TWO)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }

                // Blocking versions of the gap fills, reached only after every computer gap above
                // has failed; for example, player one on 0 and 2 gives 1.
                for (int i = 1; i < 4; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 27");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 1] == PLAYER_ONE) && (mBoard[i - 1] == PLAYER_ONE)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }

                // Row 1 player-one gap; for example, 6 and 8 give 7.
                for (int i = 6; i < 9; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 28");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 1] == PLAYER_ONE) && (mBoard[i - 1] == PLAYER_ONE)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }

                // Row 2 player-one gap; for example, 10 and 12 give 11.
                for (int i = 11; i < 14; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 29");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 1] == PLAYER_ONE) && (mBoard[i - 1] == PLAYER_ONE)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }

                // Row 3 player-one gap, cells 16 to 18.
                for (int i = 16; i < 19; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 30");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 1] == PLAYER_ONE) && (mBoard[i - 1] == PLAYER_ONE)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }

                // Row 4 player-one gap, cells 21 to 23.
                for (int i = 21; i < 24; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 31");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 1] == PLAYER_ONE) && (mBoard[i - 1] == PLAYER_ONE)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }

                // Vertical player-one gap; for example, 2 and 12 give 7.
                for (int i = 5; i < getBOARD_SIZE() - 5; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 32");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 5] == PLAYER_ONE) && (mBoard[i - 5] == PLAYER_ONE)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }

                // Diagonal player-one gap with the same column test as above; for example, 8 and
                // 20 give 14? No: the column test rejects 14, so pairs only count for centres in
                // columns 1 to 3, such as 6 and 18 giving 12.
                for (int i = 6; i < getBOARD_SIZE() - 6; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 33");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((i % 5 > 0) && (i % 5 < 4) && (mBoard[i - 6] == PLAYER_ONE) && (mBoard[i + 6] == PLAYER_ONE)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }

                // Anti-diagonal player-one gap; for example, 7 and 15 give 11.
                for (int i = 4; i < getBOARD_SIZE() - 4; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 34");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((i % 5 > 0) && (i % 5 < 4) && (mBoard[i - 4] == PLAYER_ONE) && (mBoard[i + 4] == PLAYER_ONE)) {
                        setMove(PLAYER_TWO, i);
                        return i;
                        }
                    }
                }

                // Last pattern of this branch, the same as the one in the else branch: the first
                // player-one piece among 11 to 13 gets a computer piece at i + 6 if that cell is
                // free. For example, player one on 12 with 18 free gives 18.
                for (int i = 11; i < 14; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 35");
                    if ((mBoard[i] == PLAYER_ONE) && (mBoard[i + 6] != PLAYER_ONE) && (mBoard[i + 6] != PLAYER_TWO)) {
                        setMove(PLAYER_TWO, i + 6);
                        return i + 6;
                    }
                }


            }
        } else {
            {
                // Otherwise try to extend own lines first

                for (int i = 0; i < 14; i++) {
                    // Reached when player one does not hold more pieces, for example 2 against 2,
                    // so the computer extends its own lines before blocking. The i > 5 test limits
                    // picks to 6 to 13: i is taken when i + 5 and i + 10 are computer pieces and i
                    // - 5 is not player one. For example, 11 and 16 held with 1 free gives 6.
                    Log.d(Globals.LOG_TAG, "Warunek 36");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 5] == PLAYER_TWO) && (mBoard[i + 10] == PLAYER_TWO) && (i > 5)) {
                            if ((mBoard[i - 5] != PLAYER_ONE)) {
                                setMove(PLAYER_TWO, i);
                                return i;
                            }
                        }
                    }
                }


                // Row 0: a free cell 2 to 4 right of two computer pieces; for example, 0 and 1
                // give 2.
                for (int i = 2; i < 5; i++) {
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        Log.d(Globals.LOG_TAG, "Warunek 37");
                        if ((mBoard[i - 1] == PLAYER_TWO) && (mBoard[i - 2] == PLAYER_TWO)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }

                // Row 1 with the pair to the right: 6 is taken when 7 and 8 are computer pieces
                // and 5 is not player one, and 7 when 8 and 9 are and 6 is not; 5 needs only 6 and
                // 7.
                for (int i = 5; i < 8; i++) {
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        Log.d(Globals.LOG_TAG, "Warunek 38");
                        if (i > 5) {
                            if ((mBoard[i + 1] == PLAYER_TWO) && (mBoard[i + 2] == PLAYER_TWO)) {
                                if ((mBoard[i - 1] != PLAYER_ONE)) {
                                    setMove(PLAYER_TWO, i);
                                    return i;
                                }
                            }

                        } else {
                            if ((mBoard[i + 1] == PLAYER_TWO) && (mBoard[i + 2] == PLAYER_TWO)) {
                                setMove(PLAYER_TWO, i);
                                return i;
                            }
                        }
                    }
                }

                // Second pass with the guard on the far side: 5 needs 6 and 7 with 8 not player
                // one, 6 needs 7 and 8 with 9 not player one, and 7 needs only 8 and 9. Since the
                // loop above already took 5 whenever 6 and 7 are computer pieces, new picks here
                // are 6 or 7 where the left-side guard failed.
                for (int i = 5; i < 8; i++) {
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        Log.d(Globals.LOG_TAG, "Warunek 38a");
                        if (i < 7) {
                            if ((mBoard[i + 1] == PLAYER_TWO) && (mBoard[i + 2] == PLAYER_TWO)) {
                                if ((mBoard[i + 3] != PLAYER_ONE)) {
                                    setMove(PLAYER_TWO, i);
                                    return i;
                                }
                            }

                        } else {
                            if ((mBoard[i + 1] == PLAYER_TWO) && (mBoard[i + 2] == PLAYER_TWO)) {
                                setMove(PLAYER_TWO, i);
                                return i;
                            }
                        }
                    }
                }

                // Row 2, cells 12 to 14, after two computer pieces to the left; for example, 10
                // and 11 give 12.
                for (int i = 12; i < 15; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 39");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i - 1] == PLAYER_TWO) && (mBoard[i - 2] == PLAYER_TWO)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }

                    }
                }

                // Row 3, cells 17 to 19, after two computer pieces to the left.
                for (int i = 17; i < 20; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 40");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i - 1] == PLAYER_TWO) && (mBoard[i - 2] == PLAYER_TWO)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }


                }

                // Row 4, cells 22 to 24, after two computer pieces to the left.
                for (int i = 22; i < 25; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 41");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i - 1] == PLAYER_TWO) && (mBoard[i - 2] == PLAYER_TWO)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }


                    }
                }

                // 3 with 7 and 11 held by the computer and 15 not player one; 4 with 8, 12 and 16
                // likewise.
                for (int i = 3; i < 5; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 42");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 4] == PLAYER_TWO) && (mBoard[i + 8] == PLAYER_TWO)) {
                            if ((mBoard[i + 12] != PLAYER_ONE)) {
                                setMove(PLAYER_TWO, i);
                                return i;
                            }
                        }
                    }
                }

                // Cells 7 to 9 with computer pieces at i + 4 and i + 8; for example, 12 and 16
                // give 8.
                for (int i = 7; i < 10; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 43");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 4] == PLAYER_TWO) && (mBoard[i + 8] == PLAYER_TWO)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }

                // 12 with 16 and 20, or 13 with 17 and 21, all computer pieces.
                for (int i = 12; i < 14; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 44");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 4] == PLAYER_TWO) && (mBoard[i + 8] == PLAYER_TWO)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }


                // Cells 0 to 2 with computer pieces at i + 6 and i + 12; for example, 7 and 13
                // give 1.
                for (int i = 0; i < 3; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 45");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 6] == PLAYER_TWO) && (mBoard[i + 12] == PLAYER_TWO)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }

                // Cells 5 to 7 with computer pieces at i + 6 and i + 12; for example, 12 and 18
                // give 6.
                for (int i = 5; i < 8; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 46");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 6] == PLAYER_TWO) && (mBoard[i + 12] == PLAYER_TWO)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }

                // 11 with 17 and 23, or 12 with 18 and 24, all computer pieces.
                for (int i = 11; i < 13; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 47");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 6] == PLAYER_TWO) && (mBoard[i + 12] == PLAYER_TWO)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }

                // Block player one's lines
                for (int i = 0; i < 9; i++) {
                    // Cells 0 to 8 with player one at i + 5 and i + 10; for example, 5 and 10 give
                    // 0. Unlike the first branch, this test checks no further cell.
                    Log.d(Globals.LOG_TAG, "Warunek 48");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 5] == PLAYER_ONE) && (mBoard[i + 10] == PLAYER_ONE)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }


                // Row 0 block: player one on i - 1 and i - 2; for example, 1 and 2 give 3.
                for (int i = 2; i < 5; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 49");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i - 1] == PLAYER_ONE) && (mBoard[i - 2] == PLAYER_ONE)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }

                // Row 1 block, cells 7 to 9.
                for (int i = 7; i < 10; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 50");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i - 1] == PLAYER_ONE) && (mBoard[i - 2] == PLAYER_ONE)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }

                // Row 2 block, cells 12 to 14.
                for (int i = 12; i < 15; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 51");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i - 1] == PLAYER_ONE) && (mBoard[i - 2] == PLAYER_ONE)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }

                // Row 3 block, cells 17 to 19.
                for (int i = 17; i < 20; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 52");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i - 1] == PLAYER_ONE) && (mBoard[i - 2] == PLAYER_ONE)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }

                // Row 4 block, cells 22 to 24.
                for (int i = 22; i < 25; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 53");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i - 1] == PLAYER_ONE) && (mBoard[i - 2] == PLAYER_ONE)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }

                // Blocks pairs in steps of four: 7 and 11 give 3, and 8 and 12 give 4.
                for (int i = 3; i < 5; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 54");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 4] == PLAYER_ONE) && (mBoard[i + 8] == PLAYER_ONE)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }

                // Cells 7 to 9 with player one at i + 4 and i + 8; for example, 13 and 17 give 9.
                for (int i = 7; i < 10; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 55");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 4] == PLAYER_ONE) && (mBoard[i + 8] == PLAYER_ONE)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }

                // 12 with player one on 16 and 20, or 13 with 17 and 21.
                for (int i = 12; i < 14; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 56");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 4] == PLAYER_ONE) && (mBoard[i + 8] == PLAYER_ONE)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }


                // Only 0 and 1 are scanned, each needing i + 18 not to be a computer piece: 0 with
                // 6, 12 and 18, and 1 with 7, 13 and 19.
                for (int i = 0; i < 2; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 57");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 6] == PLAYER_ONE) && (mBoard[i + 12] == PLAYER_ONE)) {
                            if ((mBoard[i + 18] != PLAYER_TWO)) {
                                setMove(PLAYER_TWO, i);
                                return i;
                            }
                        }
                    }
                }

                // Cells 5 to 7 with player one at i + 6 and i + 12; for example, 11 and 17 give 5.
                for (int i = 5; i < 8; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 58");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 6] == PLAYER_ONE) && (mBoard[i + 12] == PLAYER_ONE)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }

                // 11 with player one on 17 and 23, or 12 with 18 and 24.
                for (int i = 11; i < 13; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 59");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 6] == PLAYER_ONE) && (mBoard[i + 12] == PLAYER_ONE)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }

                // A player-one piece in the middle row is answered diagonally below it
                for (int i = 11; i < 14; i++) {
                    Log.d(Globals.LOG_TAG, "Warunek 60");
                    // Only 17, 18 and 19 can be chosen here, checked in that order.
                    if ((mBoard[i] == PLAYER_ONE) && (mBoard[i + 6] != PLAYER_ONE) && (mBoard[i + 6] != PLAYER_TWO)) {
                        setMove(PLAYER_TWO, i + 6);
                        return i + 6;
                    }
                }

                // Place next to an own piece where the line is not blocked by player one
                for (int i = 10; i < getBOARD_SIZE() - 5; i++) {
                    // Extends a computer piece upward. For i from 11 to 19 (the i - 10 > 0 test
                    // drops 10), cell i - 5 is taken when it is free, i + 5 is not player one and
                    // i - 10 is not player one. Example: computer on 12, 7 free, 17 and 2 not
                    // player one gives 7.
                    Log.d(Globals.LOG_TAG, "Warunek 61");
                    if ((mBoard[i] == PLAYER_TWO)
                            && (mBoard[i - 5] != PLAYER_ONE)
                            && (mBoard[i - 5] != PLAYER_TWO)
                            && (mBoard[i + 5] != PLAYER_ONE)
                            && (i - 10 > 0)
                            && (mBoard[i - 10] != PLAYER_ONE)) {
                        setMove(PLAYER_TWO, i - 5);
                        return i - 5;
                    }
                }

                for (int i = 5; i < getBOARD_SIZE() - 5; i++) {
                    // Extends downward: for i from 6 to 19, i + 5 is taken when free and i - 5 is
                    // not player one. Example: computer on 7, 12 free, 2 not player one gives 12.
                    Log.d(Globals.LOG_TAG, "Warunek 62");
                    if ((mBoard[i] == PLAYER_TWO)
                            && (mBoard[i + 5] != PLAYER_ONE)
                            && (mBoard[i + 5] != PLAYER_TWO)
                            && (i > 5)
                            && (mBoard[i - 5] != PLAYER_ONE)) {
                        setMove(PLAYER_TWO, i + 5);
                        return i + 5;
                    }
                }


                for (int i = 0; i < getBOARD_SIZE() - 1; i++) {
                    // Extends to the next index: i + 1 is taken when free, provided i - 1 is not
                    // player one. The i > 0 test comes before i - 1 is read, which keeps cell 0
                    // from reading index -1. Example: computer on 11, 12 free, 10 not player one
                    // gives 12.
                    Log.d(Globals.LOG_TAG, "Warunek 63");
                    if ((mBoard[i] == PLAYER_TWO)
                            && (mBoard[i + 1] != PLAYER_ONE)
                            && (mBoard[i + 1] != PLAYER_TWO)
                            && (i > 0)
                            && (mBoard[i - 1] != PLAYER_ONE)) {
                        setMove(PLAYER_TWO, i + 1);
                        return i + 1;
                    }
                }


                for (int i = 1; i < getBOARD_SIZE(); i++) {
                    // Extends to the previous index: i - 1 is taken when free, provided i + 1 is
                    // not player one. The i < getBOARD_SIZE() - 1 test runs before i + 1 is read,
                    // so the last cell never reads past the array. Example: computer on 13, 12
                    // free, 14 not player one gives 12.
                    Log.d(Globals.LOG_TAG, "Warunek 64");
                    if ((mBoard[i] == PLAYER_TWO)
                            && (mBoard[i - 1] != PLAYER_ONE)
                            && (mBoard[i - 1] != PLAYER_TWO)
                            && (i < getBOARD_SIZE() - 1)
                            && (mBoard[i + 1] != PLAYER_ONE)) {
                        setMove(PLAYER_TWO, i - 1);
                        return i - 1;
                    }
                }


                for (int i = 5; i < getBOARD_SIZE() - 5; i++) {
                    // Computer gap fills, the same tests as 32a to 34a in the other branch, but
                    // here reached only after every extension above has failed; for example, 7 and
                    // 17 give 12.
                    Log.d(Globals.LOG_TAG, "Warunek 70");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((mBoard[i + 5] == PLAYER_TWO) && (mBoard[i - 5] == PLAYER_TWO)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }

                for (int i = 6; i < getBOARD_SIZE() - 6; i++) {
                    // Diagonal gap for the computer in columns 1 to 3 only; for example, 6 and 18
                    // give 12.
                    Log.d(Globals.LOG_TAG, "Warunek 71");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((i % 5 > 0) && (i % 5 < 4) && (mBoard[i - 6] == PLAYER_TWO) && (mBoard[i + 6] == PLAYER_TWO)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }

                for (int i = 4; i < getBOARD_SIZE() - 4; i++) {
                    // Anti-diagonal gap for the computer in columns 1 to 3 only; for example, 8
                    // and 16 give 12.
                    Log.d(Globals.LOG_TAG, "Warunek 72");
                    if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                        if ((i % 5 > 0) && (i % 5 < 4) && (mBoard[i - 4] == PLAYER_TWO) && (mBoard[i + 4] == PLAYER_TWO)) {
                            setMove(PLAYER_TWO, i);
                            return i;
                        }
                    }
                }


            }
        }


        for (int i = 12; i < 15; i++) {
            // Shared by both branches once no pattern matched: the first free cell among 12, 13
            // and 14 is played.
            Log.d(Globals.LOG_TAG, "Warunek 78");
            if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                setMove(PLAYER_TWO, i);
                return i;
            }

        }
        //JESLI NIC NIE WYKNOMBINOWO TO RUCH NA CHYBIL
        do {
            // Last resort: keeps drawing indices until a free cell comes up, so it returns only
            // while the board has at least one free cell.
            Log.d(Globals.LOG_TAG, "Warunek 79");
            // nextInt(getBOARD_SIZE()) yields 0 to getBOARD_SIZE() - 1, so every draw is a valid
            // index.
            move = mRand.nextInt(getBOARD_SIZE());
        } while ((mBoard[move] == PLAYER_ONE) || (mBoard[move] == PLAYER_TWO));

        this.setMove(PLAYER_TWO, move);
        return move;
    }


    //----------------Check for a winner. Return 0 if there is no winner
    //--------------yet; return 2 if player one wins; return 3 if player two wins;
    //---------------return 1 if the board is full.
    @Override
    public int checkForWinner() {
        // winner starts as the player-one code and is returned as is for player-one lines. The
        // tests run as rows, then columns, then diagonals, and the first full line found decides
        // the result. They cover every four-cell line on a five-wide board: 10 horizontal, 10
        // vertical and 8 diagonal, 28 in all.
        int winner = 2;
        Log.e(Globals.LOG_TAG, "Wchodze do checkForWinner w 5x5");
        //--------------------------------------------------------------
        // Rows: four in a row starting at the first column
        //--------------------------------------------------------------
        for (int i = 0; i <= 20; ) {
            // Cells i to i + 3, with i at 0, 5, ..., 20, cover columns 0 to 3 of each row. The
            // step i += 5 sits at the end of the body because the loop header has no update.
            if ((mBoard[i] == PLAYER_ONE) && (mBoard[i + 1] == PLAYER_ONE) &&
                    (mBoard[i + 2] == PLAYER_ONE) && (mBoard[i + 3] == PLAYER_ONE)) {
                return winner;
            } else if (((mBoard[i] == PLAYER_TWO) && (mBoard[i + 1] == PLAYER_TWO) &&
                    (mBoard[i + 2] == PLAYER_TWO) && (mBoard[i + 3] == PLAYER_TWO))) {
                winner = 3;
                return winner;
            }
            i += 5;
        }


        //--------------------------------------------------------------
        // Rows: four in a row starting at the second column
        //--------------------------------------------------------------
        for (int i = 1; i <= 21; ) {
            // Starting one column in, with i at 1, 6, ..., 21, covers columns 1 to 4. Together
            // with the loop above, these are the two four-cell runs a five-cell row can hold.
            if ((mBoard[i] == PLAYER_ONE) && (mBoard[i + 1] == PLAYER_ONE) &&
                    (mBoard[i + 2] == PLAYER_ONE) && (mBoard[i + 3] == PLAYER_ONE)) {
                return winner;
            } else if ((mBoard[i] == PLAYER_TWO) && (mBoard[i + 1] == PLAYER_TWO) &&
                    (mBoard[i + 2] == PLAYER_TWO) && (mBoard[i + 3] == PLAYER_TWO)) {
                return 3;
            }
            i += 5;
        }


        //|-- Pionowe zwyciestwo
        // Columns: four in a row starting at the first row
        //----------------------
        for (int i = 0; i <= 4; i++) {
            // i from 0 to 4 tests rows 0 to 3 of each column in steps of 5; for example, 2, 7, 12,
            // 17.
            if ((mBoard[i] == PLAYER_ONE) && (mBoard[i + 5] == PLAYER_ONE) &&
                    (mBoard[i + 10] == PLAYER_ONE) && (mBoard[i + 15] == PLAYER_ONE)) {
                return winner;
            }
            if ((mBoard[i] == PLAYER_TWO) && (mBoard[i + 5] == PLAYER_TWO) &&
                    (mBoard[i + 10] == PLAYER_TWO) && (mBoard[i + 15] == PLAYER_TWO)) {
                return 3;
            }
        }

        //|-- Pionowe zwyciestwo
        // Columns: four in a row starting at the second row
        //----------------------
        for (int i = 5; i <= 9; i++) {
            // i from 5 to 9 tests rows 1 to 4; for example, 7, 12, 17, 22. The last index read, 9
            // + 15 = 24, is the final cell.
            if ((mBoard[i] == PLAYER_ONE) && (mBoard[i + 5] == PLAYER_ONE) &&
                    (mBoard[i + 10] == PLAYER_ONE) && (mBoard[i + 15] == PLAYER_ONE)) {
                return winner;
            }
            if ((mBoard[i] == PLAYER_TWO) && (mBoard[i + 5] == PLAYER_TWO) &&
                    (mBoard[i + 10] == PLAYER_TWO) && (mBoard[i + 15] == PLAYER_TWO)) {
                return 3;
            }
        }


        //-- Diagonal

        if ((mBoard[0] == PLAYER_ONE) && (mBoard[6] == PLAYER_ONE) &&
                (mBoard[12] == PLAYER_ONE) && (mBoard[18] == PLAYER_ONE) ||
                (mBoard[6] == PLAYER_ONE) && (mBoard[12] == PLAYER_ONE) &&
                        (mBoard[18] == PLAYER_ONE) && (mBoard[24] == PLAYER_ONE) ||
                (mBoard[1] == PLAYER_ONE) && (mBoard[7] == PLAYER_ONE) &&
                        (mBoard[13] == PLAYER_ONE) && (mBoard[19] == PLAYER_ONE) ||
                (mBoard[5] == PLAYER_ONE) && (mBoard[11] == PLAYER_ONE) &&
                        (mBoard[17] == PLAYER_ONE) && (mBoard[23] == PLAYER_ONE) ||
                (mBoard[3] == PLAYER_ONE) && (mBoard[7] == PLAYER_ONE) &&
                        (mBoard[11] == PLAYER_ONE) && (mBoard[15] == PLAYER_ONE) ||
                (mBoard[4] == PLAYER_ONE) && (mBoard[8] == PLAYER_ONE) &&
                        (mBoard[12] == PLAYER_ONE) && (mBoard[16] == PLAYER_ONE) ||
                (mBoard[8] == PLAYER_ONE) && (mBoard[12] == PLAYER_ONE) &&
                        (mBoard[16] == PLAYER_ONE) && (mBoard[20] == PLAYER_ONE) ||
                (mBoard[9] == PLAYER_ONE) && (mBoard[13] == PLAYER_ONE) &&
                        (mBoard[17] == PLAYER_ONE) && (mBoard[21] == PLAYER_ONE)) {
            // The condition above lists the four down-right runs (steps of 6, starting at 0, 6, 1
            // and 5) and the four down-left runs (steps of 4, starting at 3, 4, 8 and 9). && binds
            // tighter than ||, so each four-cell group is tested as a unit.
            return winner;
        }


        // The same eight diagonals for the computer. All player-one diagonals are tested first, so
        // a board holding diagonal lines for both players reports player one.
        if ((mBoard[0] == PLAYER_TWO) && (mBoard[6] == PLAYER_TWO) &&
                (mBoard[12] == PLAYER_TWO) && (mBoard[18] == PLAYER_TWO) ||
                (mBoard[6] == PLAYER_TWO) && (mBoard[12] == PLAYER_TWO) &&
                        (mBoard[18] == PLAYER_TWO) && (mBoard[24] == PLAYER_TWO) ||
                (mBoard[1] == PLAYER_TWO) && (mBoard[7] == PLAYER_TWO) &&
                        (mBoard[13] == PLAYER_TWO) && (mBoard[19] == PLAYER_TWO) ||
                (mBoard[5] == PLAYER_TWO) && (mBoard[11] == PLAYER_TWO) &&
                        (mBoard[17] == PLAYER_TWO) && (mBoard[23] == PLAYER_TWO) ||
                (mBoard[3] == PLAYER_TWO) && (mBoard[7] == PLAYER_TWO) &&
                        (mBoard[11] == PLAYER_TWO) && (mBoard[15] == PLAYER_TWO) ||
                (mBoard[4] == PLAYER_TWO) && (mBoard[8] == PLAYER_TWO) &&
                        (mBoard[12] == PLAYER_TWO) && (mBoard[16] == PLAYER_TWO) ||
                (mBoard[8] == PLAYER_TWO) && (mBoard[12] == PLAYER_TWO) &&
                        (mBoard[16] == PLAYER_TWO) && (mBoard[20] == PLAYER_TWO) ||
                (mBoard[9] == PLAYER_TWO) && (mBoard[13] == PLAYER_TWO) &&
                        (mBoard[17] == PLAYER_TWO) && (mBoard[21] == PLAYER_TWO)) {
            return 3;
        }


        // Any free cell means play continues. This scan runs only after every line test has
        // failed, so a four completed on the last free cell still reports the winner, not a full
        // board.
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            if ((mBoard[i] != PLAYER_ONE) && (mBoard[i] != PLAYER_TWO)) {
                return 0;
            }

        }
        // Reached only when no line is complete and every cell holds a player marker.
        return 1;
    }
}
