/*
 * Plays the whole game through Player: each test stores preferences, starts Main through its
 * lifecycle, taps cells or presses keys and menu items, then checks the shared singletons (Map,
 * Scores, ShowScore, Options) and the views and shadows the app touched. Cells are addressed as
 * column x, row y, with row 15 at the bottom, as the falling bubbles in the pop tests show.
 * Player.board paints a pattern with no matching neighbours, so only the colour-5 cells a test
 * names can form groups. A marked cell reads 15, and the asserted scores (6 for two, 12 for three,
 * 272 for sixteen) fit n × (n + 1).
 */
package com.brirario.bubblebreaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.brirario.bubblebreaker.game.Map;
import com.brirario.bubblebreaker.game.Scores;
import com.brirario.bubblebreaker.game.Sound;
import com.mopub.mobileads.MoPubView;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowViewRootImpl;

import dialogs.ChangeNameDialog;

/** One test for each part of the game, each played through Main as the host starts it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private static int score() {
        return Scores.getSharedInstance().Score;
    }

    /**
     * Every cell holding a colour from 1 to 5 means a freshly dealt board with no gaps.
     */
    private static void assertFullBoard() {
        for (int[] column : Map.getSharedInstance().Map)
            for (int cell : column)
                assertTrue(cell >= 1 && cell <= 5);
    }

    private static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Empties the board but for one pair, so that popping it ends the game. */
    private static int[][] lastPair() {
        int[][] map = Map.getSharedInstance().Map;
        for (int[] column : map)
            Arrays.fill(column, 0);
        // Both cells sit at the bottom of column 10, so after the pop nothing falls and the board
        // is left empty.
        map[10][14] = map[10][15] = 1;
        return map;
    }

    /**
     * Idling after the click lets the work the button's handler posts run before the test looks.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        Player.idle();
    }

    @Test
    public void startShowsTheGameScreen() {
        // With default settings Main uses the first preview frame, shows the banner and holds the
        // wake lock once resumed.
        Main main = Player.start();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertFullBoard();
        assertTrue(Screen.getBlockSize() > 0);
        assertEquals(main.getWindowManager().getDefaultDisplay().getWidth(), Screen.getDisplayResolutionX(), 0);
        assertEquals(main.getWindowManager().getDefaultDisplay().getHeight(), Screen.getDisplayResolutionY(), 0);
        assertTrue(Main.Frame.getChildAt(0) instanceof Graphics);
        assertTrue(Main.Frame.getChildAt(1) instanceof ShowScore);
        assertSame(main.findViewById(R.id.NextBubblesFrame01), Main.NextBubblesFrame);
        assertEquals(View.VISIBLE, Main.NextBubblesFrame.getVisibility());
        assertTrue(Main.NextBubblesFrame.getChildAt(0) instanceof NextBubblesGraphics);
        assertTrue(((ViewGroup) main.findViewById(R.id.AdBannerContainer_ref)).getChildAt(0) instanceof MoPubView);
        // Drawing the frame is what writes the score line, so the text is read only after this
        // draw.
        Player.draw(Main.Frame);
        assertEquals("Score: 0", Main.ScoreText.getText().toString());

        // Pausing releases the wake lock and resuming takes it again.
        Player.controller.pause();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        Player.controller.resume();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    @Config(qualifiers = "w320dp-h10dp")
    public void startOnAWindowWithNoRoomForTheBoardLaysItOutOnceTheWindowGrows() {
        // A window 10 dp high leaves no room, so Main adds no views to the frame yet.
        Main main = Player.start();
        assertEquals(0, Main.Frame.getHeight());
        assertEquals(0, Main.Frame.getChildCount());

        // Growing the window, dispatching a resize and idling 10 ms lets the pending layout run
        // and add the board.
        RuntimeEnvironment.setQualifiers("w320dp-h470dp");
        ((ShadowViewRootImpl) Shadow.extract(main.getWindow().getDecorView().getViewRootImpl())).callDispatchResized();
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(Main.Frame.getChildAt(0) instanceof Graphics);
        assertTrue(Screen.getBlockSize() > 0);
    }

    @Test
    public void adFreeStartHasNoBannerButLaysOutTheBoard() {
        // With adfree set no banner is added and its container takes no height, yet the board is
        // still laid out.
        Main main = Player.start("adfree", true);
        ViewGroup banner = (ViewGroup) main.findViewById(R.id.AdBannerContainer_ref);
        assertEquals(0, banner.getChildCount());
        assertEquals(0, banner.getHeight());
        assertTrue(Main.Frame.getChildAt(0) instanceof Graphics);
    }

    @Test
    public void twoTapsMarkThenPopAGroup() {
        Player.start();
        // Fives at (5,15), (6,15) and (5,14) form a group of three; the pair at (0,0), (0,1) is a
        // separate group.
        int[][] map = Player.board(5, 15, 6, 15, 5, 14, 0, 0, 0, 1);
        int[][] before = Player.copy(map);
        // The first tap only marks the group.
        Player.tap(5, 15);
        assertEquals(15, map[5][14]);
        assertEquals(15, map[6][15]);
        assertTrue(ShowScore.isVisible);
        Player.draw(Main.Frame);
        // ShowScore.Score is set while drawing, so the preview of 12 for three bubbles appears
        // only after the draw, while Scores still holds 0.
        assertEquals(12, ShowScore.Score);
        assertEquals(0, score());

        // Tapping any cell of the marked group pops it.
        Player.tap(6, 15);
        assertEquals(12, score());
        // Column 5 lost two bubbles, so what sat two rows up falls to the bottom and its top cells
        // empty; column 6 lost one and shifts by one.
        assertEquals(before[5][13], map[5][15]);
        assertEquals(before[5][12], map[5][14]);
        assertEquals(0, map[5][1]);
        assertEquals(before[6][14], map[6][15]);
        assertEquals(0, map[6][0]);
        assertFalse(ShowScore.isVisible);
        assertEquals(50, shadowOf(Options.VibratorService).getMilliseconds());
        assertTrue(Sound.getSharedInstance().mPlayer.isPlaying());
    }

    @Test
    public void popIsQuietWithVibrateAndSoundOff() {
        Player.start("vibrate", false, "sound", false);
        Player.board(5, 15, 6, 15, 0, 0, 0, 1);
        Player.tap(5, 15);
        // A second tap on a cell of the marked group pops it; a pair scores 6.
        Player.tap(5, 15);
        assertEquals(6, score());
        assertEquals(0, shadowOf(Options.VibratorService).getMilliseconds());
        assertFalse(Sound.getSharedInstance().mPlayer.isPlaying());
    }

    @Test
    public void markIsDroppedByALoneBubbleAnEmptyCellOrAnotherGroup() {
        Player.start();
        int[][] map = Player.board(5, 15, 6, 15, 0, 0, 0, 1);
        int[][] board = Player.copy(map);
        // A lone bubble cannot be marked, so nothing changes.
        Player.tap(3, 3);
        assertArrayEquals(board, map);
        assertFalse(ShowScore.isVisible);

        Player.tap(5, 15);
        // Tapping another group moves the mark: the first group returns to 5 and the new one turns
        // 15.
        Player.tap(0, 0);
        assertEquals(5, map[5][15]);
        assertEquals(15, map[0][1]);

        // Emptying (10,0) and tapping it drops the mark without scoring.
        map[10][0] = 0;
        Player.tap(10, 0);
        assertEquals(5, map[0][1]);
        assertFalse(ShowScore.isVisible);
        assertEquals(0, score());
    }

    @Test
    public void popImmediatelyPopsOnOneTap() {
        Player.start("popimmadiately", true);
        int[][] map = Player.board(5, 15, 6, 15, 5, 14, 0, 0, 0, 1);
        int[][] before = Player.copy(map);
        // A lone bubble still does nothing, while one tap on the group of three pops it at once
        // for 12.
        Player.tap(3, 3);
        assertArrayEquals(before, map);
        Player.tap(5, 15);
        assertEquals(12, score());
        assertEquals(before[5][13], map[5][15]);
    }

    @Test
    public void continuousGameRefillsAnEmptiedColumnFromTheBottomPreview() {
        // Game type 1 with preview setting 1 uses the second preview frame and hides the first.
        Main main = Player.start("gametype", "1", "nextbubbles", "1");
        assertSame(main.findViewById(R.id.NextBubblesFrame02), Main.NextBubblesFrame);
        assertEquals(View.VISIBLE, Main.NextBubblesFrame.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.NextBubblesFrame01).getVisibility());

        int[][] map = Player.board();
        // A full column of 5s is one group of 16, worth 16 × 17 = 272.
        Arrays.fill(map[3], 5);
        int[][] before = Player.copy(map);
        int[] preview = Options.NextLine.clone();
        Player.tap(3, 0);
        Player.tap(3, 0);
        assertEquals(16 * 17, score());
        // Columns left of the emptied column 3 each move one to the right, column 0 takes the
        // previewed line, and a new preview is made.
        assertArrayEquals(preview, map[0]);
        assertArrayEquals(before[0], map[1]);
        assertArrayEquals(before[2], map[3]);
        assertFalse(Arrays.equals(preview, Options.NextLine));
    }

    @Test
    public void shifterSlidesBubblesSidewaysIntoGaps() {
        // Game type 2 shows neither preview frame.
        Main main = Player.start("gametype", "2");
        assertEquals(View.GONE, main.findViewById(R.id.NextBubblesFrame01).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.NextBubblesFrame02).getVisibility());
        int[][] map = Player.board(5, 0, 5, 1, 10, 14, 10, 15);
        int[][] before = Player.copy(map);
        Player.tap(5, 0);
        Player.tap(5, 0);
        // In rows 0 and 1 the bubbles left of the gap slide one column right, leaving column 0
        // empty there, while cells right of the gap stay.
        assertEquals(before[4][0], map[5][0]);
        assertEquals(before[0][1], map[1][1]);
        assertEquals(0, map[0][0]);
        assertEquals(0, map[0][1]);
        assertEquals(before[6][0], map[6][0]);
    }

    @Test
    public void undoByMenuAndByBackKey() {
        Main main = Player.start();
        int[][] map = Player.board(5, 15, 6, 15, 0, 0, 0, 1);
        int[][] before = Player.copy(map);
        Player.tap(5, 15);
        Player.tap(5, 15);
        assertEquals(6, score());
        // Menu item02 undoes the last pop, bringing back board and score.
        shadowOf(main).clickMenuItem(R.id.item02);
        assertArrayEquals(before, map);
        assertEquals(0, score());

        Player.tap(0, 0);
        Player.tap(0, 0);
        // With a pop to undo, the back key undoes instead of asking to quit.
        Player.back();
        assertArrayEquals(before, map);
        assertEquals(0, score());
    }

    @Test
    public void newGameDeletesTheSaveAndDealsAFullBoard() {
        Main main = Player.start();
        Player.board();
        // A hole and a score of 40 make the saved state differ from a fresh deal, so a full board
        // and zero score after item01 prove a new game.
        Map.getSharedInstance().Map[0][0] = 0;
        Scores.getSharedInstance().Score = 40;
        FileIO.Save(main);
        shadowOf(main).clickMenuItem(R.id.item01);
        // After item01 no Save key is left in the default preferences.
        assertFalse(Player.settings().contains("Save"));
        assertFullBoard();
        assertEquals(0, score());
    }

    @Test
    public void quitByMenuOrByTheBackKeyDialog() {
        Main main = Player.start();
        // With nothing to undo the back key asks to quit.
        Player.back();
        AlertDialog quit = latestDialog();
        assertEquals("Do you really want to quit?", shadowOf(quit).getMessage().toString());
        click(quit, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(quit.isShowing());
        assertFalse(main.isFinishing());

        Player.back();
        click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());

        // Clearing the finishing flag lets item03 be checked on its own.
        shadowOf(main).resetIsFinishing();
        shadowOf(main).clickMenuItem(R.id.item03);
        assertTrue(main.isFinishing());
    }

    @Test
    public void boardScoreAndUndoComeBackWhenMainStartsAgain() {
        Player.start();
        int[][] map = Player.board(5, 15, 6, 15, 0, 0, 0, 1);
        Player.tap(5, 15);
        Player.tap(5, 15);
        int[][] played = Player.copy(map);
        // Player.start clears the singletons, so what comes back after this teardown can only have
        // been loaded from storage.
        Player.controller.pause().stop().destroy();

        Player.start();
        assertArrayEquals(played, Map.getSharedInstance().Map);
        assertEquals(6, score());
        // Undo stays available after the reload.
        assertTrue(Map.getSharedInstance().RestoreMenuEnabler);
    }

    @Test
    public void gameOverShowsTheScoreSubmitsItAndShowsTheAdEveryOtherTime() {
        Main main = Player.start("gametype", "0");
        for (int round = 1; round <= 2; round++) {
            lastPair();
            Player.tap(10, 15);
            Player.tap(10, 15);
            assertEquals("Your score was: 6", shadowOf(latestDialog()).getTitle().toString());
            // The log count is still 1 after the second round: the full-screen ad shows on the
            // first game over and not the second.
            assertEquals(1, ShadowLog.getLogsForTag("MoPubInterstitial").size());
            // Either button deals a new board; round 2 uses the negative one, and by the end Main
            // is finishing.
            click(latestDialog(), round == 1 ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE);
            assertFullBoard();
        }
        // Game type 0 submits to board 0; the empty text before the colon is the player name,
        // which no setting gives here.
        assertEquals(List.of(": 6", ": 6"), ScoreloopManagerSingleton.get().getBoard(0));
        assertTrue(ScoreloopManagerSingleton.get().getBoard(1).isEmpty());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backKeyUndoesAndQuitsAgainAfterTheFullScreenAd() {
        Main main = Player.start("gametype", "0");
        int[][] before = Player.copy(lastPair());
        Player.tap(10, 15);
        Player.tap(10, 15);
        assertEquals(1, ShadowLog.getLogsForTag("MoPubInterstitial").size());

        // After game over and the ad, back undoes the last pop and restores the pair; the next
        // back, with nothing left to undo, asks to quit.
        Player.back();
        assertArrayEquals(before, Map.getSharedInstance().Map);
        Player.back();
        assertEquals("Do you really want to quit?", shadowOf(latestDialog()).getMessage().toString());
    }

    @Test
    public void statusBarStaysWhenAsked() {
        Main main = Player.start("statusbar", true);
        // With statusbar true the fullscreen flag stays unset.
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void changeNameStoresTheNameAndSendsItOnlyWhenOnline() {
        Main main = Player.start("name", "Bob");
        ChangeNameDialog dialog = new ChangeNameDialog(main);
        dialog.show();
        EditText field = dialog.findViewById(R.id.EditText01);
        assertEquals("Bob", field.getText().toString());
        field.setText("");
        // An empty name disables OK.
        assertFalse(dialog.findViewById(R.id.OkButton).isEnabled());
        field.setText("Ann");
        dialog.findViewById(R.id.OkButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Ann", Player.settings().getString("name", ""));

        // With no active network the name is still stored but not sent to the score service.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        dialog = new ChangeNameDialog(main);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.EditText01)).setText("Cid");
        dialog.findViewById(R.id.OkButton).performClick();
        assertEquals("Cid", Player.settings().getString("name", ""));

        dialog = new ChangeNameDialog(main);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.EditText01)).setText("Dan");
        // Cancel closes without storing, so Cid stays.
        dialog.findViewById(R.id.CancelButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Cid", Player.settings().getString("name", ""));

        // The score service still holds Ann, the last name sent while online, so the submitted
        // score carries it.
        ScoreloopManagerSingleton.get().onGamePlayEnded(5.0, 0);
        assertEquals(List.of("Ann: 5"), ScoreloopManagerSingleton.get().getBoard(0));
    }

    @Test
    public void settingsFileIsReadBack() {
        Context context = Player.start();
        OptionsImport options = new OptionsImport();
        // The read string is 255 characters long and starts with what was written followed by a
        // NUL; a file that does not exist reads as null.
        options.WriteSettings(context, "form=3", "settings.txt");
        String read = options.ReadSettings(context, "settings.txt");
        assertEquals(255, read.length());
        assertTrue(read.startsWith("form=3\0"));
        assertNull(options.ReadSettings(context, "missing.txt"));
    }

    @Test
    public void analyticsHearsMainStartAndStop() {
        Player.start();
        Player.controller.pause().stop();
        // The EasyTracker tag logs start, then stop, each with the activity's class name.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EasyTracker");
        assertEquals("activityStart com.brirario.bubblebreaker.Main", logs.get(0).msg);
        assertEquals("activityStop com.brirario.bubblebreaker.Main", logs.get(1).msg);
    }
}
