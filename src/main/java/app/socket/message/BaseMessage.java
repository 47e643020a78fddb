package app.socket.message;

/**
 * 基础信息
 */
public class BaseMessage {

    public String text;
    /**
     * The sender's nick name, shown on a chat row and used for an @mention.
     */
    public String nickName;
    /**
     * This no-arg constructor lets Gson create instances while parsing.
     */
    public BaseMessage(){}
    public BaseMessage(String type, String text){
        this.text = text;
    }
}
