/*
 * Holds one last-modified string for each synced section: members, message, parish, committee,
 * meetings, daily devotion, events, news, flash news, worship times and history. It has getters
 * only, so values come from code that writes the fields directly. Any field nothing sets reads as
 * null.
 */
package com.allelia.melbournemtc.model.modified;

public class ModifiedDate {
    private String members;
    private String message;
    private String parish;
    private String commitee;
    private String meeting;
    private String daily_devotion;
    private String event;
    private String news;
    private String flashnews;
    private String worshiptime;
    private String history;

    public String getMembers() {
        return members;
    }

    public String getMessage() {
        return message;
    }

    public String getParish() {
        return parish;
    }

    public String getCommitee() {
        return commitee;
    }

    public String getMeeting() {
        return meeting;
    }

    public String getDaily_devotion() {
        return daily_devotion;
    }

    public String getEvent() {
        return event;
    }

    public String getNews() {
        return news;
    }

    public String getFlashnews() {
        return flashnews;
    }

    public String getWorshiptime() {
        return worshiptime;
    }

    public String getHistory() {
        return history;
    }
}
