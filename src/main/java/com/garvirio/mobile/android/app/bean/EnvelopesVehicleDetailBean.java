/*
 * Carries text fields plus a list of String arrays, and implements Serializable so it can travel
 * inside CarListBean.DataListBean through Java serialization. Every accessor reads or replaces one
 * field; nothing is computed.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.io.Serializable;
import java.util.List;

public class EnvelopesVehicleDetailBean extends BaseBean implements Serializable{
    private String envelopesVehicle;
    private String envelopesType;
    private String envelopesVehicleNote;
    private String envelopesVehicleRemark;
    /**
     * envelopesCredit is text, so callers parse it if they need a number.
     */
    private String envelopesCredit;
    /**
     * Each element is a String array whose length is not fixed here; arrays are serializable, so
     * this field does not block serialization, but readers must check each length before indexing.
     */
    private List<String[]> returnLocation;

    public String getEnvelopesCredit() {
        return envelopesCredit;
    }

    public void setEnvelopesCredit(String envelopesCredit) {
        this.envelopesCredit = envelopesCredit;
    }

    public String getEnvelopesVehicleRemark() {
        return envelopesVehicleRemark;
    }

    public void setEnvelopesVehicleRemark(String envelopesVehicleRemark) {
        this.envelopesVehicleRemark = envelopesVehicleRemark;
    }

    public String getEnvelopesVehicle() {
        return envelopesVehicle;
    }

    public void setEnvelopesVehicle(String envelopesVehicle) {
        this.envelopesVehicle = envelopesVehicle;
    }

    public String getEnvelopesType() {
        return envelopesType;
    }

    public void setEnvelopesType(String envelopesType) {
        this.envelopesType = envelopesType;
    }

    public String getEnvelopesVehicleNote() {
        return envelopesVehicleNote;
    }

    public void setEnvelopesVehicleNote(String envelopesVehicleNote) {
        this.envelopesVehicleNote = envelopesVehicleNote;
    }
    public List<String[]> getReturnLocation() {
        return returnLocation;
    }

    public void setReturnLocation(List<String[]> returnLocation) {
        this.returnLocation = returnLocation;
    }
}
