package androidx;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Parses the feed server's answer, a JSON array of items, into hv1 items. */
public final class iv1 {
    public List<hv1> a(String str) throws JSONException {
        JSONArray array = new JSONArray(str);
        List<hv1> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            hv1 item = new hv1();
            item.a = object.getString("titulo");
            item.c = object.optString("imagem");
            item.d = object.optString("texto");
            item.e = object.optString("inicio", null);
            item.f = object.optString("fim", null);
            item.g = object.optString("artista", null);
            list.add(item);
        }
        return list;
    }
}
