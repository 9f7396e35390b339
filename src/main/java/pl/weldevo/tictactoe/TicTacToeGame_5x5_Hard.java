/*
 * Runs a computer opponent for a 5 by 5 board stored as a 25-cell char array, row by row (index =
 * row * 5 + column), where four of one symbol in a line wins. The constructor and clearBoard mark
 * every cell EMPTY_SPACE, setMove writes a symbol, and checkForWinner scans each four-cell run in
 * rows, columns and both diagonal directions to report the game state. getComputerMove chooses a
 * cell for PLAYER_TWO in stages: it trial-places pieces and asks checkForWinner, then walks a
 * fixed ladder of pattern rules picked by comparing piece counts, and finally picks at random. It
 * writes the chosen cell itself and returns the index. The board array and the Random are
 * inherited fields that all these methods share, so getComputerMove must run on the board as it
 * stands after the human's move.
 */
package pl.weldevo.tictactoe;

import android.util.Log;

import java.util.Random;

public class TicTacToeGame_5x5_Hard extends TicTacToeGame_Abstract {

    /**
     * BOARD_SIZE is the inherited constant. getComputerMove and checkForWinner also read fixed
     * indices up to 24, so they rely on the array being at least 25 cells long.
     */
    @Override
    public int getBOARD_SIZE() {
        return BOARD_SIZE;
    }

    /**
     * Allocates the board at BOARD_SIZE cells and marks each one EMPTY_SPACE, so every cell starts
     * open for getComputerMove and checkForWinner; both treat any value other than PLAYER_ONE or
     * PLAYER_TWO as open. The Random is created once per game object and is only used by the last
     * fallback in getComputerMove.
     */
    public TicTacToeGame_5x5_Hard() {
        // Fill the whole board with empty spaces.
        mBoard = new char[BOARD_SIZE];
        for (int i = 0; i < BOARD_SIZE; i++) {
            mBoard[i] = EMPTY_SPACE;
        }
        mRand = new Random();
    }

    /**
     * Clear the mBoard of all X's and O's by setting all spots to EMPTY_SPACE.
     */
    @Override
    public void clearBoard(){
        // Reuses the existing array instead of allocating a new one and leaves mRand as it is.
        // Afterwards checkForWinner returns 0 again, because every cell counts as open.
        for (int i = 0; i < BOARD_SIZE; i++) {
            mBoard[i] = EMPTY_SPACE;
        }
    }

    /**
     * Writes the symbol with no range or occupancy check. An index outside 0..BOARD_SIZE-1 throws
     * ArrayIndexOutOfBoundsException, and an occupied cell is simply overwritten, so callers pass
     * an open cell. getComputerMove also uses it to replace a trial PLAYER_ONE piece with
     * PLAYER_TWO when it blocks.
     */
    @Override
    public void setMove(char player, int location) {
        mBoard[location] = player;
    }

    /**
     * Counts PLAYER_ONE cells with a full scan and logs the total at debug level; for example,
     * PLAYER_ONE at cells 0, 6 and 12 gives 3. getComputerMove compares this count with
     * getPlayerTwoNumber to choose which rule ladder to run.
     */
    public int getPlayerOneNumber(){
        int counter = 0;
        for(int i=0; i< getBOARD_SIZE(); i++){
            if(mBoard[i]==PLAYER_ONE){
                counter++;
            }
        }
        Log.d(Globals.LOG_TAG, "Player One Number = " + counter);
        return counter;
    }

    /**
     * Same full scan for PLAYER_TWO; an empty board gives 0, and a board after one computer move
     * gives 1.
     */
    public int getPlayerTwoNumber(){
        int counter = 0;
        for(int i=0; i< getBOARD_SIZE(); i++){
            if(mBoard[i]==PLAYER_TWO){
                counter++;
            }
        }
        Log.d(Globals.LOG_TAG, "Player Two Number = " + counter);
        return counter;
    }


    /**
     * Returns the chosen index after PLAYER_TWO has already been written there, so the caller must
     * not place it again. Rules run in a fixed priority and the first match returns. Apart from
     * the trial placements, which are undone, each rule only writes to a cell that holds neither
     * symbol. At least one open cell must exist, because the random fallback at the end loops
     * until it finds one.
     */
    @Override
    public int getComputerMove() {
        // Shared loop variable for every rule. Each for loop reassigns it, so its value after a
        // failed loop means nothing to the next rule.
        int move;

        // First see if there's a move O can make to win
        for ( move = 0; move < getBOARD_SIZE(); ++move) {
            Log.d(Globals.LOG_TAG, "Warunek 1");
            // Uses the same open-cell test as checkForWinner: any value other than the two player
            // symbols.
            if (mBoard[move] != PLAYER_ONE && mBoard[move] != PLAYER_TWO) {
                // Saves the old content so the trial piece can be undone exactly, which leaves the
                // board unchanged when this cell does not win.
                char curr = mBoard[move];
                mBoard[move] = PLAYER_TWO;
                // Costs one full checkForWinner scan per open cell. A result of 3 means the trial
                // piece completes four PLAYER_TWO in a line. This loop runs before the blocking
                // loop, so a winning cell is always preferred over a block.
                if (checkForWinner() == 3) {
                    // The cell already holds the trial PLAYER_TWO piece, so it is kept as the real
                    // move instead of being restored.
                    setMove(PLAYER_TWO, move);
                    return move;
                } else
                    mBoard[move] = curr;
            }
        }
        // See if there's a move X can make to block a win
        for ( move = 0; move < getBOARD_SIZE(); ++move) {
            Log.d(Globals.LOG_TAG, "Warunek 2");
            if (mBoard[move] != PLAYER_ONE && mBoard[move] != PLAYER_TWO) {
                char curr = mBoard[move];
                // A result of 2 with a trial PLAYER_ONE piece means the human would complete four
                // in a line here on the next turn.
                mBoard[move] = PLAYER_ONE;
                if (checkForWinner() == 2) {
                    // setMove overwrites the trial PLAYER_ONE piece with PLAYER_TWO, so the block
                    // is committed in the same step. Cells that fail the test get their saved
                    // value back below.
                    setMove(PLAYER_TWO, move);
                    return move;
                } else
                    mBoard[move] = curr;
            }
        }

        // Player one has more pieces on the board than the computer
        if (getPlayerOneNumber()>getPlayerTwoNumber()) {
            // This branch is taken, for example, with PLAYER_ONE at 3 and PLAYER_TWO at 2 after
            // the human has moved. Its rules first block PLAYER_ONE pairs and only then extend
            // PLAYER_TWO lines. Equal counts go to the else branch, which builds PLAYER_TWO lines
            // first.
            Log.d(Globals.LOG_TAG, "Player one number: " + getPlayerOneNumber());
            Log.d(Globals.LOG_TAG, "Player two number: " + getPlayerTwoNumber());
        // Vertical block: an open cell directly above two PLAYER_ONE pieces in its column (move+5,
        // move+10). The move > 5 term limits hits to cells 6..8 and comes before the move+15 read.
        // Example: PLAYER_ONE at 11 and 16, cell 6 open and cell 21 not PLAYER_TWO gives 6.
        for (move = 0; move <9; ++move) {
            Log.d(Globals.LOG_TAG, "Warunek 3");
            if (mBoard[move] != PLAYER_ONE && mBoard[move] != PLAYER_TWO && mBoard[move + 5] == PLAYER_ONE && mBoard[move + 10]==PLAYER_ONE && move > 5 && mBoard[move + 15]!=PLAYER_TWO){
                setMove(PLAYER_TWO, move);
                return move;
            }
        }
        // Horizontal block in row 0: cell 2, 3 or 4 when the two cells to its left hold
        // PLAYER_ONE. Starting at 2 keeps move-2 in the same row. Example: PLAYER_ONE at 0 and 1
        // with 2 open returns 2.
        for(move=2; move<5; ++move){
            Log.d(Globals.LOG_TAG, "Warunek 4");
            if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-1]== PLAYER_ONE && mBoard[move-2] == PLAYER_ONE){
                setMove(PLAYER_TWO, move);
                return move;
            }
        }
        // Same left-pair block for row 1, taking cell 7, 8 or 9 after a PLAYER_ONE pair at move-2
        // and move-1.
        for(move=7; move<10; ++move){
            Log.d(Globals.LOG_TAG, "Warunek 5");
            if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-1]== PLAYER_ONE && mBoard[move-2] == PLAYER_ONE){
                setMove(PLAYER_TWO, move);
                return move;
            }
        }
        // Counts down from 11 to 10 and takes the open cell just left of a PLAYER_ONE pair in row
        // 2, but only when the cell after the pair is not PLAYER_TWO. Example: PLAYER_ONE at 12
        // and 13, 11 open and 14 not PLAYER_TWO gives 11.
        for(move=11; move>9; --move){
            Log.d(Globals.LOG_TAG, "Warunek 6a");
            if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+1]== PLAYER_ONE && mBoard[move+2] == PLAYER_ONE && mBoard[move+3]!=PLAYER_TWO){
                setMove(PLAYER_TWO, move);
                return move;
            }
        }
        // Row 2 from the other side: cell 12 after a pair at 10 and 11, or cell 13 after a pair at
        // 11 and 12.
        for(move=12; move<14; ++move){
            Log.d(Globals.LOG_TAG, "Warunek 6");
            if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-1]== PLAYER_ONE && mBoard[move-2] == PLAYER_ONE){
                setMove(PLAYER_TWO, move);
                return move; }
        }
        // Counts down from 14 to 12. For 14 and 13 the cell before the pair (move-3) must not be
        // PLAYER_TWO; for example, 14 needs PLAYER_ONE at 13 and 12 and no PLAYER_TWO at 11. Cell
        // 12 only needs PLAYER_ONE at 11 and 10, because move-3 would be 9, which lies in row 1.
        for(move=14; move>11; --move){
            Log.d(Globals.LOG_TAG, "Warunek 6b");
            if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO){
                if(move >12){
                    if(mBoard[move-1]== PLAYER_ONE && mBoard[move-2] == PLAYER_ONE && mBoard[move-3] != PLAYER_TWO) {
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                else {
                    if (mBoard[move - 1] == PLAYER_ONE && mBoard[move-2] == PLAYER_ONE) {
                        setMove(PLAYER_TWO, move);
                        return move;
                    }

                }
            }


        }

        // Left-pair block for row 3: cell 17..19 with PLAYER_ONE at move-1 and move-2.
        for(move=17; move<20; ++move){
            Log.d(Globals.LOG_TAG, "Warunek 7");
            if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-1]== PLAYER_ONE && mBoard[move-2] == PLAYER_ONE){
                setMove(PLAYER_TWO, move);
                return move;
            }
        }
        // Left-pair block for row 4: cell 22..24 with PLAYER_ONE at move-1 and move-2.
        for(move=22; move<25; ++move){
            Log.d(Globals.LOG_TAG, "Warunek 8");
            if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-1]== PLAYER_ONE && mBoard[move-2] == PLAYER_ONE){
                setMove(PLAYER_TWO, move);
                return move;
            }
        }

        // Anti-diagonal block taken at the lower end: with PLAYER_ONE at move+4 and move+8 (7 and
        // 11, or 8 and 12), it takes the cell further down-left (15 or 16). Unlike the
        // neighbouring rules, the chosen cell is move+12, not move.
        for(move=3; move<5; ++move){
            Log.d(Globals.LOG_TAG, "Warunek 9a");
            if(mBoard[move+12]!=PLAYER_ONE && mBoard[move+12]!=PLAYER_TWO && mBoard[move+4]== PLAYER_ONE && mBoard[move+8] == PLAYER_ONE){
                setMove(PLAYER_TWO, move + 12);
                return move + 12;
            }
        }

            // The same anti-diagonal pairs, now taking the upper end (3 or 4), but only if the
            // lower end at move+12 is not PLAYER_TWO.
            for(move=3; move<5; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 9");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+4]== PLAYER_ONE && mBoard[move+8] == PLAYER_ONE && mBoard[move+12] != PLAYER_TWO){
                    setMove(PLAYER_TWO, move);

                    return move;
                }
            }
            // Anti-diagonal pairs one row lower. Example: move 8 with PLAYER_ONE at 12 and 16 and
            // no PLAYER_TWO at 20 gives 8.
            for(move=7; move<10; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 10");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+4]== PLAYER_ONE && mBoard[move+8] == PLAYER_ONE && mBoard[move+12] != PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            // Cells 12..13 as the top of an anti-diagonal PLAYER_ONE pair at move+4 and move+8.
            // The cell checked for PLAYER_TWO is the one before the top, at move-4; for example,
            // 12 checks 16 and 20, then 8.
            for(move=12; move<14; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 11");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+4]== PLAYER_ONE && mBoard[move+8] == PLAYER_ONE && mBoard[move-4] != PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            // Down-right diagonal block: cell 0..2 above PLAYER_ONE at move+6 and move+12, with
            // the far end move+18 not PLAYER_TWO. Example: PLAYER_ONE at 6 and 12, 0 open and 18
            // not PLAYER_TWO gives 0.
            for(move=0; move<3; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 12");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+6]== PLAYER_ONE && mBoard[move+12] == PLAYER_ONE && mBoard[move+18] != PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            // Same diagonal test one row down. The move < 7 term sits after the reads of move+6
            // and move+12, so it only limits the result to 5 or 6. It also guards the move+18
            // read, which for 7 would be index 25.
            for(move=5; move<8; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 13");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+6]== PLAYER_ONE && mBoard[move+12] == PLAYER_ONE && move < 7 && mBoard[move+18] != PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            // Cells 11..12 as the top of a down-right PLAYER_ONE pair at move+6 and move+12,
            // checking the cell before the top at move-6. For example, 11 checks 17 and 23, then
            // 5.
            for(move=11; move<13; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 14");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+6]== PLAYER_ONE && mBoard[move+12] == PLAYER_ONE && mBoard[move-6] != PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            // From here the branch extends PLAYER_TWO lines: an open cell 5..13 directly above two
            // PLAYER_TWO pieces in its column. move+10 stays at or below 23.
            for (move=5; move<14; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 15");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+5]== PLAYER_TWO && mBoard[move+10] == PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
        }
            // Row 0 extension: an open cell just right of a PLAYER_TWO pair.
            for(move=2; move<5; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 16");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-1]==PLAYER_TWO && mBoard[move-2]==PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            // Row 1 extension with an extra test that the cell before the pair is not PLAYER_ONE.
            // Example: move 9 needs PLAYER_TWO at 8 and 7 and no PLAYER_ONE at 6, so the run 6..9
            // holds no PLAYER_ONE.
            for(move=7; move<10; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 17");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-1]== PLAYER_TWO && mBoard[move-2] == PLAYER_TWO && mBoard[move-3] != PLAYER_ONE){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            // Same test for row 2. Example: 14 needs PLAYER_TWO at 13 and 12 and no PLAYER_ONE at
            // 11.
            for(move=12; move<15; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 18");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-1]== PLAYER_TWO && mBoard[move-2] == PLAYER_TWO && mBoard[move-3] != PLAYER_ONE){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            // Row 3 extension with no test on the cell before the pair.
            for(move=17; move<20; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 19");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-1]==PLAYER_TWO && mBoard[move-2]==PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            // Row 4 extension with no test on the cell before the pair.
            for(move=22; move<25; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 20");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-1]== PLAYER_TWO && mBoard[move-2] == PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }

            // Anti-diagonal extension: open cell 3 or 4 above PLAYER_TWO at move+4 and move+8. For
            // example, 4 with PLAYER_TWO at 8 and 12.
            for(move=3; move<5; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 21");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+4]== PLAYER_TWO && mBoard[move+8] == PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            // Anti-diagonal extension one row lower, cells 7..9.
            for(move=7; move<10; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 22");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+4]== PLAYER_TWO && mBoard[move+8] == PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            // Anti-diagonal extension from cells 12..13.
            for(move=12; move<14; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 23");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+4]== PLAYER_TWO && mBoard[move+8] == PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            // Down-right extension: open cell 0..2 with PLAYER_TWO at move+6 and move+12.
            for(move=0; move<3; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 24");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+6]== PLAYER_TWO && mBoard[move+12] == PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            // Down-right extension one row lower, cells 5..7.
            for(move=5; move<8; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 25");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+6]== PLAYER_TWO && mBoard[move+12] == PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            // Down-right extension from cells 11..12; for example, 12 with PLAYER_TWO at 18 and
            // 24.
            for(move=11; move<13; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 26");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+6]== PLAYER_TWO && mBoard[move+12] == PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }

            // Gap rules: an open cell with PLAYER_TWO on both sides in row 0 (cells 1..3), so
            // taking it makes three in a row. These PLAYER_TWO gaps are tried before the matching
            // PLAYER_ONE gaps further down.
            for(move=1; move<4; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 27a");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+1]== PLAYER_TWO && mBoard[move-1] == PLAYER_TWO) {
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }

            // Same gap rule for row 1, cells 6..8.
            for(move=6; move<9; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 28a");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+1]== PLAYER_TWO && mBoard[move-1] == PLAYER_TWO) {
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }

            // Same gap rule for row 2, cells 11..13.
            for(move=11; move<14; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 29a");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+1]== PLAYER_TWO && mBoard[move-1] == PLAYER_TWO) {
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }

            // Same gap rule for row 3, cells 16..18.
            for(move=16; move<19; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 30a");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+1]== PLAYER_TWO && mBoard[move-1] == PLAYER_TWO) {
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }

            // Same gap rule for row 4, cells 21..23.
            for(move=21; move<24; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 31a");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+1]== PLAYER_TWO && mBoard[move-1] == PLAYER_TWO) {
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }

            // Vertical gap: PLAYER_TWO directly above and below. The bounds 5..BOARD_SIZE-6 keep
            // move-5 and move+5 inside the array.
            for(move=5; move<getBOARD_SIZE()-5; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 32a");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+5]== PLAYER_TWO && mBoard[move-5] == PLAYER_TWO) {
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }

            // Down-right diagonal gap with step 6. Example: PLAYER_TWO at 6 and 18 with 12 open
            // gives 12.
            for(move=6; move<getBOARD_SIZE()-6; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 33a");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-6]== PLAYER_TWO && mBoard[move+6] == PLAYER_TWO) {
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }

            // Down-left diagonal gap with step 4. Example: PLAYER_TWO at 8 and 16 with 12 open
            // gives 12.
            for(move=4; move<getBOARD_SIZE()-4; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 34a");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-4]== PLAYER_TWO && mBoard[move+4] == PLAYER_TWO) {
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }

            // The same gap shapes now look for PLAYER_ONE, so a split human pair is blocked only
            // after no split PLAYER_TWO pair was found.
            for(move=1; move<4; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 27");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+1]== PLAYER_ONE && mBoard[move-1] == PLAYER_ONE) {
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }

            for(move=6; move<9; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 28");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+1]== PLAYER_ONE && mBoard[move-1] == PLAYER_ONE) {
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }

            for(move=11; move<14; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 29");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+1]== PLAYER_ONE && mBoard[move-1] == PLAYER_ONE) {
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }

            for(move=16; move<19; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 30");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+1]== PLAYER_ONE && mBoard[move-1] == PLAYER_ONE) {
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }

            for(move=21; move<24; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 31");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+1]== PLAYER_ONE && mBoard[move-1] == PLAYER_ONE) {
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }

            // Vertical PLAYER_ONE gap; for example, PLAYER_ONE at 7 and 17 with 12 open gives 12.
            for(move=5; move<getBOARD_SIZE()-5; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 32");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+5]== PLAYER_ONE && mBoard[move-5] == PLAYER_ONE) {
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }

            // Down-right PLAYER_ONE gap with step 6.
            for(move=6; move<getBOARD_SIZE()-6; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 33");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-6]== PLAYER_ONE && mBoard[move+6] == PLAYER_ONE) {
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            // Down-left PLAYER_ONE gap with step 4.
            for(move=4; move<getBOARD_SIZE()-4; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 34");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-4]== PLAYER_ONE && mBoard[move+4] == PLAYER_ONE) {
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }

            // Last rule of this branch: when PLAYER_ONE is at 11, 12 or 13, take the open cell one
            // row down and one column right (move+6). For example, PLAYER_ONE at 12 with 18 open
            // gives 18.
            for(move=11; move<14; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 35");
                if(mBoard[move] == PLAYER_ONE && mBoard[move+6]!=PLAYER_ONE && mBoard[move+6] != PLAYER_TWO) {
                    setMove(PLAYER_TWO, move+6);
                    return move + 6;
                }
            }
        }
        else {
                // Equal or smaller human count: first extend a vertical PLAYER_TWO pair upward.
                // The move > 5 term comes before the move-5 read, so cells 0..5 never match and
                // move-5 never goes negative. Example: PLAYER_TWO at 12 and 17, 7 open and 2 not
                // PLAYER_ONE gives 7.
                for (move = 0; move <14; ++move) {
                    Log.d(Globals.LOG_TAG, "Warunek 36");
                    if (mBoard[move] != PLAYER_ONE && mBoard[move] != PLAYER_TWO && mBoard[move + 5] == PLAYER_TWO && mBoard[move + 10] == PLAYER_TWO && move > 5 && mBoard[move-5] != PLAYER_ONE) {
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                // Row 0 extension to the right of a PLAYER_TWO pair; the log only fires for open
                // cells because it is inside the open-cell test.
                for(move=2; move<5; ++move){
                        if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO){
                            Log.d(Globals.LOG_TAG, "Warunek 37");
                            if(mBoard[move-1]== PLAYER_TWO && mBoard[move-2] == PLAYER_TWO){
                                setMove(PLAYER_TWO, move);
                                return move;
                            }}
                    }
                // Row 1 left extension: an open cell 5..7 just left of a PLAYER_TWO pair. For 6
                // and 7 the cell before it (move-1) must not be PLAYER_ONE; 5 has no such cell in
                // its row. Example: 6 with PLAYER_TWO at 7 and 8 and no PLAYER_ONE at 5.
                for(move=5; move<8; ++move){
                        if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO ){
                            Log.d(Globals.LOG_TAG, "Warunek 38");
                            if(move >5) {
                                if (mBoard[move + 1] == PLAYER_TWO && mBoard[move + 2] == PLAYER_TWO && mBoard[move - 1] != PLAYER_ONE) {
                                    setMove(PLAYER_TWO, move);
                                    return move;
                                }
                            }
                            else if(mBoard[move+1]== PLAYER_TWO && mBoard[move+2] == PLAYER_TWO){
                                setMove(PLAYER_TWO, move);
                                return move;
                            }
                        }
                    }
                // Same pair, checking the far side instead. For 5 and 6 the cell after the pair
                // (move+3) must not be PLAYER_ONE; for example, 5 with PLAYER_TWO at 6 and 7 needs
                // no PLAYER_ONE at 8. For 7 the cell after the pair would be 10, in the next row,
                // so it is not read.
                for(move=5; move<8; ++move){
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO ){
                        Log.d(Globals.LOG_TAG, "Warunek 38a");
                        if(move <7) {
                            if (mBoard[move + 1] == PLAYER_TWO && mBoard[move + 2] == PLAYER_TWO && mBoard[move+3] != PLAYER_ONE) {
                                setMove(PLAYER_TWO, move);
                                return move;
                            }
                        }
                        else if(mBoard[move+1]== PLAYER_TWO && mBoard[move+2] == PLAYER_TWO){
                            setMove(PLAYER_TWO, move);
                            return move;
                        }
                    }
                }
                // Right extension of a PLAYER_TWO pair in row 2, cells 12..14.
                for(move=12; move<15; ++move){
                    Log.d(Globals.LOG_TAG, "Warunek 39");
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-1]==PLAYER_TWO && mBoard[move-2]==PLAYER_TWO){
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                // Right extension in row 3, cells 17..19.
                for(move=17; move<20; ++move){
                    Log.d(Globals.LOG_TAG, "Warunek 40");
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-1]==PLAYER_TWO && mBoard[move-2]==PLAYER_TWO){
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                // Right extension in row 4, cells 22..24.
                for(move=22; move<25; ++move){
                    Log.d(Globals.LOG_TAG, "Warunek 41");
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-1]== PLAYER_TWO && mBoard[move-2] == PLAYER_TWO){
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                // Anti-diagonal extension at cells 3..4, requiring the lower end move+12 (15 or
                // 16) not to be PLAYER_ONE.
                for(move=3; move<5; ++move){
                    Log.d(Globals.LOG_TAG, "Warunek 42");
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+4]== PLAYER_TWO && mBoard[move+8] == PLAYER_TWO && mBoard[move+12] != PLAYER_ONE){
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                // Anti-diagonal extension one row lower, cells 7..9, with no end test.
                for(move=7; move<10; ++move){
                    Log.d(Globals.LOG_TAG, "Warunek 43");
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+4]== PLAYER_TWO && mBoard[move+8] == PLAYER_TWO){
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                // Anti-diagonal extension from cells 12..13.
                for(move=12; move<14; ++move){
                    Log.d(Globals.LOG_TAG, "Warunek 44");
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+4]== PLAYER_TWO && mBoard[move+8] == PLAYER_TWO){
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                // Down-right extension: open cell 0..2 with PLAYER_TWO at move+6 and move+12.
                for(move=0; move<3; ++move){
                    Log.d(Globals.LOG_TAG, "Warunek 45");
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+6]== PLAYER_TWO && mBoard[move+12] == PLAYER_TWO){
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                // Down-right extension one row lower, cells 5..7.
                for(move=5; move<8; ++move){
                    Log.d(Globals.LOG_TAG, "Warunek 46");
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+6]== PLAYER_TWO && mBoard[move+12] == PLAYER_TWO){
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                // Down-right extension from cells 11..12.
                for(move=11; move<13; ++move){
                    Log.d(Globals.LOG_TAG, "Warunek 47");
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+6]== PLAYER_TWO && mBoard[move+12] == PLAYER_TWO){
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }

                // Only after no PLAYER_TWO line can grow does this branch block PLAYER_ONE,
                // starting with an open cell 0..8 above a vertical PLAYER_ONE pair.
                for(move=0; move<9; ++move){
                    Log.d(Globals.LOG_TAG, "Warunek 48");
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+5]== PLAYER_ONE && mBoard[move+10] == PLAYER_ONE){
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                // Horizontal PLAYER_ONE blocks, one loop per row, each taking the cell right of a
                // pair.
                for(move=2; move<5; ++move){
                    Log.d(Globals.LOG_TAG, "Warunek 49");
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-1]==PLAYER_ONE && mBoard[move-2]==PLAYER_ONE){
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                for(move=7; move<10; ++move){
                    Log.d(Globals.LOG_TAG, "Warunek 50");
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-1]== PLAYER_ONE && mBoard[move-2] == PLAYER_ONE){
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                for(move=12; move<15; ++move){
                    Log.d(Globals.LOG_TAG, "Warunek 51");
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-1]==PLAYER_ONE && mBoard[move-2]==PLAYER_ONE){
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                for(move=17; move<20; ++move){
                    Log.d(Globals.LOG_TAG, "Warunek 52");
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-1]==PLAYER_ONE && mBoard[move-2]==PLAYER_ONE){
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                for(move=22; move<25; ++move){
                    Log.d(Globals.LOG_TAG, "Warunek 53");
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-1]== PLAYER_ONE && mBoard[move-2] == PLAYER_ONE){
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                // Anti-diagonal PLAYER_ONE blocks at the upper end of a pair at move+4 and move+8.
                for(move=3; move<5; ++move){
                    Log.d(Globals.LOG_TAG, "Warunek 54");
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+4]== PLAYER_ONE && mBoard[move+8] == PLAYER_ONE){
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                for(move=7; move<10; ++move){
                    Log.d(Globals.LOG_TAG, "Warunek 55");
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+4]== PLAYER_ONE && mBoard[move+8] == PLAYER_ONE){
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                for(move=12; move<14; ++move){
                    Log.d(Globals.LOG_TAG, "Warunek 56");
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+4]== PLAYER_ONE && mBoard[move+8] == PLAYER_ONE){
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                // Down-right PLAYER_ONE block at the top, limited to cells 0 and 1 and requiring
                // the far end move+18 (18 or 19) not to be PLAYER_TWO.
                for(move=0; move<2; ++move){
                    Log.d(Globals.LOG_TAG, "Warunek 57");
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+6]== PLAYER_ONE && mBoard[move+12] == PLAYER_ONE && mBoard[move+18] != PLAYER_TWO){
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                // Down-right PLAYER_ONE block one row lower, cells 5..7, with no far-end test.
                for(move=5; move<8; ++move){
                    Log.d(Globals.LOG_TAG, "Warunek 58");
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+6]== PLAYER_ONE && mBoard[move+12] == PLAYER_ONE){
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                // Down-right PLAYER_ONE block from cells 11..12.
                for(move=11; move<13; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 59");
                    if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+6]== PLAYER_ONE && mBoard[move+12] == PLAYER_ONE){
                        setMove(PLAYER_TWO, move);
                        return move;
                    }
                }
                // Same down-right response as the other branch: PLAYER_ONE at 11..13 with an open
                // move+6 takes move+6.
                for(move=11; move<14; ++move){
                    Log.d(Globals.LOG_TAG, "Warunek 60");
                    if(mBoard[move] == PLAYER_ONE && mBoard[move+6]!=PLAYER_ONE && mBoard[move+6] != PLAYER_TWO) {
                        setMove(PLAYER_TWO, move+6);
                        return move + 6;
                    }
                }

            // Single-piece rules start here. With PLAYER_TWO at move (10..19), take the open cell
            // above it (move-5) when neither the cell below nor the cell two rows up is
            // PLAYER_ONE. The move-10 > 0 term skips move 10. Example: PLAYER_TWO at 17, 12 open,
            // 22 and 7 not PLAYER_ONE gives 12.
            for(move=10; move<getBOARD_SIZE()-5; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 61");
                if(mBoard[move] == PLAYER_TWO && mBoard[move-5]!=PLAYER_ONE && mBoard[move-5]!=PLAYER_TWO && mBoard[move + 5]!=PLAYER_ONE && move-10 > 0 && mBoard[move-10] != PLAYER_ONE) {
                    setMove(PLAYER_TWO, move-5);
                     return move - 5;
                }
            }

            // Takes the open cell below a PLAYER_TWO piece. The move > 5 term comes before the
            // move-5 read, so cell 5 never matches. Example: PLAYER_TWO at 12, 17 open and 7 not
            // PLAYER_ONE gives 17.
            for(move=5; move<getBOARD_SIZE()-5; ++move){
            Log.d(Globals.LOG_TAG, "Warunek 62");
            if(mBoard[move] == PLAYER_TWO && mBoard[move+5]!=PLAYER_ONE && mBoard[move+5]!=PLAYER_TWO && move > 5 && mBoard[move - 5]!=PLAYER_ONE) {
                setMove(PLAYER_TWO, move + 5);
                return move + 5;
            }
        }

            // Takes the open cell right of a PLAYER_TWO piece whose left neighbour is not
            // PLAYER_ONE. The move > 0 term skips cell 0 before move-1 is read. Example:
            // PLAYER_TWO at 12, 13 open and 11 not PLAYER_ONE gives 13.
            for(move=0; move<getBOARD_SIZE()-1; ++move){
            Log.d(Globals.LOG_TAG, "Warunek 63");
            if(mBoard[move] == PLAYER_TWO && mBoard[move+1]!=PLAYER_ONE && mBoard[move+1]!=PLAYER_TWO && move > 0 && mBoard[move - 1]!=PLAYER_ONE) {
                setMove(PLAYER_TWO, move + 1);
                return move + 1;
            }
        }

            // Mirror rule: the open cell left of a PLAYER_TWO piece whose right neighbour is not
            // PLAYER_ONE. The move + 1 < getBOARD_SIZE() term keeps the right-neighbour read
            // inside the array at the last cell.
            for(move=1; move<getBOARD_SIZE(); ++move){
            Log.d(Globals.LOG_TAG, "Warunek 64");
            if(mBoard[move] == PLAYER_TWO && mBoard[move-1]!=PLAYER_ONE && mBoard[move-1]!=PLAYER_TWO && move > 0 && move + 1 < getBOARD_SIZE() && mBoard[move + 1]!=PLAYER_ONE) {
                setMove(PLAYER_TWO, move - 1);
                return move - 1;
            }
        }
            // Gap rules for PLAYER_TWO, one loop per row, run only after the single-piece rules
            // have found nothing.
            for(move=1; move<4; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 65");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+1]== PLAYER_TWO && mBoard[move-1] == PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            for(move=6; move<9; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 66");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+1]== PLAYER_TWO && mBoard[move-1] == PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            for(move=11; move<14; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 67");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+1]== PLAYER_TWO && mBoard[move-1] == PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            for(move=16; move<19; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 68");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+1]== PLAYER_TWO && mBoard[move-1] == PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            for(move=21; move<24; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 69");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+1]== PLAYER_TWO && mBoard[move-1] == PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            // Vertical PLAYER_TWO gap in this branch.
            for(move=5; move<getBOARD_SIZE()-5; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 70");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move+5]== PLAYER_TWO && mBoard[move-5] == PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            // Down-right PLAYER_TWO gap, step 6.
            for(move=6; move<getBOARD_SIZE()-6; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 71");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-6]== PLAYER_TWO && mBoard[move+6] == PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
            // Down-left PLAYER_TWO gap, step 4.
            for(move=4; move<getBOARD_SIZE()-4; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 72");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO && mBoard[move-4]== PLAYER_TWO && mBoard[move+4] == PLAYER_TWO){
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
        }

            // Reached from either branch when no earlier rule matched. With PLAYER_TWO in row 3
            // (15..19), take the open cell two rows above it in the same column. Example:
            // PLAYER_TWO at 17 with 7 open gives 7.
            for(move=15; move<20; ++move) {
                Log.d(Globals.LOG_TAG, "Warunek 74a");
                if (mBoard[move] == PLAYER_TWO && mBoard[move - 10] != PLAYER_ONE && mBoard[move - 10] != PLAYER_TWO) {
                    setMove(PLAYER_TWO, move - 10);
                    return move - 10;
                }
            }
            // PLAYER_TWO in row 1 (5..9): take the open cell directly below it.
            for(move=5; move<10; ++move) {
                Log.d(Globals.LOG_TAG, "Warunek 75a");
                if (mBoard[move] == PLAYER_TWO && mBoard[move + 5] != PLAYER_ONE && mBoard[move + 5] != PLAYER_TWO) {
                    setMove(PLAYER_TWO, move + 5);
                    return move + 5;
                }
            }

            // PLAYER_TWO at 11..13: take the open down-right neighbour at move+6.
            for(move=11; move<14; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 73a");
                if(mBoard[move] == PLAYER_TWO && mBoard[move + 6]!=PLAYER_ONE && mBoard[move + 6] != PLAYER_TWO) {
                    setMove(PLAYER_TWO, move + 6);
                    return move + 6;
                }
            }

            // Same down-right response for a PLAYER_ONE piece at 11..13.
            for(move=11; move<14; ++move) {
                Log.d(Globals.LOG_TAG, "Warunek 73");
                if (mBoard[move] == PLAYER_ONE && mBoard[move + 6] != PLAYER_ONE && mBoard[move + 6] != PLAYER_TWO) {
                    setMove(PLAYER_TWO, move + 6);
                    return move + 6;
                }
            }

            // PLAYER_ONE in row 2 (10..14): take the open cell directly above it.
            for(move=10; move<15; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 74");
                if(mBoard[move] == PLAYER_ONE && mBoard[move-5]!=PLAYER_ONE && mBoard[move-5] != PLAYER_TWO) {
                    setMove(PLAYER_TWO, move - 5);
                    return move - 5;
                }
            }

            // PLAYER_ONE in row 1 (5..9): take the open cell directly below it.
            for(move=5; move<10; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 75");
                if(mBoard[move] == PLAYER_ONE && mBoard[move+5]!=PLAYER_ONE && mBoard[move + 5] != PLAYER_TWO) {
                    setMove(PLAYER_TWO, move + 5);
                    return move + 5;
                }
            }

            // Any open cell among 12, 13 and 14, checked in that order.
            for(move=12; move<15; ++move){
                Log.d(Globals.LOG_TAG, "Warunek 78");
                if(mBoard[move]!=PLAYER_ONE && mBoard[move]!=PLAYER_TWO) {
                    setMove(PLAYER_TWO, move);
                    return move;
                }
            }
        // Generate random move
        do {
            Log.d(Globals.LOG_TAG, "Warunek 79");
            // Draws uniformly from 0..getBOARD_SIZE()-1 and redraws while the cell is taken. A
            // board with no open cell makes this loop endless; a checkForWinner result of 0
            // guarantees that an open cell exists.
            move = mRand.nextInt(getBOARD_SIZE());
        } while (mBoard[move] == PLAYER_ONE || mBoard[move] == PLAYER_TWO);
        // Like every other choice, the random cell is written before its index is returned.
        setMove(PLAYER_TWO, move);
            return move;
    }

    /**
     * Check for a winner and return a status describing the game
     * status.
     *
     * @return Return 0 if no winner or tie yet, 1 if it's a tie, 2 if
     * player one won, or 3 if player two won.
     */
    @Override
    public int checkForWinner() {

        // Only reads the board and never writes it, which is what lets getComputerMove call it on
        // trial placements. PLAYER_ONE is tested before PLAYER_TWO in every group, so a board
        // holding a line for both players reports 2.
        Log.e(Globals.LOG_TAG, "Wchodze do checkForWinner w 5x5");

        // Check horizontal wins
        for (int i = 0; i <= 20; i+=5) {
            // Row runs starting at column 0: for i = 0, 5, ..., 20 this checks cells i..i+3, for
            // example 10, 11, 12 and 13.
            if (mBoard[i] == PLAYER_ONE && mBoard[i + 1] == PLAYER_ONE && mBoard[i + 2] == PLAYER_ONE && mBoard[i + 3] == PLAYER_ONE){
                return 2;
            }
            else if (mBoard[i] == PLAYER_TWO && mBoard[i + 1] == PLAYER_TWO && mBoard[i + 2] == PLAYER_TWO && mBoard[i + 3] == PLAYER_TWO) {
                return 3;
            }
        }

        // Check horizontal wins
        for (int i = 1; i <= 21; i+=5) {
            // Row runs starting at column 1: for i = 1, 6, ..., 21 this checks i..i+3, for example
            // 21..24. Together with the loop above, this covers both four-cell runs in each row.
            if (mBoard[i] == PLAYER_ONE && mBoard[i + 1] == PLAYER_ONE && mBoard[i + 2] == PLAYER_ONE && mBoard[i + 3] == PLAYER_ONE){
                return 2;
            }
            else if (mBoard[i] == PLAYER_TWO && mBoard[i + 1] == PLAYER_TWO && mBoard[i + 2] == PLAYER_TWO && mBoard[i + 3] == PLAYER_TWO) {
                return 3;
            }
        }

        // Check vertical wins
        for (int i = 0; i <= 4; i++) {
            // Column runs from the top row: i = 0..4 checks i, i+5, i+10 and i+15.
            if (mBoard[i] == PLAYER_ONE && mBoard[i + 5] == PLAYER_ONE && mBoard[i + 10] == PLAYER_ONE && mBoard[i + 15] == PLAYER_ONE){
                return 2;
            }
            else if (mBoard[i] == PLAYER_TWO && mBoard[i + 5] == PLAYER_TWO && mBoard[i + 10] == PLAYER_TWO && mBoard[i + 15] == PLAYER_TWO) {
                return 3;
            }
        }

        // Check vertical wins
        for (int i = 5; i <= 9; i++) {
            // Column runs from row 1: i = 5..9 checks down to i+15 at most 24, for example 7, 12,
            // 17 and 22.
            if (mBoard[i] == PLAYER_ONE && mBoard[i + 5] == PLAYER_ONE && mBoard[i + 10] == PLAYER_ONE && mBoard[i + 15] == PLAYER_ONE){
                return 2;
            }
            else if (mBoard[i] == PLAYER_TWO && mBoard[i + 5] == PLAYER_TWO && mBoard[i + 10] == PLAYER_TWO && mBoard[i + 15] == PLAYER_TWO) {
                return 3;
            }
        }

        // Check for diagonal wins
        if ((mBoard[0] == PLAYER_ONE && mBoard[6] == PLAYER_ONE && mBoard[12] == PLAYER_ONE&& mBoard[18] == PLAYER_ONE )|| (mBoard[6] == PLAYER_ONE && mBoard[12] == PLAYER_ONE&& mBoard[18] == PLAYER_ONE && mBoard[24] == PLAYER_ONE )|| (mBoard[1] == PLAYER_ONE && mBoard[7] == PLAYER_ONE && mBoard[13] == PLAYER_ONE&& mBoard[19] == PLAYER_ONE )|| (mBoard[5] == PLAYER_ONE && mBoard[11] == PLAYER_ONE && mBoard[17] == PLAYER_ONE&& mBoard[23] == PLAYER_ONE )|| (mBoard[3] == PLAYER_ONE && mBoard[7] == PLAYER_ONE && mBoard[11] == PLAYER_ONE&& mBoard[15] == PLAYER_ONE )|| (mBoard[4] == PLAYER_ONE && mBoard[8] == PLAYER_ONE && mBoard[12] == PLAYER_ONE&& mBoard[16] == PLAYER_ONE )|| (mBoard[8] == PLAYER_ONE && mBoard[12] == PLAYER_ONE && mBoard[16] == PLAYER_ONE&& mBoard[20] == PLAYER_ONE )|| (mBoard[9] == PLAYER_ONE && mBoard[13] == PLAYER_ONE && mBoard[17] == PLAYER_ONE&& mBoard[21] == PLAYER_ONE )) {
            // The eight windows are four down-right ones (step 6, starting at 0, 6, 1 and 5) and
            // four down-left ones (step 4, starting at 3, 4, 8 and 9). These are all the four-cell
            // diagonals on a 5 by 5 board.
            return 2;
        }
        else if ((mBoard[0] == PLAYER_TWO && mBoard[6] == PLAYER_TWO && mBoard[12] == PLAYER_TWO&& mBoard[18] == PLAYER_TWO )|| (mBoard[6] == PLAYER_TWO && mBoard[12] == PLAYER_TWO&& mBoard[18] == PLAYER_TWO && mBoard[24] == PLAYER_TWO )|| (mBoard[1] == PLAYER_TWO && mBoard[7] == PLAYER_TWO && mBoard[13] == PLAYER_TWO&& mBoard[19] == PLAYER_TWO )|| (mBoard[5] == PLAYER_TWO && mBoard[11] == PLAYER_TWO && mBoard[17] == PLAYER_TWO&& mBoard[23] == PLAYER_TWO )|| (mBoard[3] == PLAYER_TWO && mBoard[7] == PLAYER_TWO && mBoard[11] == PLAYER_TWO&& mBoard[15] == PLAYER_TWO )|| (mBoard[4] == PLAYER_TWO && mBoard[8] == PLAYER_TWO && mBoard[12] == PLAYER_TWO&& mBoard[16] == PLAYER_TWO )|| (mBoard[8] == PLAYER_TWO && mBoard[12] == PLAYER_TWO && mBoard[16] == PLAYER_TWO&& mBoard[20] == PLAYER_TWO )|| (mBoard[9] == PLAYER_TWO && mBoard[13] == PLAYER_TWO && mBoard[17] == PLAYER_TWO&& mBoard[21] == PLAYER_TWO )) {
            // Same eight diagonal windows, tested for PLAYER_TWO.
            return 3;
        }

        // Check for open spaces or tie
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            // Any cell that is not a player symbol counts as open, so even one remaining cell
            // returns 0. A tie therefore needs every cell filled and no line of four for either
            // player.
            if (mBoard[i] != PLAYER_ONE && mBoard[i] != PLAYER_TWO) {
                return 0;
            }
        }

        // No open spots and no victor so it's a tie
        return 1;
    }
}
