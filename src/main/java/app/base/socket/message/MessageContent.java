package app.base.socket.message;

/**
 * The content of a chat message sent in a live room, serialised to JSON into the room message.
 * admin marks a message from a room admin. A reply carries the replied-to user's name and text in
 * replyName and replyContent; a plain message has them as empty strings. avatar is the sender's
 * head picture.
 */
public class MessageContent {

    public String text;

    public boolean admin;

    public boolean checked;

    public String replyName;

    public String replyContent;

    public String avatar;
}
