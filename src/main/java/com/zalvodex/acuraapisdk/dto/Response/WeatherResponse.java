/*
 * Weather response nested three levels deep: getData() gives a DataBean whose WeatherBean groups
 * the city, the live condition and a forecast list. A caller walks
 * getData().getWeather().getLive().getWeather() to reach the current condition string, and any
 * null link in that chain throws NullPointerException.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

import java.util.List;

public class WeatherResponse extends RequestDTO<WeatherResponse.DataBean> {
    public static class DataBean {
        private WeatherBean weather;

        public WeatherBean getWeather() {
            return weather;
        }

        public static class WeatherBean {
            private CityBean city;
            private LiveBean live;
            /**
             * The forecast list's order and length are kept as received; nothing here sorts or
             * limits it.
             */
            private List<ForecastBean> forecast;

            public CityBean getCity() {
                return city;
            }

            public LiveBean getLive() {
                return live;
            }

            public List<ForecastBean> getForecast() {
                return forecast;
            }

            public static class CityBean {
                private String cityname;

                public String getCityname() {
                    return cityname;
                }
            }

            public static class LiveBean {
                private String weather;

                public String getWeather() {
                    return weather;
                }
            }

            public static class ForecastBean {
                /**
                 * Day and night temperatures are strings, so any arithmetic needs parsing first.
                 */
                private String daytemp;
                private String nighttemp;

                public String getDaytemp() {
                    return daytemp;
                }

                public String getNighttemp() {
                    return nighttemp;
                }
            }
        }
    }
}
