/*
 * Without setters, only reflective parsing such as Gson can fill its fields.
 */
package com.raldenor.pkamanage.databean;

public class MainData {
    private Weather weather;
    private Water water;

    public Weather getWeather() {
        return weather;
    }

    public Water getWater() {
        return water;
    }
}
