/*
 * Receives the stored vehicle rows once FetchDataAsync has read them.
 */
package garbedor.update.download.onlinedrivinglicence.FindOwner;

import java.util.List;

public interface  CallBackDataVehicle {

   public abstract void dataVehicle(List<VehicleTable> table);
}
