// Stand-in for the RongCloud IM SDK's text message (object name "RC:TxtMsg", body {"content": ...}).
package io.rong.message;

import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class TextMessage extends MessageContent {

    public static final String OBJECT_NAME = "RC:TxtMsg";

    private final String content;

    public TextMessage(String content) {
        this.content = content;
    }

    /** Reads the JSON body; a body that is not JSON is taken as the text itself. */
    public TextMessage(byte[] data) {
        String json = new String(data, StandardCharsets.UTF_8);
        String text;
        try {
            text = new JSONObject(json).optString("content");
        } catch (JSONException e) {
            text = json;
        }
        this.content = text;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return content;
    }
}
