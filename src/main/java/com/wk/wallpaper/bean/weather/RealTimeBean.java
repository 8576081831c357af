/*
 * Holds a current-weather reading parsed by fastjson, with each annotated field bound to the JSON
 * key of its own name, plus nested AQI and life-index lists. getGasList turns the six pollutant
 * readings into a list of GasBean in a fixed order, labelling each with strings from
 * StringDecoder. Fields hold whatever the response sends; nothing here validates them or converts
 * units.
 */
package com.wk.wallpaper.bean.weather;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class RealTimeBean implements Serializable {

    //白天天气
    @JSONField(name = "daytimeWeather")
    public String daytimeWeather;

    //夜晚天气
    @JSONField(name = "nightWeather")
    public String nightWeather;

    @JSONField(name = "co")
    public int co;

    @JSONField(name = "ultravioletDesc")
    public String ultravioletDesc;

    @JSONField(name = "sunsetTime")
    public String sunsetTime;

    @JSONField(name = "pressure")
    public String pressure;

    @JSONField(name = "no2")
    public int no2;

    @JSONField(name = "comfortDesc")
    public String comfortDesc;

    @JSONField(name = "reverseCode")
    public String reverseCode;

    //湿度
    @JSONField(name = "humidity")
    public String humidity;

    @JSONField(name = "weatherChangeDesc")
    public String weatherChangeDesc;

    //风速
    @JSONField(name = "windSpeed")
    public String windSpeed;

    @JSONField(name = "aqiList")
    public List<AqiListBean> aqiList;

    @JSONField(name = "pm10")
    public int pm10;

    @JSONField(name = "sunriseTime")
    public String sunriseTime;

    @JSONField(name = "ultravioletIndex")
    public int ultravioletIndex;

    //天气
    @JSONField(name = "skycon")
    public String skycon;

    /**
     * Kept as a double, while temperature is an int, so only this reading keeps a fractional part.
     */
    @JSONField(name = "apparentTemperature")
    public double apparentTemperature;

    @JSONField(name = "temperature")
    public int temperature;

    @JSONField(name = "so2")
    public int so2;

    @JSONField(name = "ranking")
    public int ranking;

    @JSONField(name = "forecastKeypoint")
    public String forecastKeypoint;

    @JSONField(name = "skyconType")
    public String skyconType;

    @JSONField(name = "visibility")
    public int visibility;

    @JSONField(name = "windDirection")
    public String windDirection;

    /**
     * Has no JSONField annotation, so it binds by its field name, aqiSuggestMeasures.
     */
    public String aqiSuggestMeasures;

    @JSONField(name = "comfortIndex")
    public int comfortIndex;

    @JSONField(name = "aqi")
    public int aqi;

    @JSONField(name = "lifeIndices")
    public List<LifeIndicesBean> lifeIndices;

    @JSONField(name = "o3")
    public int o3;

    @JSONField(name = "rankTotal")
    public int rankTotal;

    @JSONField(name = "pm25")
    public int pm25;


    /**
     * Builds a new list on every call, in the order pm25, pm10, so2, no2, co, o3, copying each
     * current int value. Later changes to the fields do not affect a list already returned. Labels
     * come from StringDecoder.decode, and a reading absent from the response appears as 0.
     */
    public List<GasBean> getGasList() {
        List<GasBean> gasBeanList = new ArrayList<>();
        GasBean pm25 = new GasBean();
        pm25.name = StringDecoder.decode("");
        pm25.symbol = StringDecoder.decode("");
        pm25.value = this.pm25;
        gasBeanList.add(pm25);

        GasBean pm10 = new GasBean();
        pm10.name = StringDecoder.decode("");
        pm10.symbol = StringDecoder.decode("");
        pm10.value = this.pm10;
        gasBeanList.add(pm10);

        GasBean so2 = new GasBean();
        so2.name = StringDecoder.decode("");
        so2.symbol = StringDecoder.decode("");
        so2.value = this.so2;
        gasBeanList.add(so2);

        GasBean no2 = new GasBean();
        no2.name = StringDecoder.decode("");
        no2.symbol = StringDecoder.decode("");
        no2.value = this.no2;
        gasBeanList.add(no2);

        GasBean co = new GasBean();
        co.name = StringDecoder.decode("");
        co.symbol = StringDecoder.decode("");
        co.value = this.co;
        gasBeanList.add(co);

        GasBean o3 = new GasBean();
        o3.name = StringDecoder.decode("");
        o3.symbol = StringDecoder.decode("");
        o3.value = this.o3;
        gasBeanList.add(o3);

        return gasBeanList;
    }


    /**
     * One AQI summary with min, max and avg numbers, each paired with a text description. Nothing
     * here checks that a description matches its number.
     */
    public static class AqiListBean implements Serializable {
        @JSONField(name = "minDesc")
        public String minDesc;
        @JSONField(name = "min")
        public int min;
        @JSONField(name = "maxDesc")
        public String maxDesc;
        @JSONField(name = "max")
        public int max;
        @JSONField(name = "avg")
        public int avg;
        @JSONField(name = "avgDesc")
        public String avgDesc;

    }

    /**
     * Output element of getGasList: one pollutant's value with the labels set there. Its JSONField
     * names keep the keys value, name and symbol when serialized.
     */
    public static class GasBean implements Serializable {

        @JSONField(name = "value")
        public int value;
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "symbol")
        public String symbol;

    }


}
