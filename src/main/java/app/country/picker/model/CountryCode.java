package app.country.picker.model;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * A country with its phone calling code (86 for China), name, the name's pinyin, locale and flag.
 * The loaded countries are kept in the static countries list.
 */
public class CountryCode {

    /**
     * The countries last loaded by loadCountryCodes; empty until then or after clear().
     */
    public static final ArrayList<CountryCode> countries = new ArrayList<>();

    public final int code;
    public final String name;
    public final String pinyin;
    public final String locale;
    public final int flag;

    public CountryCode(int code, String name, String pinyin, String locale, int flag) {
        this.code = code;
        this.name = name;
        this.pinyin = pinyin;
        this.locale = locale;
        this.flag = flag;
    }

    /**
     * Replaces countries with the list in the language's asset: a JSON array of objects with
     * code, name, pinyin, locale and flag. Missing fields become 0 or "". On a failure the list
     * is left empty.
     */
    public static void loadCountryCodes(Context context, Language language) throws IOException, JSONException {
        countries.clear();
        String json;
        try (InputStream in = context.getAssets().open(language.assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            json = out.toString("UTF-8");
        }
        JSONArray array = new JSONArray(json);
        ArrayList<CountryCode> loaded = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            loaded.add(new CountryCode(item.optInt("code"), item.optString("name"), item.optString("pinyin"),
                    item.optString("locale"), item.optInt("flag")));
        }
        countries.addAll(loaded);
    }
}
