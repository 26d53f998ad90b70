/*
 * Fixed list of twelve row titles, where index i labels the i-th field; for example, index 7
 * titles the owner name.
 */
package garbedor.update.download.onlinedrivinglicence.FindOwner;

public class Utils {

    /**
     * Row titles, in the order of the data array in OwnerInfoActivity.
     */
    public static final String[] VEHICLE_TITLE = {"Registration No", "Chassis No", "Engine No",
            "Fitness Upto", "Fuel Type", "Insurance Upto", "Maker Name", "Owner Name",
            "Registration Date", "RTO Name", "Vehicle Class", "Fuel Norms"};
}
