/*
 * Reads every stored vehicle row on a background thread and passes the list to a listener on the
 * UI thread. setListner must be called before execute, because onPostExecute calls the listener
 * with no null check.
 */
package garbedor.update.download.onlinedrivinglicence.FindOwner;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

public class FetchDataAsync extends AsyncTask<Void,Void,List<VehicleTable>> {

    private Context context;
    private CallBackDataVehicle callBackDataVehicle;

    public FetchDataAsync(Context context){
        this.context = context;
    }


    @Override
    public List<VehicleTable>  doInBackground(Void... voids) {
        // This runs off the UI thread, so the database query does not block the screen.
        return AppDatabase.getDatabase(context).vehicleDao().getAllUser();
    }

    @Override
    public void onPostExecute(List<VehicleTable> vehicleTables) {
        super.onPostExecute(vehicleTables);

       callBackDataVehicle.dataVehicle(vehicleTables);

    }


    public void setListner(CallBackDataVehicle callBackDataVehicle){
        this.callBackDataVehicle = callBackDataVehicle;
    }
}
