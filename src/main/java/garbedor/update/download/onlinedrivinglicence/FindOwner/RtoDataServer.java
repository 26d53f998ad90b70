/*
 * Looks up one registration number with a blocking HTTP GET against the prefix in the
 * rto_server_url string, then maps the JSON reply onto a VehicleTable. The work runs on the
 * calling thread, so callers must keep it off the main thread. Results go only through the
 * RtoCallBack given to setListner, which must be set first: with a null field the error path
 * throws out of the catch. A normal call ends in getRtoData with a one-element list, getRtoData
 * with null on 404, or getRtoMessage with the exception text.
 */
package garbedor.update.download.onlinedrivinglicence.FindOwner;

import android.content.Context;

import org.json.JSONObject;

import garbedor.update.download.onlinedrivinglicence.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Asks the RTO registration server for one registration number and reports the answer to the
 * RtoCallBack: the found vehicle, null when the server has none, or the error's text.
 */
public class RtoDataServer {

    private RtoCallBack rtoCallBack;

    public void setListner(RtoCallBack rtoCallBack) {
        this.rtoCallBack = rtoCallBack;
    }

    public void rtoServer(String regNo, Context context) {
        try {
            // The number is URL-encoded and appended to the prefix as it stands; for example "MH12
            // AB" becomes "MH12+AB".
            URL url = new URL(context.getString(R.string.rto_server_url) + URLEncoder.encode(regNo, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Only 404 means "not found". Another error code, such as 500, makes getInputStream
            // throw, and that ends in getRtoMessage instead.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                rtoCallBack.getRtoData(null);
                return;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Reads to end of stream, so a body of any length is collected before parsing.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            VehicleTable vehicle = new VehicleTable();
            // optString gives an empty string for a missing key, so a field absent from the reply
            // never stays null.
            vehicle.regNo = json.optString("regNo");
            vehicle.chassisNo = json.optString("chassisNo");
            vehicle.engineNo = json.optString("engineNo");
            vehicle.fitUpto = json.optString("fitUpto");
            vehicle.fuelType = json.optString("fuelType");
            vehicle.insuranceUpto = json.optString("insuranceUpto");
            vehicle.makerName = json.optString("makerName");
            vehicle.ownerName = json.optString("ownerName");
            vehicle.regDate = json.optString("regDate");
            vehicle.rtoName = json.optString("rtoName");
            vehicle.vehicleClass = json.optString("vehicleClass");
            vehicle.fuelNorms = json.optString("fuelNorms");
            ArrayList<VehicleTable> list = new ArrayList<>();
            list.add(vehicle);
            rtoCallBack.getRtoData(list);
        } catch (Exception e) {
            // Any failure, from a malformed URL or a refused connection to bad JSON, reaches the
            // callback only as its toString text.
            rtoCallBack.getRtoMessage(e.toString());
        }
    }
}
