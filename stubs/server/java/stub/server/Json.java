package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.Map;

/** Small helpers to build and read the JSON the stand-in serves. */
final class Json {

    private Json() {
    }

    /** An object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.add((String) kv[i], tree(kv[i + 1]));
            }
        }
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object item : (Collection<?>) v) {
                a.add(tree(item));
            }
            return a;
        }
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            return tree(new java.math.BigDecimal(java.math.BigDecimal.valueOf(d).setScale(6, java.math.RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString()));
        }
        return BackendStandIn.GSON.toJsonTree(v);
    }

    /** Copies the fields of src into dst (dst wins when both have one, unless override). */
    static JsonObject merge(JsonObject dst, JsonObject src, boolean override) {
        if (src != null) {
            for (Map.Entry<String, JsonElement> e : src.entrySet()) {
                if (override || !dst.has(e.getKey())) {
                    dst.add(e.getKey(), e.getValue());
                }
            }
        }
        return dst;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static String str(JsonObject o, String key, String def) {
        String s = str(o, key);
        return s == null ? def : s;
    }

    /** Like str, matching the key ignoring case. */
    static String strI(JsonObject o, String key) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive()) {
                    return v.getAsString();
                }
                if (v.isJsonArray()) {
                    StringBuilder sb = new StringBuilder();
                    for (JsonElement x : v.getAsJsonArray()) {
                        sb.append(sb.length() > 0 ? "," : "").append(x.isJsonPrimitive() ? x.getAsString() : x.toString());
                    }
                    return sb.toString();
                }
            }
        }
        return null;
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}
