package com.amap.api.services.help;

/**
 * Stand-in for the AMap search SDK's input tips query: the typed keyword and a city. The city
 * limit is not kept.
 */
public class InputtipsQuery {
    private final String keyword;
    private final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return city;
    }

    public void setCityLimit(boolean cityLimit) {
    }
}
