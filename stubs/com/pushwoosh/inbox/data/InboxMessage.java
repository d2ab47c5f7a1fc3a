// Stand-in for Pushwoosh's InboxMessage (the Pushwoosh SDK is not served): one message kept in the
// inbox stand-in after it arrived through the app's push handler.
package com.pushwoosh.inbox.data;

import java.util.Date;

public class InboxMessage {
    private final String title;
    private final String message;
    private final Date sendDate;
    private final String imageUrl;
    private final String bannerUrl;
    private final String actionParams;
    private boolean read;

    public InboxMessage(String title, String message, Date sendDate, String imageUrl,
                        String bannerUrl, String actionParams) {
        this.title = title;
        this.message = message;
        this.sendDate = sendDate;
        this.imageUrl = imageUrl;
        this.bannerUrl = bannerUrl;
        this.actionParams = actionParams;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    /**
     * The message's action as a JSON object string; the push payload is under "u".
     */
    public String getActionParams() {
        return actionParams;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
