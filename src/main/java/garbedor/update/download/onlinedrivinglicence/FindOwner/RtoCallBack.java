/*
 * Receives either the parsed vehicle list or a message from the registration lookup.
 */
package garbedor.update.download.onlinedrivinglicence.FindOwner;

import java.util.ArrayList;

public interface RtoCallBack {

     public  abstract void getRtoData(ArrayList<VehicleTable> list);
     public abstract void  getRtoMessage(String msg);

}
