package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;

import java.util.List;

public class WeatherResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private WeatherBean weather;

        public WeatherBean getWeather() {
            return weather;
        }

        public void setWeather(WeatherBean weather) {
            this.weather = weather;
        }

        public static class WeatherBean {
            private CityBean city;
            private LiveBean live;
            private List<ForecastBean> forecast;

            public CityBean getCity() {
                return city;
            }

            public void setCity(CityBean city) {
                this.city = city;
            }

            public LiveBean getLive() {
                return live;
            }

            public void setLive(LiveBean live) {
                this.live = live;
            }

            public List<ForecastBean> getForecast() {
                return forecast;
            }

            public void setForecast(List<ForecastBean> forecast) {
                this.forecast = forecast;
            }

            public static class CityBean {
                private String cityname;

                public String getCityname() {
                    return cityname;
                }

                public void setCityname(String cityname) {
                    this.cityname = cityname;
                }
            }

            public static class LiveBean {
                private String weather;

                public String getWeather() {
                    return weather;
                }

                public void setWeather(String weather) {
                    this.weather = weather;
                }
            }

            public static class ForecastBean {
                private String daytemp;
                private String nighttemp;

                public String getDaytemp() {
                    return daytemp;
                }

                public void setDaytemp(String daytemp) {
                    this.daytemp = daytemp;
                }

                public String getNighttemp() {
                    return nighttemp;
                }

                public void setNighttemp(String nighttemp) {
                    this.nighttemp = nighttemp;
                }
            }
        }
    }
}
