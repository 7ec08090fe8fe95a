// Stand-in for DataFixerUpper: DynamicOps over gson JSON elements.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {
    }

    public JsonElement empty() { return JsonNull.INSTANCE; }
    public JsonElement createByte(byte v) { return new JsonPrimitive(v); }
    public JsonElement createShort(short v) { return new JsonPrimitive(v); }
    public JsonElement createInt(int v) { return new JsonPrimitive(v); }
    public JsonElement createLong(long v) { return new JsonPrimitive(v); }
    public JsonElement createFloat(float v) { return new JsonPrimitive(v); }
    public JsonElement createDouble(double v) { return new JsonPrimitive(v); }
    public JsonElement createBoolean(boolean v) { return new JsonPrimitive(v); }
    public JsonElement createString(String v) { return new JsonPrimitive(v); }

    public JsonElement createList(List<JsonElement> elements) {
        JsonArray array = new JsonArray();
        elements.forEach(array::add);
        return array;
    }

    public JsonElement createMap(Map<String, JsonElement> entries) {
        JsonObject object = new JsonObject();
        entries.forEach(object::add);
        return object;
    }

    public DataResult<Number> getNumberValue(JsonElement in) {
        if (in instanceof JsonPrimitive p && p.isNumber()) return DataResult.success(p.getAsNumber());
        if (in instanceof JsonPrimitive p && p.isBoolean()) return DataResult.success(p.getAsBoolean() ? 1 : 0);
        return DataResult.error(() -> "Not a number: " + in);
    }

    public DataResult<Boolean> getBooleanValue(JsonElement in) {
        if (in instanceof JsonPrimitive p && p.isBoolean()) return DataResult.success(p.getAsBoolean());
        return getNumberValue(in).map(n -> n.intValue() != 0);
    }

    public DataResult<String> getStringValue(JsonElement in) {
        if (in instanceof JsonPrimitive p && p.isString()) return DataResult.success(p.getAsString());
        return DataResult.error(() -> "Not a string: " + in);
    }

    public DataResult<List<JsonElement>> getList(JsonElement in) {
        if (in instanceof JsonArray a) {
            List<JsonElement> out = new ArrayList<>();
            a.forEach(out::add);
            return DataResult.success(out);
        }
        return DataResult.error(() -> "Not a list: " + in);
    }

    public DataResult<Map<String, JsonElement>> getMap(JsonElement in) {
        if (in instanceof JsonObject o) {
            Map<String, JsonElement> out = new LinkedHashMap<>();
            o.entrySet().forEach(e -> out.put(e.getKey(), e.getValue()));
            return DataResult.success(out);
        }
        return DataResult.error(() -> "Not a map: " + in);
    }
}
