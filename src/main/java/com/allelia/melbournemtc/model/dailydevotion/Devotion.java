/*
 * Holds one devotion entry: id, title, date, content, prayer, scriptures, a last-modified stamp
 * and a deletion status, all as Strings and read through getters.
 */
package com.allelia.melbournemtc.model.dailydevotion;

public class Devotion {

    private String id;
    private String title;
    private String date;
    private String content;
    private String prayer;
    private String scriptures;
    private String last_modified;
    private String del_status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public String getPrayer() {
        return prayer;
    }

    public String getScriptures() {
        return scriptures;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }

    /**
     * Sets six of the eight fields, so last_modified and del_status stay null for objects built
     * this way. Declaring this constructor also means the class has no no-argument constructor.
     */
    public Devotion(String id, String title, String date, String content, String prayer, String scriptures) {
        this.id = id;
        this.title = title;
        this.date = date;
        this.content = content;
        this.prayer = prayer;
        this.scriptures = scriptures;
    }
}
