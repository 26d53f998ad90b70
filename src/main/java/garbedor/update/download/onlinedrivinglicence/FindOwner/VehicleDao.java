/*
 * Room queries on VehicleTable: read all rows, insert one or many, and delete by VID. Both inserts
 * overwrite any existing row with the same primary key.
 */
package garbedor.update.download.onlinedrivinglicence.FindOwner;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface VehicleDao {

    @Query("SELECT * FROM VehicleTable")
    public List<VehicleTable> getAllUser();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void addUser(VehicleTable vehicleTable);

    /**
     * Returns the number of rows deleted, which is 0 when no row has that VID.
     */
    @Query("DELETE FROM VehicleTable WHERE VID = :id")
    public int deleteById(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAl(ArrayList<VehicleTable> vehicleTable);

}
