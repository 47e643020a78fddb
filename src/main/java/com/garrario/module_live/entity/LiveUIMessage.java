/*
 * A chat entry for the live UI, built from a RoomMessage. The payload is kept as a parsed
 * ConnectionInfo and the sender as a BaseMessage.
 */
package com.garrario.module_live.entity;

import app.socket.message.BaseMessage;
import app.socket.message.ConnectionInfo;
import app.socket.message.RoomMessage;
import app.common.JsonUtils;

public class LiveUIMessage {

    private int type;
    private long time;
    private ConnectionInfo msg;
    private BaseMessage mFrom;
    private String content;

    /**
     * Sets the type to 1 and parses the message's JSON content into msg. content stays null. The
     * time is the device clock at parse time.
     */
    public static LiveUIMessage paresMessage(RoomMessage message) {
        LiveUIMessage message1 = new LiveUIMessage();
        message1.setMsg(JsonUtils.fromJson(message.content, ConnectionInfo.class));
        message1.setType(1);
        message1.setTime(System.currentTimeMillis());
        // The nick name is set after construction because the BaseMessage constructor here takes
        // only the sender and room ids.
        message1.setFrom(new BaseMessage(message.senderId,message.roomId));
        message1.getFrom().nickName = message.nickName;
        return message1;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public BaseMessage getFrom() {
        return mFrom;
    }

    public void setFrom(BaseMessage from) {
        mFrom = from;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public ConnectionInfo getMsg() {
        return msg;
    }

    public void setMsg(ConnectionInfo msg) {
        this.msg = msg;
    }
}
