/*
 * Answer of the PrayerMeeting call. The meetings come under the JSON key messages, so this field
 * must keep that name for Gson to fill it.
 */
package com.allelia.melbournemtc.model.prayer_meeting;

import java.util.List;

public class PrayerMeetingResponse {
    private String response;
    private String modified_date;
    private List<Meeting> messages;
    private int status;

    public String getResponse() {
        return response;
    }

    public String getModified_date() {
        return modified_date;
    }

    public List<Meeting> getMessages() {
        return messages;
    }

    public int getStatus() {
        return status;
    }
}
