package garbedor.update.download.onlinedrivinglicence.FindOwner;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class DataBaseAsyn extends AsyncTask<Void,Void,Void> {

    private Context mContext;
    private ArrayList<VehicleTable> list;


    public DataBaseAsyn(Context mContext, ArrayList<VehicleTable> list){
        this.mContext = mContext;
        this.list = list;

    }




    /**
     * Saves only the first vehicle in the list, and only if no stored row has the same registration
     * number.
     * Any exception, including one from an empty list, is printed and swallowed.
     */
    @Override
    public Void doInBackground(Void... voids) {

        try {

            ArrayList<VehicleTable> vehicle = new ArrayList<>();
            vehicle.add(list.get(0));
            boolean isInserted = false;
            List<VehicleTable> vehicledata = AppDatabase.getDatabase(mContext).vehicleDao().getAllUser();

            for(int i =0; i < vehicledata.size();i++) {
               // Duplicates are matched on the registration number.
               if(list.get(0).getRegNo().equals(vehicledata.get(i).getRegNo())){
                   isInserted = true;
                   break;
               }
            }
            if(!isInserted) {
                AppDatabase.getDatabase(mContext).vehicleDao().insertAl(vehicle);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


}
