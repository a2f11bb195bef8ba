/*
 * Holds one key and value pair as two strings, set through its setters.
 */
package com.brireto.vehicledetails.model;

public class DisplayData {
    private String key;
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
