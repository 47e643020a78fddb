/*
 * Holds one JavaScript bridge message and parses a JSON array of them. Each array element becomes
 * one message whose five fields are read as strings, with a missing key left null.
 */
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
     * A malformed array or element stops parsing and returns the messages read so far, so the list
     * is never null but may be empty; for example, [{"data":"a"}, 5] yields one message.
     */
    public static List<BridgeMessage> parseMessages(String messagesJSON) {
        List<BridgeMessage> messages = new ArrayList<>();
        try {
            JSONArray messageArray = new JSONArray(messagesJSON);
            for (int i = 0; i < messageArray.length(); i++) {
                BridgeMessage message = new BridgeMessage();
                JSONObject json = messageArray.getJSONObject(i);
                message.handlerName = json.has("handlerName") ? json.getString("handlerName") : null;
                message.callbackId = json.has("callbackId") ? json.getString("callbackId") : null;
                message.responseData = json.has("responseData") ? json.getString("responseData") : null;
                message.responseId = json.has("responseId") ? json.getString("responseId") : null;
                message.data = json.has("data") ? json.getString("data") : null;
                messages.add(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return messages;
    }
}
