/*
 * Flat record of twelve text fields plus a generated id, used both as a Room row and as a
 * Parcelable. The parcel constructor must read the fields in exactly the order writeToParcel
 * writes them, starting with VID, because a parcel carries no field names. Getters cover only the
 * text fields; VID is read directly.
 */
package garbedor.update.download.onlinedrivinglicence.FindOwner;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One vehicle as the RTO server reports it, stored by Room and handed between screens as a
 * Parcelable.
 */
@Entity
public class VehicleTable implements Parcelable {

    /**
     * Room treats 0 as unset and assigns an id on insert, so a new object starts at 0 and gets its
     * real id from the table.
     */
    @PrimaryKey(autoGenerate = true)
    public int VID;
    public String regNo;
    public String chassisNo;
    public String engineNo;
    public String fitUpto;
    public String fuelType;
    public String insuranceUpto;
    public String makerName;
    public String ownerName;
    public String regDate;
    public String rtoName;
    public String vehicleClass;
    public String fuelNorms;

    public VehicleTable() {
    }

    /**
     * Private, so parcels are turned back into objects only through CREATOR.
     */
    private VehicleTable(Parcel in) {
        VID = in.readInt();
        regNo = in.readString();
        chassisNo = in.readString();
        engineNo = in.readString();
        fitUpto = in.readString();
        fuelType = in.readString();
        insuranceUpto = in.readString();
        makerName = in.readString();
        ownerName = in.readString();
        regDate = in.readString();
        rtoName = in.readString();
        vehicleClass = in.readString();
        fuelNorms = in.readString();
    }

    /**
     * Android looks this field up by name when unparcelling, so it must stay public static final
     * and keep the name CREATOR.
     */
    public static final Creator<VehicleTable> CREATOR = new Creator<VehicleTable>() {
        @Override
        public VehicleTable createFromParcel(Parcel in) {
            return new VehicleTable(in);
        }

        @Override
        public VehicleTable[] newArray(int size) {
            return new VehicleTable[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be written and read at the same position in both methods. Otherwise
        // every field after it is read shifted.
        dest.writeInt(VID);
        dest.writeString(regNo);
        dest.writeString(chassisNo);
        dest.writeString(engineNo);
        dest.writeString(fitUpto);
        dest.writeString(fuelType);
        dest.writeString(insuranceUpto);
        dest.writeString(makerName);
        dest.writeString(ownerName);
        dest.writeString(regDate);
        dest.writeString(rtoName);
        dest.writeString(vehicleClass);
        dest.writeString(fuelNorms);
    }

    public String getRegNo() {
        return regNo;
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getFitUpto() {
        return fitUpto;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getInsuranceUpto() {
        return insuranceUpto;
    }

    public String getMakerName() {
        return makerName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getRtoName() {
        return rtoName;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public String getFuelNorms() {
        return fuelNorms;
    }
}
