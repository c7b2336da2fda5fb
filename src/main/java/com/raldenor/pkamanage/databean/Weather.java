/*
 * Carries one environmental reading as a flat mutable record: air temperature and humidity,
 * pressure, PM10, PM2.5 and CO2 levels, illumination, rain or snow, wind speed and direction,
 * water inrush, noise, rainfall, and underground temperature and humidity, plus an integer id and
 * a device id string. Temperature, humidity, wind speed, rainfall and the two underground values
 * are Float, and the other readings are Integer. Each field is read and written only through its
 * own getter and setter, with no range checks or unit conversion.
 */
package com.raldenor.pkamanage.databean;

public class Weather {
    /**
     * Its accessors are spelled getiD and setiD, and the PM, CO2 and underground fields follow the
     * same pattern (getpM10, getcO2, getgHumidity and so on), so callers must use these exact
     * spellings.
     */
    private Integer iD;
    /**
     * 温度
     */
    private Float temperature;
    /**
     * 湿度
     */
    private Float humidity;
    /**
     * 压力
     */
    private Integer pressure;
    /**
     * PM10
     */
    private Integer pM10;
    /**
     * PM25
     */
    private Integer pM25;
    private Integer cO2;
    /**
     * 照度
     */
    private Integer illumination;
    /**
     * 雨雪
     */
    private Integer rainSnow;
    /**
     * 风速
     */
    private Float windSpeed;
    /**
     * 风向
     */
    private Integer windDirection;
    /**
     * 突水
     */
    private Integer waterInrush;
    /**
     * 声音
     */
    private Integer noise;
    /**
     * 降雨量
     */
    private Float rainFall;
    /**
     * 地下温度
     */
    private Float gTemperature;
    /**
     * 地下湿度
     */
    private Float gHumidity;
    private String deviceID;

    public Integer getiD() {
        return iD;
    }

    public void setiD(Integer iD) {
        this.iD = iD;
    }

    public Float getTemperature() {
        return temperature;
    }

    public void setTemperature(Float temperature) {
        this.temperature = temperature;
    }

    public Float getHumidity() {
        return humidity;
    }

    public void setHumidity(Float humidity) {
        this.humidity = humidity;
    }

    public Integer getPressure() {
        return pressure;
    }

    public void setPressure(Integer pressure) {
        this.pressure = pressure;
    }

    public Integer getpM10() {
        return pM10;
    }

    public void setpM10(Integer pM10) {
        this.pM10 = pM10;
    }

    public Integer getpM25() {
        return pM25;
    }

    public void setpM25(Integer pM25) {
        this.pM25 = pM25;
    }

    public Integer getcO2() {
        return cO2;
    }

    public void setcO2(Integer cO2) {
        this.cO2 = cO2;
    }

    public Integer getIllumination() {
        return illumination;
    }

    public void setIllumination(Integer illumination) {
        this.illumination = illumination;
    }

    /**
     * rainSnow is an Integer code rather than a boolean, so any int value is accepted and null
     * means unset.
     */
    public Integer getRainSnow() {
        return rainSnow;
    }

    public void setRainSnow(Integer rainSnow) {
        this.rainSnow = rainSnow;
    }

    /**
     * Both wind getters return boxed values, so passing a null one to a primitive int or float
     * parameter throws NullPointerException on unboxing.
     */
    public Float getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(Float windSpeed) {
        this.windSpeed = windSpeed;
    }

    public Integer getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(Integer windDirection) {
        this.windDirection = windDirection;
    }

    public Integer getWaterInrush() {
        return waterInrush;
    }

    public void setWaterInrush(Integer waterInrush) {
        this.waterInrush = waterInrush;
    }

    public Integer getNoise() {
        return noise;
    }

    public void setNoise(Integer noise) {
        this.noise = noise;
    }

    public Float getRainFall() {
        return rainFall;
    }

    public void setRainFall(Float rainFall) {
        this.rainFall = rainFall;
    }

    public Float getgTemperature() {
        return gTemperature;
    }

    public void setgTemperature(Float gTemperature) {
        this.gTemperature = gTemperature;
    }

    public Float getgHumidity() {
        return gHumidity;
    }

    public void setgHumidity(Float gHumidity) {
        this.gHumidity = gHumidity;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }
}
