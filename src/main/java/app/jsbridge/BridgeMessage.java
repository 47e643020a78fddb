package app.jsbridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeMessage {
    public String responseId;
    public String responseData;
    public String callbackId;
    public String data;
    public String handlerName;

    /**
     * Never returns null. Missing keys stay null. On malformed JSON the result holds only the
     * entries parsed before the error, or none.
     */
    public static List<BridgeMessage> parseMessages(String messagesJSON) {
        List<BridgeMessage> messages = new ArrayList<>();
        try {
            JSONArray messageArray = new JSONArray(messagesJSON);
            for (int i = 0; i < messageArray.length(); i++) {
                BridgeMessage message = new BridgeMessage();
                JSONObject obj = messageArray.getJSONObject(i);
                // handlerName picks the Java handler; callbackId asks for a reply. A responseId
                // marks the message as a reply to an earlier call.
                message.handlerName = obj.has("handlerName") ? obj.getString("handlerName") : null;
                message.callbackId = obj.has("callbackId") ? obj.getString("callbackId") : null;
                message.responseData = obj.has("responseData") ? obj.getString("responseData") : null;
                message.responseId = obj.has("responseId") ? obj.getString("responseId") : null;
                message.data = obj.has("data") ? obj.getString("data") : null;
                messages.add(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return messages;
    }
}
