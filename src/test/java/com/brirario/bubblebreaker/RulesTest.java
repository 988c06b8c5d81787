/*
 * Calls Map, FileIO, Events and BigAdvertisement directly, without taps, and checks the arrays and
 * fields they change. Before each test the singletons are cleared, sound is off and game type 0 is
 * picked.
 */
package com.brirario.bubblebreaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brirario.bubblebreaker.game.Map;
import com.brirario.bubblebreaker.game.Scores;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The rules that play rests on: Map's marking, popping and closing up, FileIO, the score board, the ad. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private Map map;

    @Before
    public void setUp() {
        Player.forget();
        Options.isSoundOn = false;
        Options.SelectedGameType = 0;
        map = Map.getSharedInstance();
        // With Last[1] at -1, -1 no earlier cell lies in a group, so assign leaves Deleteable
        // false unless a test sets Last[1] itself.
        map.Last[1][0] = map.Last[1][1] = -1;
    }

    /**
     * Right-aligns the cells in a 16-cell column so they sit at the bottom; column(1, 2, 3) is
     * thirteen zeros then 1, 2, 3.
     */
    private static int[] column(int... cells) {
        int[] column = new int[16];
        System.arraycopy(cells, 0, column, 16 - cells.length, cells.length);
        return column;
    }

    @Test
    public void assignMarksTheTouchingGroupOnlyAndDisassignUnmarksIt() {
        // (4,4), (4,5) and (5,5) touch edge to edge; (6,6) touches (5,5) only at a corner.
        int[][] m = Player.board(4, 4, 4, 5, 5, 5, 6, 6);
        int[][] before = Player.copy(m);
        map.assign(4, 4, 5);
        // TempScore counts the marked cells, 3, and each marked cell becomes 15; the corner cell
        // stays 5, so only edge neighbours join a group.
        assertEquals(3, Scores.getSharedInstance().TempScore);
        assertEquals(15, m[4][5]);
        assertEquals(15, m[5][5]);
        assertEquals(5, m[6][6]);
        assertFalse(map.Deleteable);

        map.disassign(4, 4, 15);
        assertArrayEquals(before, m);

        // When Last[1] names a cell inside the group being marked, assign sets Deleteable.
        map.Last[1][0] = 5;
        map.Last[1][1] = 5;
        map.assign(4, 4, 5);
        assertTrue(map.Deleteable);
    }

    @Test
    public void deleteSnapshotsThenRestoreBringsBoardAndScoreBack() {
        int[][] m = Player.board(2, 3, 2, 4);
        int[][] before = Player.copy(m);
        Scores.getSharedInstance().Score = 7;
        map.assign(2, 3, 5);
        // delete only empties the cells, without letting bubbles fall, and keeps the score from
        // before it, 7, as RestoreScore.
        map.delete();
        assertEquals(0, m[2][3]);
        assertEquals(0, m[2][4]);
        assertEquals(7, Scores.getSharedInstance().RestoreScore);

        Scores.getSharedInstance().Score = 13;
        map.Last[1][0] = 2;
        // Restore brings back the board and the score 7, not 13, and resets Last[1][0] to -1.
        map.Restore();
        assertArrayEquals(before, m);
        assertEquals(7, Scores.getSharedInstance().Score);
        assertEquals(-1, map.Last[1][0]);
    }

    @Test
    public void composeYDropsBubblesIntoGaps() {
        // Non-zero cells keep their order and settle at the bottom of the column.
        map.Map[0] = column(1, 0, 2, 0, 0, 3);
        map.composeY();
        assertArrayEquals(column(1, 2, 3), map.Map[0]);
    }

    @Test
    public void composeXClosesEmptyColumnsAndRefillsInContinuousGames() {
        int[][] m = Player.board();
        int[][] before = Player.copy(m);
        Arrays.fill(m[4], 0);
        // Columns left of the empty column 4 move one to the right and column 0 is left empty;
        // columns right of it stay.
        map.ComposeX();
        assertArrayEquals(new int[16], m[0]);
        assertArrayEquals(before[3], m[4]);
        assertArrayEquals(before[5], m[5]);

        // In game type 1 column 0 takes the preview line instead, and a new preview is made.
        Options.SelectedGameType = 1;
        m = Player.board();
        Arrays.fill(m[4], 0);
        int[] preview = Options.NextLine.clone();
        map.ComposeX();
        assertArrayEquals(preview, m[0]);
        assertFalse(Arrays.equals(preview, Options.NextLine));
    }

    @Test
    public void composeYShifterSlidesRowsIntoGaps() {
        int[][] m = Player.board();
        int[][] before = Player.copy(m);
        m[3][15] = 0;
        // In row 15 the bubbles left of the gap at column 3 slide one right and column 0 empties;
        // other rows and cells right of the gap stay.
        map.composeYShifter();
        assertEquals(0, m[0][15]);
        assertEquals(before[2][15], m[3][15]);
        assertEquals(before[0][15], m[1][15]);
        assertEquals(before[4][15], m[4][15]);
        assertEquals(before[0][14], m[0][14]);
    }

    @Test
    public void inspectFindsTheGameOverOnlyWhenNoNeighboursMatch() {
        Player.board();
        // inspect is true when no two edge neighbours share a colour, that is, no move is left; a
        // horizontal or vertical pair makes it false, and empty cells never count as a match.
        assertTrue(map.inspect());
        Player.board(0, 0, 1, 0);
        assertFalse(map.inspect());
        Player.board(10, 14, 10, 15);
        assertFalse(map.inspect());
        for (int[] column : map.Map)
            Arrays.fill(column, 0);
        assertTrue(map.inspect());
    }

    @Test
    public void saveAndLoadRoundTripAndNoSave() {
        int[][] m = Player.board(3, 7);
        // With no save Load returns false and the board stays as it was.
        assertFalse(FileIO.Load(RuntimeEnvironment.getApplication()));
        assertEquals(5, m[3][7]);

        Scores.getSharedInstance().Score = 30;
        Scores.getSharedInstance().RestoreScore = 12;
        map.RestoreMenuEnabler = true;
        map.Last[0][0] = 4;
        map.Last[0][1] = 9;
        int[][] saved = Player.copy(m);
        FileIO.Save(RuntimeEnvironment.getApplication());
        // Clearing the singletons before Load proves the values come from storage; Last[1] comes
        // back as -1, -1.
        Player.forget();
        assertTrue(FileIO.Load(RuntimeEnvironment.getApplication()));
        Map loaded = Map.getSharedInstance();
        assertArrayEquals(saved, loaded.Map);
        assertEquals(30, Scores.getSharedInstance().Score);
        assertEquals(12, Scores.getSharedInstance().RestoreScore);
        assertTrue(loaded.RestoreMenuEnabler);
        assertArrayEquals(new int[] {4, 9}, loaded.Last[0]);
        assertArrayEquals(new int[] {-1, -1}, loaded.Last[1]);
    }

    @Test
    public void gameTypePicksTheScoreBoard() {
        Player.start();
        for (int type = 0; type < 4; type++) {
            Options.SelectedGameType = type;
            Scores.getSharedInstance().Score = 10 + type;
            // Game types 0 and 2 submit to board 0, types 1 and 3 to board 1.
            Events.finishGameAndStartHighScoresMenu();
        }
        assertEquals(List.of(": 10", ": 12"), ScoreloopManagerSingleton.get().getBoard(0));
        assertEquals(List.of(": 11", ": 13"), ScoreloopManagerSingleton.get().getBoard(1));
    }

    @Test
    public void fullScreenAdShowsOnEveryOtherCall() {
        Player.start();
        BigAdvertisement ad = BigAdvertisement.getInstance();
        for (int call = 1; call <= 4; call++) {
            ad.showAdvertisement();
            // (call + 1) / 2 gives 1, 1, 2, 2 for calls 1 to 4, so the ad shows on odd calls;
            // after every call an ad is ready and shown is false.
            assertEquals((call + 1) / 2, ShadowLog.getLogsForTag("MoPubInterstitial").size());
            assertTrue(ad.fullScreenMopub.isReady());
            assertFalse(ad.shown);
        }
    }
}
