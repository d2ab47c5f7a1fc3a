package com.braridor.pokeratlasmobile.network;

/**
 * Only builds URLs and makes no requests itself.
 */
public class OTRManager {

    private static final BaseManager urls = new BaseManager("/api");

    //Url for registering for a tournament, to be loaded in webview
    public static String getRegistrationUrl(String topId, String tId) {
        // For example, getRegistrationUrl("7", "42") gives poker-tournament/42/register with
        // layout=webview and topid=7.
        return urls.webUrl("poker-tournament", tId, "register").addParam("layout", "webview").addParam("topid", topId).toString();
    }

    //Url for a tournament receipt, to be loaded in webview
    public static String getReceiptUrl(String topId, String rId, String uId) {
        return urls.webUrl("poker-tournament", topId, "receipts", rId).addParam("layout", "webview").addParam("topid", uId).toString();
    }

    //Url for tournament receipts index, to be loaded in webview
    public static String getReceiptsUrl() {
        return urls.webUrl("tournament-registrations").addParam("layout", "webview").toString();
    }

    //Url for linking an account, to be loaded in a webview
    public static String getLinkAccountUrl(String vId) {
        return urls.webUrl("linked-venue-accounts", "new").addParam("venue", vId).addParam("layout", "webview").toString();
    }

    //Url for getting linked account info
    public static String getAccountByVenueIdUrl(int venueId) {
        // Uses apiUrl rather than webUrl, since this URL is for an API call, not a webview page.
        return urls.apiUrl("linked_venue_accounts", "for_venue").addParam("venue_id", venueId).toString();
    }

}
