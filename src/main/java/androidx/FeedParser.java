/*
 * Turns a JSON array string into a list of FeedItems in array order, mapping each object's keys to
 * the item's fields.
 */
package androidx;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Parses the feed server's answer, a JSON array of items, into FeedItems. */
public final class FeedParser {
    public List<FeedItem> parse(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<FeedItem> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            FeedItem item = new FeedItem();
            // getString throws JSONException when titulo is missing, which fails the whole parse.
            // The other keys are optional.
            item.title = object.getString("titulo");
            item.image = object.optString("imagem");
            item.text = object.optString("texto");
            // Without a default, optString would give an empty string; null here lets FeedAdapter
            // tell a missing start apart.
            item.start = object.optString("inicio", null);
            item.end = object.optString("fim", null);
            item.artist = object.optString("artista", null);
            list.add(item);
        }
        return list;
    }
}
