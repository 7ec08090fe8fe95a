// Stand-in for Minecraft: a piece of chat/GUI text; getString() resolves translations through en_us.json.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.List;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;
import org.jetbrains.annotations.Nullable;

public interface Component {
    ComponentContents getContents();

    Style getStyle();

    List<Component> getSiblings();

    default String getString() {
        StringBuilder sb = new StringBuilder(getContents().resolve());
        for (Component sibling : getSiblings()) sb.append(sibling.getString());
        return sb.toString();
    }

    default MutableComponent plainCopy() {
        return MutableComponent.create(getContents()).setStyle(getStyle());
    }

    default MutableComponent copy() {
        MutableComponent copy = plainCopy();
        getSiblings().forEach(copy::append);
        return copy;
    }

    static MutableComponent literal(String text) {
        return MutableComponent.create(new PlainTextContents(text));
    }

    static MutableComponent empty() {
        return literal("");
    }

    static MutableComponent translatable(String key) {
        return MutableComponent.create(new TranslatableContents(key, null, new Object[0]));
    }

    static MutableComponent translatable(String key, Object... args) {
        return MutableComponent.create(new TranslatableContents(key, null, args));
    }

    static MutableComponent translatableWithFallback(String key, @Nullable String fallback, Object... args) {
        return MutableComponent.create(new TranslatableContents(key, fallback, args));
    }

    final class Serializer {
        private Serializer() {
        }

        /**
         * The registries argument is ignored here, while Minecraft hands it to the codec it
         * encodes with.
         */
        public static String toJson(Component component, HolderLookup.Provider registries) {
            return serialize(component).toString();
        }

        public static @Nullable MutableComponent fromJson(String json, HolderLookup.Provider registries) {
            if (json == null || json.isBlank()) return null;
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonNull() ? null : deserialize(element);
        }

        /**
         * Always builds an object holding only text or translation, fallback, arguments, color,
         * the five format flags and siblings. Contents that are not translatable are written as
         * text from resolve(). Minecraft also writes keybind, score, selector and nbt contents
         * under their own keys, plus insertion, font, click and hover events, and it collapses a
         * plain literal with no style or siblings to a bare string.
         */
        public static JsonElement serialize(Component component) {
            JsonObject json = new JsonObject();
            ComponentContents contents = component.getContents();
            if (contents instanceof TranslatableContents t) {
                json.addProperty("translate", t.getKey());
                if (t.getFallback() != null) json.addProperty("fallback", t.getFallback());
                if (t.getArgs().length > 0) {
                    JsonArray with = new JsonArray();
                    for (Object arg : t.getArgs()) {
                        if (arg instanceof Component c) with.add(serialize(c));
                        else if (arg instanceof Number n) with.add(n);
                        else if (arg instanceof Boolean b) with.add(b);
                        else with.add(String.valueOf(arg));
                    }
                    json.add("with", with);
                }
            } else {
                json.addProperty("text", contents.resolve());
            }
            Style style = component.getStyle();
            if (style.getColor() != null) json.addProperty("color", style.getColor().serialize());
            if (style.rawBold() != null) json.addProperty("bold", style.rawBold());
            if (style.rawItalic() != null) json.addProperty("italic", style.rawItalic());
            if (style.rawUnderlined() != null) json.addProperty("underlined", style.rawUnderlined());
            if (style.rawStrikethrough() != null) json.addProperty("strikethrough", style.rawStrikethrough());
            if (style.rawObfuscated() != null) json.addProperty("obfuscated", style.rawObfuscated());
            if (!component.getSiblings().isEmpty()) {
                JsonArray extra = new JsonArray();
                component.getSiblings().forEach(s -> extra.add(serialize(s)));
                json.add("extra", extra);
            }
            return json;
        }

        private static Object number(String text) {
            try {
                long l = Long.parseLong(text);
                return l == (int) l ? (Object) (int) l : (Object) l;
            } catch (NumberFormatException e) {
                return Double.parseDouble(text);
            }
        }

        public static MutableComponent deserialize(JsonElement element) {
            if (element instanceof JsonPrimitive p) {
                return literal(p.getAsString());
            }
            if (element instanceof JsonArray array) {
                MutableComponent out = null;
                for (JsonElement e : array) {
                    MutableComponent part = deserialize(e);
                    if (out == null) out = part;
                    else out.append(part);
                }
                return out == null ? empty() : out;
            }
            JsonObject json = element.getAsJsonObject();
            MutableComponent out;
            if (json.has("translate")) {
                Object[] args = new Object[0];
                if (json.has("with")) {
                    JsonArray with = json.getAsJsonArray("with");
                    args = new Object[with.size()];
                    for (int i = 0; i < args.length; i++) {
                        JsonElement arg = with.get(i);
                        if (arg instanceof JsonPrimitive p) {
                            args[i] = p.isNumber() ? number(p.getAsString()) : p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
                        } else {
                            args[i] = deserialize(arg);
                        }
                    }
                }
                String fallback = json.has("fallback") ? json.get("fallback").getAsString() : null;
                out = translatableWithFallback(json.get("translate").getAsString(), fallback, args);
            } else {
                // An object with neither translate nor text becomes empty text here; Minecraft
                // instead reads keybind, score, selector and nbt contents.
                out = literal(json.has("text") ? json.get("text").getAsString() : "");
            }
            // Only color and the five format flags are read, so font, insertion, click and hover
            // events in the JSON are dropped; Minecraft reads them into the style.
            Style style = Style.EMPTY;
            if (json.has("color")) style = style.withColor(TextColor.parseColor(json.get("color").getAsString()).result().orElse(null));
            if (json.has("bold")) style = style.withBold(json.get("bold").getAsBoolean());
            if (json.has("italic")) style = style.withItalic(json.get("italic").getAsBoolean());
            if (json.has("underlined")) style = style.withUnderlined(json.get("underlined").getAsBoolean());
            if (json.has("strikethrough")) style = style.withStrikethrough(json.get("strikethrough").getAsBoolean());
            if (json.has("obfuscated")) style = style.withObfuscated(json.get("obfuscated").getAsBoolean());
            out.setStyle(style);
            if (json.has("extra")) {
                for (JsonElement e : json.getAsJsonArray("extra")) out.append(deserialize(e));
            }
            return out;
        }
    }
}
