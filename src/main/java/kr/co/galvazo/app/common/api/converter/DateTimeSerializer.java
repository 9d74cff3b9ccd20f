/*
 * Gson serializer that writes a java.util.Date as a JSON string in the
 * ServiceConstants.DATETIME_FORMAT pattern, formatted by FormatUtils.date2string.
 */
package kr.co.galvazo.app.common.api.converter;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

import kr.co.galvazo.app.common.ServiceConstants;
import kr.co.galvazo.app.common.common.utils.FormatUtils;

public class DateTimeSerializer implements JsonSerializer<Date> {
    @Override
    public JsonElement serialize(Date src, Type type, JsonSerializationContext context) {
        // Formatting runs before the null check below, so date2string is also called when src is
        // null, and its result is then dropped.
        String value = FormatUtils.date2string(src,ServiceConstants.DATETIME_FORMAT);
        return src == null ? null : new JsonPrimitive(value);
    }
}
