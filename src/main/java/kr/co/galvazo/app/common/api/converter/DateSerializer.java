/*
 * Gson serializer that turns a java.sql.Date into a JSON string with Date.toString, which gives
 * the yyyy-mm-dd form.
 */
package kr.co.galvazo.app.common.api.converter;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.sql.Date;

public class DateSerializer implements JsonSerializer<Date> {
    @Override
    public JsonElement serialize(Date src, Type type, JsonSerializationContext context) {
        // A null date yields no element instead of a string.
        return src == null ? null : new JsonPrimitive(src.toString());
    }
}
