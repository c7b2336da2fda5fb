/*
 * Holds one water-quality record as plain mutable state: an integer id, a device id string, six
 * Double readings and a creation Date. Values go in and out only through the paired getters and
 * setters, which neither check nor convert anything.
 */
package com.raldenor.pkamanage.databean;

import java.util.Date;

public class Water {
    /**
     * All fields are boxed types, so a value that was never set reads back as null, not 0, and
     * unboxing it throws NullPointerException.
     */
    private Integer iD;
    private String deviceID;
    private Double temperature;
    private Double ph;
    private Double residual_Cl;
    private Double turbidity;
    private Double conductivity;
    private Double oxygen;
    /**
     * The getter hands back this same Date instance, so a caller that mutates it changes the
     * stored time.
     */
    private Date createTime;

    public Integer getiD() {
        return iD;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public Double getTemperature() {
        return temperature;
    }

    public Double getPh() {
        return ph;
    }

    public Double getResidual_Cl() {
        return residual_Cl;
    }

    public Double getTurbidity() {
        return turbidity;
    }

    public Double getConductivity() {
        return conductivity;
    }

    public Double getOxygen() {
        return oxygen;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setiD(Integer iD) {
        this.iD = iD;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public void setPh(Double ph) {
        this.ph = ph;
    }

    public void setResidual_Cl(Double residual_Cl) {
        this.residual_Cl = residual_Cl;
    }

    public void setTurbidity(Double turbidity) {
        this.turbidity = turbidity;
    }

    public void setConductivity(Double conductivity) {
        this.conductivity = conductivity;
    }

    public void setOxygen(Double oxygen) {
        this.oxygen = oxygen;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
