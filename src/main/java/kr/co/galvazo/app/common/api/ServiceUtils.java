package kr.co.galvazo.app.common.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.sql.Time;
import java.util.Date;

import kr.co.galvazo.app.common.ServiceConstants;
import kr.co.galvazo.app.common.api.converter.DateSerializer;
import kr.co.galvazo.app.common.api.converter.DateTimeSerializer;
import kr.co.galvazo.app.common.api.converter.TimeDeserializer;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <pre>
 * kr.co.galvazo.app.common.api.ServiceUtils.java
 *
 * 설명:
 *   - API 서버 Retrofit 및 전문 Gson 관리 (싱글톤)
 *   - API 서버 주소는 ServiceConstants.getApiUrl() 에서 가져오며, 주소가 바뀌면 Retrofit 을 다시 만든다
 * </pre>
 */
public class ServiceUtils {

    private static ServiceUtils instance;

    public static synchronized ServiceUtils getInstance() {
        if (instance == null) {
            instance = new ServiceUtils();
        }
        return instance;
    }

    private final Gson gson;
    private Retrofit retrofit;

    private ServiceUtils() {
        gson = new GsonBuilder()
                // java.util.Date : 일시 포맷 (쓰기 DateTimeSerializer, 읽기 같은 포맷)
                .registerTypeAdapter(Date.class, new DateTimeSerializer())
                .setDateFormat(ServiceConstants.DATETIME_FORMAT)
                // 읽기도 쓰기처럼 읽는 때의 시간대로 (setDateFormat 의 포맷은 만들 때의 시간대에 고정된다)
                .registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                    @Override
                    public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
                        return FormatUtils.string2date(json.getAsString(), ServiceConstants.DATETIME_FORMAT);
                    }
                })
                // java.sql.Date : yyyy-MM-dd
                .registerTypeAdapter(java.sql.Date.class, new DateSerializer())
                // java.sql.Time : HH:mm:ss (TimeDeserializer 가 읽는 형식으로 쓴다)
                .registerTypeAdapter(Time.class, new TimeDeserializer())
                .registerTypeAdapter(Time.class, new JsonSerializer<Time>() {
                    @Override
                    public JsonElement serialize(Time src, Type type, JsonSerializationContext context) {
                        return src == null ? null : new JsonPrimitive(src.toString());
                    }
                })
                // Packet<Void> 의 body : 값 없음 (Void 는 만들 수 없으므로 리플렉션 대신 건너뛴다)
                .registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
                    @Override
                    public void write(JsonWriter out, Void value) throws IOException {
                        out.nullValue();
                    }

                    @Override
                    public Void read(JsonReader in) throws IOException {
                        in.skipValue();
                        return null;
                    }
                })
                .create();
    }

    /**
     * 전문 Gson
     */
    public Gson getGson() {
        return gson;
    }

    /**
     * API 서비스 생성
     *
     * @param serviceClass 서비스 인터페이스
     */
    public <S> S getService(Class<S> serviceClass) {
        return getRetrofit().create(serviceClass);
    }

    private synchronized Retrofit getRetrofit() {
        String baseUrl = ServiceConstants.getApiUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }
}
