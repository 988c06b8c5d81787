/*
 * Saves, restores and deletes the game in progress under one shared-preferences key. Save flattens
 * the board, score, restore flag, last move and restore score into a comma-separated string. Load
 * reads fields back by fixed index, so the two methods must keep the same order. SaveState runs
 * Save off the UI thread, using the context of the FileIO instance it belongs to.
 */
package com.brirario.bubblebreaker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.brirario.bubblebreaker.game.Map;
import com.brirario.bubblebreaker.game.Scores;

public class FileIO {

    private Context context;

    public FileIO(Context context) {
        this.context = context;
    }

    /**
     * The layout is 176 board cells (16 rows of 11 columns, row by row), then score, restore
     * flag, Last[0][0], Last[0][1], Last[1][0], Last[1][1] and RestoreScore, each followed by a
     * comma. Load depends on this exact order.
     */
    public static void Save(Context myContext) {
        // The string is grown by concatenation, and the board is walked row by row so cell (x, y)
        // lands at index y * 11 + x.
        String Data = "";
        for (int y = 0; y < Screen.getBlocksY(); y++)
            for (int x = 0; x < Screen.getBlocksX(); x++) {
                Data = Data + String.valueOf(Map.getSharedInstance().Map[x][y]) + ",";
            }
        String resmenu;
        if (Map.getSharedInstance().RestoreMenuEnabler)
            resmenu = "1";
        else
            resmenu = "0";
        Data += Scores.getSharedInstance().Score + ","
                + resmenu
                + "," + Map.getSharedInstance().Last[0][0] + "," + Map.getSharedInstance().Last[0][1]
                + "," + Map.getSharedInstance().Last[1][0] + "," + Map.getSharedInstance().Last[1][1]
                + "," + Scores.getSharedInstance().RestoreScore + ",";
        SharedPreferences Preferences = PreferenceManager.getDefaultSharedPreferences(myContext);
        Preferences.edit().putString("Save", Data).commit();
    }

    public static boolean Load(Context myContext) {
        boolean result = false;
        SharedPreferences Preferences = PreferenceManager.getDefaultSharedPreferences(myContext);
        // An empty or missing entry means there is no saved game, and the method returns false so
        // the caller starts a new one.
        if (!Preferences.getString("Save", "").equals("")) {

            // String.split drops the empty field after the trailing comma, so a complete save
            // splits into 183 values.
            String[] Data = Preferences.getString("Save", "0,").split(",");
            for (int y = 0; y < Screen.getBlocksY(); y++)
                for (int x = 0; x < Screen.getBlocksX(); x++) {
                    // Index (y * 11) + x mirrors the write order in Save. For example, y=2, x=3 is
                    // at index 25.
                    Map.getSharedInstance().Map[x][y] = Integer.valueOf(Data[(y * Screen.getBlocksX()) + x]);
                }
            // The fields after the board are read at fixed positions 176 to 182, in the order Save
            // writes them.
            Scores.getSharedInstance().Score = Integer.valueOf(Data[176]);
            // Only the exact value "1" restores the flag; any other value leaves it off.
            if (Data[177].equals("1"))
                Map.getSharedInstance().RestoreMenuEnabler = true;
            else
                Map.getSharedInstance().RestoreMenuEnabler = false;
            Map.getSharedInstance().Last[0][0] = Integer.valueOf(Data[178]);
            Map.getSharedInstance().Last[0][1] = Integer.valueOf(Data[179]);
            Map.getSharedInstance().Last[1][0] = Integer.valueOf(Data[180]);
            Map.getSharedInstance().Last[1][1] = Integer.valueOf(Data[181]);
            Scores.getSharedInstance().RestoreScore = Integer.valueOf(Data[182]);
            return true;

        }

        return result;
    }

    public static void Delete(Context myContext) {
        SharedPreferences Preferences = PreferenceManager.getDefaultSharedPreferences(myContext);
        // With the key removed, the next Load returns false.
        Preferences.edit().remove("Save").commit();
    }

    /**
     * SaveState is an inner class, so it must be created through a FileIO instance, as in new
     * FileIO(ctx).new SaveState(). Its parameters are ignored.
     */
    public class SaveState extends AsyncTask<String, String, String> {
        public FileIO fileIO;

        @Override
        protected String doInBackground(String... params) {
            Save(context);
            return null;
        }
    }
}
