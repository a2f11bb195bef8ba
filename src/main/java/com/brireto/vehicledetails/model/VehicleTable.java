/*
 * Carries one vehicle's registration record as twelve nullable strings and lets it travel between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. Callers fill a
 * fresh instance through the no-argument constructor and the setters.
 */
package com.brireto.vehicledetails.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VehicleTable implements Parcelable {
    private String regNo;
    private String chassisNo;
    private String engineNo;
    private String fitUpto;
    private String fuelType;
    private String insuranceUpto;
    private String makerName;
    private String ownerName;
    private String regDate;
    private String rtoName;
    private String vehicleClass;
    private String fuelNorms;

    /**
     * Leaves every field null, so a record built this way carries nulls until its setters run;
     * Launcher fills it by calling each setter by reflection.
     */
    public VehicleTable() {
    }

    /**
     * Reads the strings back strictly in the order writeToParcel wrote them; adding, removing or
     * swapping a field on one side alone shifts every later value into the wrong field.
     */
    protected VehicleTable(Parcel in) {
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
     * Android needs this public static field to rebuild instances, for example when an ArrayList
     * of them is read back out of an Intent extra.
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
        // Zero, as no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString returns it as null, so unset fields
        // survive the round trip.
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

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public void setChassisNo(String chassisNo) {
        this.chassisNo = chassisNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getFitUpto() {
        return fitUpto;
    }

    public void setFitUpto(String fitUpto) {
        this.fitUpto = fitUpto;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getInsuranceUpto() {
        return insuranceUpto;
    }

    public void setInsuranceUpto(String insuranceUpto) {
        this.insuranceUpto = insuranceUpto;
    }

    public String getMakerName() {
        return makerName;
    }

    public void setMakerName(String makerName) {
        this.makerName = makerName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getRtoName() {
        return rtoName;
    }

    public void setRtoName(String rtoName) {
        this.rtoName = rtoName;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public void setVehicleClass(String vehicleClass) {
        this.vehicleClass = vehicleClass;
    }

    public String getFuelNorms() {
        return fuelNorms;
    }

    public void setFuelNorms(String fuelNorms) {
        this.fuelNorms = fuelNorms;
    }
}
