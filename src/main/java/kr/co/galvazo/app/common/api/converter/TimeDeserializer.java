/*
 * Gson deserializer that turns a JSON string such as "14:30:00" into a java.sql.Time through
 * Time.valueOf.
 */
package kr.co.galvazo.app.common.api.converter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.sql.Time;

public class TimeDeserializer implements JsonDeserializer<Time> {
    @Override
    public Time deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        String time = json.getAsString();
        // Time.valueOf accepts only the hh:mm:ss form and throws IllegalArgumentException for any
        // other text, which reaches the caller as it is.
        return Time.valueOf(time);
    }
}
