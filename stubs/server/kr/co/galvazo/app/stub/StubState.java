/*
 * Stand-in server state (see StubServer): the in-memory data of the Galvazo stub server, seeded from seed.json.
 */
package kr.co.galvazo.app.stub;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.common.CryptoHelper;
import kr.co.galvazo.app.common.model.dto.CompanyDetailDto;
import kr.co.galvazo.app.common.model.dto.AddressLocationDto;
import kr.co.galvazo.app.common.model.dto.CompanySettingDetailDto;
import kr.co.galvazo.app.common.model.dto.DepositDto;
import kr.co.galvazo.app.common.model.dto.DepositLogDto;
import kr.co.galvazo.app.common.model.dto.JusoCompanyDto;
import kr.co.galvazo.app.common.model.dto.JusoCompanyGroupDto;
import kr.co.galvazo.app.common.model.dto.JusoCompanyRegionDto;
import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.common.model.dto.OrderDetailDto;
import kr.co.galvazo.app.common.model.dto.OrderGroupDto;
import kr.co.galvazo.app.common.model.dto.ShopDetailDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.packet.Packet;
import kr.co.galvazo.app.common.packet.request.MessagesEditRequest;
import kr.co.galvazo.app.common.packet.response.NoticeSearchResponse;
import kr.co.galvazo.app.common.packet.response.PingResponse;
import kr.co.galvazo.app.common.packet.response.VersionResponse;

public class StubState {

    /** A rider account: the staff record the app sees, and what only the server knows. */
    public static class Rider {
        public StaffDetailDto staff;
        public String pwd;
        public String depositPwd;
        public String deviceId;
        public boolean passwordChangeRequired;
        transient String token;
        transient Double lat;
        transient Double lng;
        /** Pings the rider's app has sent (PING_REQUEST). */
        transient int pings;

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }

        public int getPings() {
            return pings;
        }
    }

    VersionResponse.Data version;
    /** How far the server's clock runs ahead of the device's, in ms (0 unless a test moves it). */
    long clockOffset;
    CompanyDetailDto company;
    CompanySettingDetailDto companySetting;
    List<CompanySettingDetailDto> shareCompanySettings = new ArrayList<>();
    List<Rider> riders = new ArrayList<>();

    /** The order side (see OrderHandlers). The seed writes order times as if it were seedNow; they are moved to the present on start. */
    Date seedNow;
    List<ShopDetailDto> shops = new ArrayList<>();
    List<OrderGroupDto> orderGroups = new ArrayList<>();
    List<OrderDetailDto> orders = new ArrayList<>();
    /** The company's address book: regions, groups and entries (delivery address search) and known address locations. */
    List<JusoCompanyRegionDto> jusoRegions = new ArrayList<>();
    List<JusoCompanyGroupDto> jusoGroups = new ArrayList<>();
    List<JusoCompanyDto> jusos = new ArrayList<>();
    List<AddressLocationDto> addresses = new ArrayList<>();
    List<NoticeSearchResponse.NoticeList> notices = new ArrayList<>();
    /** Messages and canned messages (see MessageHandlers): one canned list per owner (company, staff or shop) and kind. */
    List<MessageLogDto> messages = new ArrayList<>();
    List<MessagesEditRequest.Form> cannedMessages = new ArrayList<>();
    /** Deposit logs and the branch's own balance (see DepositHandlers; a rider's balance is staff.deposit, a shop's shop.deposit). */
    List<DepositLogDto> depositLogs = new ArrayList<>();
    DepositDto companyDeposit;

    /** Loads the seed.json that sits beside this class on the class path. */
    public static StubState loadSeed() throws java.io.IOException {
        try (Reader reader = new InputStreamReader(StubState.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return load(reader);
        }
    }

    public static StubState load(Reader reader) {
        Gson gson = ServiceUtils.getInstance().getGson();
        StubState state = gson.fromJson(reader, StubState.class);
        for (Rider rider : state.riders) {
            rider.staff.setCompany(state.company);
            DepositHandlers.deposit(rider);
        }
        if (state.seedNow != null) {
            // order, message and deposit log times are written as if it were seedNow: move them to the present
            long shift = System.currentTimeMillis() - state.seedNow.getTime();
            for (List<?> records : java.util.Arrays.asList(state.orders, state.messages, state.depositLogs)) {
                for (Object record : records) {
                    moveDates(record, shift);
                }
            }
        }
        return state;
    }

    private static void moveDates(Object record, long shift) {
        for (Class<?> type = record.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                if (field.getType() == Date.class && !java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    try {
                        field.setAccessible(true);
                        Date value = (Date) field.get(record);
                        if (value != null) {
                            field.set(record, new Date(value.getTime() + shift));
                        }
                    } catch (IllegalAccessException ex) {
                        throw new IllegalStateException(ex);
                    }
                }
            }
        }
    }

    public Rider rider(String id) {
        for (Rider rider : riders) {
            if (rider.staff.getId().equals(id)) {
                return rider;
            }
        }
        return null;
    }

    Rider rider(int staffNo) {
        for (Rider rider : riders) {
            if (rider.staff.getNo() == staffNo) {
                return rider;
            }
        }
        return null;
    }

    /** The branch's own company setting or that of a company sharing orders with it, or null. */
    CompanySettingDetailDto companySetting(int companyNo) {
        if (companySetting != null && companySetting.getCompanyNo() == companyNo) {
            return companySetting;
        }
        for (CompanySettingDetailDto share : shareCompanySettings) {
            if (share.getCompanyNo() == companyNo) {
                return share;
            }
        }
        return null;
    }

    ShopDetailDto shop(int shopNo) {
        for (ShopDetailDto shop : shops) {
            if (shop.getNo() == shopNo) {
                return shop;
            }
        }
        return null;
    }

    Rider riderByToken(String token) {
        if (token == null) {
            return null;
        }
        for (Rider rider : riders) {
            if (token.equals(rider.token)) {
                return rider;
            }
        }
        return null;
    }

    String newToken(Rider rider) {
        rider.token = UUID.randomUUID().toString();
        return rider.token;
    }

    /** The app sends passwords encrypted with CryptoHelper; the server compares them the same way. */
    static boolean samePassword(String plain, String encrypted) {
        return plain != null && encrypted != null && CryptoHelper.getInstance(null).encrypt(plain).equals(encrypted);
    }

    static String decrypt(String encrypted) {
        return CryptoHelper.getInstance(null).decrypt(encrypted);
    }

    /** A failure answer: only the header matters to the app. */
    static Packet<?> fail(String resultCode, String message) {
        return new PingResponse(resultCode, message);
    }
}
