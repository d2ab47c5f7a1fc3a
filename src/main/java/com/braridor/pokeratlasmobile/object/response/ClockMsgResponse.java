/*
 * Maps a message envelope into seven string fields plus a list of ClockMsgResult entries under
 * Results. Its keys use a capitalised Msg_ prefix, unlike the snake_case keys of the other
 * responses. Jackson matches each key exactly as written in the annotations, so a key spelled
 * differently in the JSON would not reach these fields. The getters and setters only store and
 * return the values; nothing here parses or checks them.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.braridor.pokeratlasmobile.object.ClockMsgResult;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Msg_Type",
        "Msg_SourceId",
        "Msg_ObjectId",
        "Msg_Action",
        "Msg_ActionId",
        "Msg_Created",
        "Msg_ClientId",
        "Results"
})
public class ClockMsgResponse {

    // Every envelope value, including the ids and Msg_Created, is kept as the raw string from the
    // JSON, so no conversion to numbers or times happens here.
    @JsonProperty("Msg_Type")
    private String msgType;
    @JsonProperty("Msg_SourceId")
    private String msgSourceId;
    @JsonProperty("Msg_ObjectId")
    private String msgObjectId;
    @JsonProperty("Msg_Action")
    private String msgAction;
    @JsonProperty("Msg_ActionId")
    private String msgActionId;
    @JsonProperty("Msg_Created")
    private String msgCreated;
    @JsonProperty("Msg_ClientId")
    private String msgClientId;
    // This starts as null, unlike the list fields of the sibling responses. A message without
    // Results therefore leaves getResults returning null, and NON_NULL omits the key when the
    // object is serialized.
    @JsonProperty("Results")
    private List<ClockMsgResult> results = null;

    @JsonProperty("Msg_Type")
    public String getMsgType() {
        return msgType;
    }

    @JsonProperty("Msg_Type")
    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    @JsonProperty("Msg_SourceId")
    public String getMsgSourceId() {
        return msgSourceId;
    }

    @JsonProperty("Msg_SourceId")
    public void setMsgSourceId(String msgSourceId) {
        this.msgSourceId = msgSourceId;
    }

    @JsonProperty("Msg_ObjectId")
    public String getMsgObjectId() {
        return msgObjectId;
    }

    @JsonProperty("Msg_ObjectId")
    public void setMsgObjectId(String msgObjectId) {
        this.msgObjectId = msgObjectId;
    }

    @JsonProperty("Msg_Action")
    public String getMsgAction() {
        return msgAction;
    }

    @JsonProperty("Msg_Action")
    public void setMsgAction(String msgAction) {
        this.msgAction = msgAction;
    }

    @JsonProperty("Msg_ActionId")
    public String getMsgActionId() {
        return msgActionId;
    }

    @JsonProperty("Msg_ActionId")
    public void setMsgActionId(String msgActionId) {
        this.msgActionId = msgActionId;
    }

    @JsonProperty("Msg_Created")
    public String getMsgCreated() {
        return msgCreated;
    }

    @JsonProperty("Msg_Created")
    public void setMsgCreated(String msgCreated) {
        this.msgCreated = msgCreated;
    }

    @JsonProperty("Msg_ClientId")
    public String getMsgClientId() {
        return msgClientId;
    }

    @JsonProperty("Msg_ClientId")
    public void setMsgClientId(String msgClientId) {
        this.msgClientId = msgClientId;
    }

    @JsonProperty("Results")
    public List<ClockMsgResult> getResults() {
        return results;
    }

    @JsonProperty("Results")
    public void setResults(List<ClockMsgResult> results) {
        this.results = results;
    }

}
