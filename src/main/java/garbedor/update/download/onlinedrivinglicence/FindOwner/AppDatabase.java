/*
 * Declares the Room database that holds the VehicleTable entity. It hands out one shared instance,
 * built lazily on the first getDatabase call and kept in a static field until disposeInstance
 * clears it.
 */
package garbedor.update.download.onlinedrivinglicence.FindOwner;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {VehicleTable.class}, exportSchema = false, version = 1)
public  abstract class AppDatabase extends RoomDatabase {

    private static String DB_NAME = "VEHICLE_DATABASE";
    private static AppDatabase INSTANCE = null;


    public abstract VehicleDao vehicleDao();


    public static AppDatabase getDatabase(Context context) {

        if (INSTANCE == null) {
            // allowMainThreadQueries stops Room from throwing when a DAO call runs on the UI
            // thread.
            INSTANCE = Room.databaseBuilder(context, AppDatabase.class, DB_NAME).allowMainThreadQueries().build();
        }

        return INSTANCE;
    }


    public static void disposeInstance() {

        // The next getDatabase call after this builds a new instance.
        INSTANCE = null;

    }


}
