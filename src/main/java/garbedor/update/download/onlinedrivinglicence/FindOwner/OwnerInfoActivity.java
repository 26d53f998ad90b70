/*
 * Shows one vehicle's registration details as title/value rows and lets the user share them as
 * text. The intent extra "key" picks the source. With 1, all saved rows are read through
 * FetchDataAsync and the row at index "pos" is shown. With any other value, the first entry of the
 * "reg" parcelable list is shown and saved locally through DataBaseAsyn. Both paths turn twelve
 * VehicleTable fields into DisplayData rows, and shareInfo sends those same rows.
 */
package garbedor.update.download.onlinedrivinglicence.FindOwner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import garbedor.update.download.onlinedrivinglicence.R;

import java.util.ArrayList;
import java.util.List;

public class OwnerInfoActivity extends AppCompatActivity implements View.OnClickListener,CallBackDataVehicle {

    private RecyclerView recyclerView;
    private ArrayList<VehicleTable> vehicleList;
    private ArrayList<DisplayData> displayList;
    public LinearLayoutManager linearLayoutManager;
    private Bundle bundle;
    public Context mcontext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_info);

        // init must run first, because both display paths set an adapter on the recyclerView it
        // finds.
        init();
        mcontext = this;
        // Created before either path starts; listVehicle and dataVehicle both append to it.
        displayList = new ArrayList<>();
        bundle = getIntent().getExtras();

        // getInt returns 0 when "key" is absent, so a missing key takes the else branch.
        if(bundle.getInt("key") == 1){
           FetchDataAsync fetchDataAsync =  new FetchDataAsync(OwnerInfoActivity.this);
            fetchDataAsync.setListner(this);
            // execute returns at once. The rows appear only when dataVehicle runs on the UI thread
            // after the read finishes.
            fetchDataAsync.execute();
        }
        else {
            listVehicle();
        }


    }

    public void listVehicle(){

        // The list must hold at least one vehicle, since only index 0 is shown and saved.
        vehicleList = getIntent().getExtras().getParcelableArrayList("reg");

        VehicleTable table = vehicleList.get(0);

        // Field order must match Utils.VEHICLE_TITLE, because element i is shown under title i.
        // For example, index 7 pairs the owner name with the eighth title. VEHICLE_TITLE therefore
        // needs at least twelve entries.
        String data[] =  {table.getRegNo(),
                table.getChassisNo(),
                table.getEngineNo(),
                table.getFitUpto(),
                table.getFuelType(),
                table.getInsuranceUpto(),
                table.getMakerName(),
                table.getOwnerName(),
                table.getRegDate(),
                table.getRtoName(),
                table.getVehicleClass(),
                table.getFuelNorms()
        };

        for(int i =0; i < data.length;i++) {

            DisplayData displayData = new DisplayData();
            displayData.setKey(Utils.VEHICLE_TITLE[i]);
            displayData.setValue(data[i]);
            displayList.add(displayData);
        }
        //save local data
        DataBaseAsyn dataBaseAsyn = new DataBaseAsyn(OwnerInfoActivity.this,vehicleList);
        // In the background, this inserts the first entry only if its registration number is not
        // already stored. Opening the same vehicle again therefore adds no second row.
        dataBaseAsyn.execute();
        //adapter
        OwnerAdapter vehicleAdapter = new OwnerAdapter(displayList,this);
        recyclerView.setAdapter(vehicleAdapter);



    }



    private void init() {
        vehicleList = new ArrayList<>();
        findViewById(R.id.img_view_back).setOnClickListener(this);
        findViewById(R.id.share_btn).setOnClickListener(this);
        recyclerView= findViewById(R.id.item_list);
        // Vertical and not reversed, so the rows appear top to bottom in displayList order.
        linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.img_view_back: {
                finish();
                break;
            }

            case R.id.share_btn: {
                shareInfo();
                break;
            }

        }
    }

    private void shareInfo() {
        String shareMessage;

        // The app's own store page, built from the package name and appended after the details.
        shareMessage = "https://play.google.com/store/apps/details?id=" + getPackageName();
        StringBuilder str = new StringBuilder();
        str.append("Vehicle Registration Details:");
        str.append("\n");

        // Uses whatever displayList holds at tap time. If the database read has not returned yet,
        // the message holds only the heading, the footer and the page address.
        for(int i = 0; i < displayList.size(); i++){
          // Appending the Spanned result to a StringBuilder keeps only its characters, so each
          // line starts with a plain "- ".
          str.append(Html.fromHtml("<b>- </b>"));
          str.append(displayList.get(i).getKey()).append("  : ").append(displayList.get(i).getValue());
          str.append("\n");
        }

        str.append("\n");
        str.append("For information of other vehicles, download Vehicle info app. ");
        str.append("\n").append(shareMessage);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Vehicle info");
        intent.putExtra(Intent.EXTRA_TEXT, String.valueOf(str));
        // The chooser is titled with the app name and lists every app that accepts plain text.
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.app_name)));



    }

    @Override
    public void dataVehicle(List<VehicleTable> vehicleTable) {

      // Only building the rows is guarded. The adapter below is set even after a failure, so the
      // screen then shows an empty list.
      try {

          // "pos" indexes the full list in table order. If it is out of range, the error is caught
          // and displayList stays empty.
          VehicleTable table = vehicleTable.get(bundle.getInt("pos"));

          String data[] = {table.getRegNo(),
                  table.getChassisNo(),
                  table.getEngineNo(),
                  table.getFitUpto(),
                  table.getFuelType(),
                  table.getInsuranceUpto(),
                  table.getMakerName(),
                  table.getOwnerName(),
                  table.getRegDate(),
                  table.getRtoName(),
                  table.getVehicleClass(),
                  table.getFuelNorms()
          };

          for (int i = 0; i < data.length; i++) {

              DisplayData displayData = new DisplayData();
              displayData.setKey(Utils.VEHICLE_TITLE[i]);
              displayData.setValue(data[i]);
              displayList.add(displayData);
          }
      }catch (Exception e){
          e.printStackTrace();
      }
        //adapter
        OwnerAdapter vehicleAdapter = new OwnerAdapter(displayList,this);
        // Replacing the adapter is what makes the newly added rows appear.
        recyclerView.setAdapter(vehicleAdapter);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
