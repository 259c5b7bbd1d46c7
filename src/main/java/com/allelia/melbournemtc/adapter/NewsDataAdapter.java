/*
 * Holds one news item's id, title, date, year and content as strings, set once in the constructor
 * and read through getters.
 */
package com.allelia.melbournemtc.adapter;

public class NewsDataAdapter {

    private String news_id, news_title, news_date,news_year,news_content;

    public NewsDataAdapter(String news_id, String news_title, String news_date,String news_year,String news_content) {

        this.news_id=news_id;
        this.news_title=news_title;
        this.news_date=news_date;
        this.news_year=news_year;
        this.news_content=news_content;

    }

    public String getNews_content() {
        return news_content;
    }

    public String getNews_year() {
        return news_year;
    }

    public String getNews_id() {
        return news_id;
    }

    public String getNews_title() {
        return news_title;
    }

    /**
     * NewsAdapter cuts this string at fixed offsets for the day (characters 0–1) and the month
     * (characters 3–4).
     */
    public String getNews_date() {
        return news_date;
    }

}
