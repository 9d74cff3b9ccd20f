/*
 * Persists app settings, login data, pending card-payment state and relay and store lists in a
 * preference store, mapping each getter/setter pair onto one string key and one PreferenceUtils
 * call. A single instance, created once through the synchronized getInstance, holds the
 * application context and the PreferenceUtils handle that every accessor uses. Simple values go
 * through typed string, int, long, boolean and date calls. Enums are mostly stored by name() and
 * rebuilt with valueOf, while other values go through setObject/getObject. Each object accessor
 * handles read and write failures in its own way: it swallows them, removes the key or rethrows.
 * The login session is also kept in a field, so getSession checks its age without reading the
 * store.
 */
package kr.co.galvazo.app.common.common;

import android.content.Context;
import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import kr.co.galvazo.app.common.common.utils.PreferenceUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.CardLogDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.dto.local.ApiShopCodesDto;
import kr.co.galvazo.app.common.model.foundation.RelayData;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.CardPaymentRequest;
import kr.co.galvazo.app.common.packet.response.local.APIHostInfoResponse;
import kr.co.galvazo.app.common.service.base.PaymentLocalLog;

@SuppressWarnings("deprecation")
public class PreferenceHelper {

    /**
     * Keeps the application context rather than the one passed in, so the long-lived singleton
     * holds no reference to an Activity.
     */
    private Context context;
    /**
     * Backing store for every accessor below; each read and write goes through this handle.
     */
    private PreferenceUtils prefs;

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static PreferenceHelper instance;

    /**
     * In-memory copy of the last session given to setSession. getSession reads only this field and
     * not the stored copy, so in a new process it is null until setSession runs again.
     */
    private TokenInfo session;
    private RelayData data;

    /**
     * Synchronized so that two threads making the first call at once cannot build two instances.
     * The context argument is used only on that first call; later calls ignore it.
     */
    public synchronized static PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context);
        }
        return instance;
    }

    private PreferenceHelper(Context context) {
        this.context = context.getApplicationContext();
        prefs = PreferenceUtils.getInstance(this.context);
    }

    /**
     * Preference key names. Renaming one makes values saved under the old name unreachable, and
     * reads then fall back to the getter's default.
     */
    private static final String PREF_ID = "PREF_ID";
    private static final String PREF_PWD = "PREF_PWD";
    private static final String PREF_PWD_SAVE = "PREF_PWD_SAVE";
    private static final String PREF_PWD_CHANGE = "PREF_PWD_CHANGE";
    private static final String PREF_SESSION = "PREF_SESSION";
    private static final String PREF_THEME_COLOR = "PREF_THEME_COLOR";
    private static final String PREF_FONT_SIZE = "PREF_FONT_SIZE";
    private static final String PREF_MEMO_COLOR = "PREF_MEMO_COLOR";
    private static final String PREF_DEFAULT_MAP = "PREF_DEFAULT_MAP";
    private static final String PREF_DEFAULT_NAVI = "PREF_DEFAULT_NAVI";
    private static final String PREF_TTS = "PREF_TTS";
    private static final String PREF_VIBRATE = "PREF_VIBRATE";
    private static final String PREF_ORDER_SOUND = "PREF_ORDER_SOUND";
    private static final String PREF_ORDER_CANCEL_SOUND = "PREF_ORDER_CANCEL_SOUND";
    private static final String PREF_KAKAO_ORDER_SOUND = "PREF_KAKAO_ORDER_SOUND";
    private static final String PREF_KAKAO_ORDER_CANCEL_SOUND = "PREF_KAKAO_ORDER_CANCEL_SOUND";
    private static final String PREF_MESSAGE_SOUND = "PREF_MESSAGE_SOUND";
    private static final String PREF_PAYMENT_CARD_LOG= "PREF_PAYMENT_CARD_LOG";
    private static final String PREF_PAYMENT_TRAN_NO = "PREF_PAYMENT_TRAN_NO";
    private static final String PREF_PAYMENT_ORDER = "PREF_PAYMENT_ORDER";
    private static final String PREF_PAYMENT_CANCEL = "PREF_PAYMENT_CANCEL";
    private static final String PREF_PAYMENT_PRICE = "PREF_PAYMENT_PRICE";
    private static final String PREF_PAYMENT_INSTALLMENT = "PREF_PAYMENT_INSTALLMENT";
    private static final String PREF_PAYMENT_FORM = "PREF_PAYMENT_FORM";
    private static final String PREF_ORDER_SEARCH_SHARE = "PREF_ORDER_SEARCH_SHARE";
    private static final String PREF_SELECTED_ORDER_GROUP_NOS = "PREF_SELECTED_ORDER_GROUP_NOS";
    private static final String PREF_EXPOSE_SHARE_SHOP_DISTANCE = "PREF_EXPOSE_SHARE_SHOP_DISTANCE";
    private static final String PREF_JUSO_SYNC = "PREF_JUSO_SYNC";
    private static final String PREF_SHOP_ADDRESS = "PREF_SHOP_ADDRESS";
    private static final String PREF_SHOP_DELIVERY_DISTANCE = "PREF_SHOP_DELIVERY_DISTANCE";
    private static final String PREF_DELIVERY_BUNJI_DETAIL = "PREF_DELIVERY_BUNJI_DETAIL";
    private static final String PREF_ROAD_ADDRESS = "PREF_ROAD_ADDRESS";
    private static final String PREF_MEMO_SINGLE_LINE = "PREF_MEMO_SINGLE_LINE";
    private static final String PREF_PICKUP_CLOSE = "PREF_PICKUP_CLOSE";
    private static final String PREF_LNG = "PREF_LNG";
    private static final String PREF_LAT = "PREF_LAT";
    private static final String PREF_MY_NOTICE_NO = "PREF_MY_NOTICE_NO";
    private static final String PREF_MY_NOTICE_NO_CHECK = "PREF_MY_NOTICE_NO_CHECK";
    private static final String PREF_ORDER_SORT = "PREF_ORDER_SORT";
    private static final String PREF_ORDER_SORT_ORDER_BY = "PREF_ORDER_SORT_ORDER_BY";
    private static final String PREF_ORDER_LAYOUT_CODES = "PREF_ORDER_LAYOUT_CODES";
    private static final String PREF_ORDER_DETAIL_VERSION = "PREF_ORDER_DETAIL_VERSION";
    private static final String PREF_POPUP_SHOW = "PREF_POPUP_SHOW";
    private static final String PREF_FIRST = "PREF_FIRST";
    private static final String PREF_AGREEMENT = "PREF_AGREEMENT";
    private static final String PREF_CNT_KAKAO_STORE_CODE = "PREF_CNT_KAKAO_STORE_CODE";
    private static final String PREF_CNT_KAKAO_STORE_CHECK = "PREF_CNT_KAKAO_STORE_CHECK";
    private static final String PREF_RELAY_STORES = "PREF_RELAY_STORES";
    private static final String PREF_KAKAO_STORES = "PREF_KAKAO_STORES";
    private static final String PREF_RELAY_DATA = "PREF_RELAY_DATA";
    private static final String PREF_RELAY_URL = "PREF_RELAY_URL";
    private static final String PREF_TIME_SYNC = "PREF_TIME_SYNC";
    private static final String PREF_LAST_ORDER_REQUEST = "PREF_LAST_ORDER_REQUEST";
    private static final String PREF_PAYMENT_LOGS = "PREF_PAYMENT_LOGS";

    /**********************************/
    /* 로그인 정보
    /**********************************/

    public void setId(String id) {
        prefs.setString(PREF_ID, id);
    }
    public String getId() {
        // Returns an empty string, not null, when no id has been saved.
        return prefs.getString(PREF_ID, "");
    }

    public void setPwd(String pwd) {
        // Writes only when password saving is already on, so setPwdSave(true) must come before
        // setPwd; otherwise this call does nothing.
        if (isPwdSave()) prefs.setString(PREF_PWD, pwd);
    }
    public String getPwd() {
        return prefs.getString(PREF_PWD, "");
    }

    public void setPwdSave(boolean isPwdSave) {
        prefs.setBoolean(PREF_PWD_SAVE, isPwdSave);
    }
    public boolean isPwdSave() {
        return prefs.isBoolean(PREF_PWD_SAVE, false);
    }

    public void setPwdChange(boolean isPwdChange) {
        prefs.setBoolean(PREF_PWD_CHANGE, isPwdChange);
    }
    public boolean isPwdChange() {
        return prefs.isBoolean(PREF_PWD_CHANGE, false);
    }

    public void setSession(TokenInfo session) {
        try {
            // The field is assigned before the store write, so if setObject fails the in-memory
            // session is already replaced while the exception propagates wrapped in a
            // RuntimeException.
            this.session = session;
            prefs.setObject(PREF_SESSION, session);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    public TokenInfo getSession() {
        TokenInfo info = null;
        if (session != null) {
            final long loginTime = session.getLoginTime();
            // Cutoff on the elapsedRealtime clock, so loginTime must be recorded on that same
            // clock. For example, with elapsedRealtime at 40,000,000 the cutoff is 7,000,000; a
            // loginTime of 10,000,000 returns the session and one of 5,000,000 yields null.
            final long tokenExpiredToElapsedRealtime = SystemClock.elapsedRealtime() - 33000000; //로그인 후 33000000ms(약 9시간 10분)가 지나면 만료로 본다

            // A loginTime of 0 counts as never logged in. The strict greater-than means a login
            // exactly at the cutoff is already treated as expired.
            if (loginTime != 0 && loginTime > tokenExpiredToElapsedRealtime) {
                info = session;
            }
        }
        return info;
    }

    public void setThemeColor(StyleHelper.ThemeColorKind themeColorKind) {
        prefs.setString(PREF_THEME_COLOR,  themeColorKind.name());
    }
    public StyleHelper.ThemeColorKind getThemeColor() {
        // Stored by name() and rebuilt with valueOf, which throws IllegalArgumentException if the
        // saved name no longer matches a constant, for example after a ThemeColorKind constant is
        // renamed. Defaults to Light.
        final String color = prefs.getString(PREF_THEME_COLOR, StyleHelper.ThemeColorKind.Light.name());
        return StyleHelper.ThemeColorKind.valueOf(color);
    }

    public void setFontSize(StyleHelper.FontSizeKind fontSizeKind) {
        prefs.setString(PREF_FONT_SIZE,  fontSizeKind.name());
    }
    public StyleHelper.FontSizeKind getFontSize() {
        // Same name/valueOf round trip as the theme color; defaults to Medium.
        final String size = prefs.getString(PREF_FONT_SIZE, StyleHelper.FontSizeKind.Medium.name());
        return StyleHelper.FontSizeKind.valueOf(size);
    }

    public void setMemoColor(StyleHelper.MemoColorKind memoColorKind) {
        prefs.setString(PREF_MEMO_COLOR,  memoColorKind.name());
    }
    public StyleHelper.MemoColorKind getMemoColor() {
        // Same name/valueOf round trip; defaults to Red.
        final String color = prefs.getString(PREF_MEMO_COLOR, StyleHelper.MemoColorKind.Red.name());
        return StyleHelper.MemoColorKind.valueOf(color);
    }

    public void setDefaultMap(MapUtils.MapKindCode mapKindCode) {
        prefs.setString(PREF_DEFAULT_MAP, mapKindCode.name());
    }
    public MapUtils.MapKindCode getDefaultMap() {
        // Same name/valueOf round trip; defaults to DAUM.
        final String map = prefs.getString(PREF_DEFAULT_MAP, MapUtils.MapKindCode.DAUM.name());
        return MapUtils.MapKindCode.valueOf(map);
    }

    public void setDefaultNavi(MapUtils.NaviKindCode naviKindCode) {
        prefs.setString(PREF_DEFAULT_NAVI, naviKindCode.name());
    }
    public MapUtils.NaviKindCode getDefaultNavi() {
        // Same name/valueOf round trip; defaults to KAKAO.
        final String navi = prefs.getString(PREF_DEFAULT_NAVI, MapUtils.NaviKindCode.KAKAO.name());
        return MapUtils.NaviKindCode.valueOf(navi);
    }

    public void setTts(boolean isTts) {
        prefs.setBoolean(PREF_TTS,  isTts);
    }
    public boolean isTts() {
        // Defaults to true, so speech stays on until it is turned off.
        return prefs.isBoolean(PREF_TTS, true);
    }

    public void setVibrate(boolean isVibrate) {
        prefs.setBoolean(PREF_VIBRATE, isVibrate);
    }
    public boolean isVibrate() {
        // Defaults to true, like the TTS flag.
        return prefs.isBoolean(PREF_VIBRATE, true);
    }

    public void setOrderSoundIndex(int soundIndex) {
        prefs.setInt(PREF_ORDER_SOUND, soundIndex);
    }
    public int getOrderSoundIndex() {
        // Stores a position in a sound resource array, not a resource id; it defaults to 0, the
        // first entry.
        return prefs.getInt(PREF_ORDER_SOUND, 0);
    }
    public int getOrderSound() {
        final int soundIndex = getOrderSoundIndex();
        // Turns the stored index into a resource id. An index outside ORDER_SOUND_RESOURCES throws
        // ArrayIndexOutOfBoundsException, so the setter must only receive indexes within that
        // array.
        return SoundHelper.ORDER_SOUND_RESOURCES[soundIndex];
    }

    public void setOrderSoundCancelIndex(int soundCancelIndex) {
        prefs.setInt(PREF_ORDER_CANCEL_SOUND, soundCancelIndex);
    }
    public int getOrderSoundCancelIndex() {
        return prefs.getInt(PREF_ORDER_CANCEL_SOUND, 0);
    }
    public int getOrderCancelSound() {
        final int soundCancelIndex = getOrderSoundCancelIndex();
        // Resolves against ORDER_SOUND_CANCEL_RESOURCES, so the cancel index must fit that array,
        // not the order array.
        return SoundHelper.ORDER_SOUND_CANCEL_RESOURCES[soundCancelIndex];
    }

    public void setKakaoOrderSoundIndex(int soundIndex) {
        prefs.setInt(PREF_KAKAO_ORDER_SOUND, soundIndex);
    }
    public int getKakaoOrderSoundIndex() {
        return prefs.getInt(PREF_KAKAO_ORDER_SOUND, 0);
    }
    public int getKakaoOrderSound() {
        final int soundIndex = getKakaoOrderSoundIndex();
        // Kakao order sounds index the same array as regular order sounds, so both settings choose
        // from one list.
        return SoundHelper.ORDER_SOUND_RESOURCES[soundIndex];
    }

    public void setKakaoOrderSoundCancelIndex(int soundCancelIndex) {
        prefs.setInt(PREF_KAKAO_ORDER_CANCEL_SOUND, soundCancelIndex);
    }
    public int getKakaoOrderSoundCancelIndex() {
        return prefs.getInt(PREF_KAKAO_ORDER_CANCEL_SOUND, 0);
    }
    public int getKakaoOrderCancelSound() {
        final int soundCancelIndex = getKakaoOrderSoundCancelIndex();
        // Also shares the regular cancel-sound array.
        return SoundHelper.ORDER_SOUND_CANCEL_RESOURCES[soundCancelIndex];
    }

    public void setMessageSoundIndex(int soundIndex) {
        prefs.setInt(PREF_MESSAGE_SOUND, soundIndex);
    }
    public int getMessageSoundIndex() {
        return prefs.getInt(PREF_MESSAGE_SOUND, 0);
    }
    public int getMessageSound() {
        final int soundIndex = getMessageSoundIndex();
        // Resolves against MESSAGE_SOUND_RESOURCES, with the same in-range requirement on the
        // stored index.
        return SoundHelper.MESSAGE_SOUND_RESOURCES[soundIndex];
    }

    public void setCardLog(CardLogDto cardLog) {
        try {
            // setObject declares IOException and ClassNotFoundException. On either one the key is
            // removed, so the previous card log does not remain as if it were current.
            prefs.setObject(PREF_PAYMENT_CARD_LOG, cardLog);
        } catch (IOException | ClassNotFoundException e) {
            prefs.removePref(PREF_PAYMENT_CARD_LOG);
        }
    }
    public CardLogDto getCardLog() {
        CardLogDto object = null;
        try {
            // Any read failure is swallowed and null returned, so null here means either nothing
            // stored or unreadable.
            object = (CardLogDto) prefs.getObject(PREF_PAYMENT_CARD_LOG);
        } catch (IOException | ClassNotFoundException e) {
        }
        return object;
    }

    public void setPaymentTranNo(String tranNo) {
        prefs.setString(PREF_PAYMENT_TRAN_NO, tranNo);
    }
    public String getPaymentTranNo() {
        // Null default, unlike getId, so callers can tell an unset number from an empty string.
        return prefs.getString(PREF_PAYMENT_TRAN_NO, null);
    }

    public void setPaymentOrder(OrderSummaryDto order) {
        try {
            // Same remove-on-failure rule as setCardLog.
            prefs.setObject(PREF_PAYMENT_ORDER, order);
        } catch (IOException | ClassNotFoundException e) {
            prefs.removePref(PREF_PAYMENT_ORDER);
        }
    }
    public OrderSummaryDto getPaymentOrder() {
        OrderSummaryDto object = null;
        try {
            // Null when the read fails, as with getCardLog.
            object = (OrderSummaryDto) prefs.getObject(PREF_PAYMENT_ORDER);
        } catch (IOException | ClassNotFoundException e) {
        }
        return object;
    }

    public void setPaymentCancel(boolean cancel) {
        prefs.setBoolean(PREF_PAYMENT_CANCEL, cancel);
    }
    public boolean isPaymentCancel() {
        // Defaults to false when no cancel flag has been saved.
        return prefs.isBoolean(PREF_PAYMENT_CANCEL, false);
    }

    public void setPaymentPrice(int price) {
        prefs.setInt(PREF_PAYMENT_PRICE, price);
    }
    public int getPaymentPrice() {
        // Defaults to 0 when no price has been saved.
        return prefs.getInt(PREF_PAYMENT_PRICE, 0);
    }

    public void setPaymentInstallment(int installment) {
        prefs.setInt(PREF_PAYMENT_INSTALLMENT, installment);
    }
    public int getPaymentInstallment() {
        // Defaults to 0 when no installment has been saved.
        return prefs.getInt(PREF_PAYMENT_INSTALLMENT, 0);
    }

    public void setPaymentForm(CardPaymentRequest.Form form) {
        try {
            // Same remove-on-failure rule as the other payment objects.
            prefs.setObject(PREF_PAYMENT_FORM, form);
        } catch (IOException | ClassNotFoundException e) {
            prefs.removePref(PREF_PAYMENT_FORM);
        }
    }
    public CardPaymentRequest.Form getPaymentForm() {
        CardPaymentRequest.Form object = null;
        try {
            // Null when the read fails.
            object = (CardPaymentRequest.Form) prefs.getObject(PREF_PAYMENT_FORM);
        } catch (IOException | ClassNotFoundException e) {
        }
        return object;
    }


    public boolean isOrderSearchShare() {
        // Defaults to false.
        return prefs.isBoolean(PREF_ORDER_SEARCH_SHARE, false);
    }

    public void setOrderSearchShare(boolean orderSearchShare) {
        prefs.setBoolean(PREF_ORDER_SEARCH_SHARE, orderSearchShare);
    }

    public Set<Long> getSelectedOrderGroupNos() {
        Set<Long> object = null;
        try {
            // The cast checks only that the object is a Set; element types are not checked here,
            // and a ClassCastException is not caught by this handler.
            object = (Set<Long>) prefs.getObject(PREF_SELECTED_ORDER_GROUP_NOS);
        } catch (IOException | ClassNotFoundException e) {
        }
        return object;
    }

    public void setSelectedOrderGroupNos(Set<Long> orderGroupNos) {
        try {
            // On a write failure the key is removed rather than left holding an earlier selection.
            prefs.setObject(PREF_SELECTED_ORDER_GROUP_NOS, orderGroupNos);
        } catch (IOException | ClassNotFoundException e) {
            prefs.removePref(PREF_SELECTED_ORDER_GROUP_NOS);
        }
    }

    public void setExposeShareShopDistance(int expose) {
        prefs.setInt(PREF_EXPOSE_SHARE_SHOP_DISTANCE, expose);
    }
    public int getExposeShareShopDistance() {
        // Returns 1000 when nothing has been saved.
        return prefs.getInt(PREF_EXPOSE_SHARE_SHOP_DISTANCE, 1000);
    }

    public boolean isJusoSync() {
        // Defaults to false, unlike most of the address flags that follow.
        return prefs.isBoolean(PREF_JUSO_SYNC, false);
    }

    public void setJusoSync(boolean isJusoSyncVersion) {
        prefs.setBoolean(PREF_JUSO_SYNC, isJusoSyncVersion);
    }

    public boolean isShopAddress() {
        // Defaults to true, as do the shop delivery distance, bunji detail and road address flags
        // below; memo single line and pickup close default to false.
        return prefs.isBoolean(PREF_SHOP_ADDRESS, true);
    }

    public void setShopAddress(boolean isShopAddressVersion) {
        prefs.setBoolean(PREF_SHOP_ADDRESS, isShopAddressVersion);
    }

    public boolean isShopDeliveryDistance() {
        return prefs.isBoolean(PREF_SHOP_DELIVERY_DISTANCE, true);
    }

    public void setShopDeliveryDistance(boolean isShopDeliveryAddressVersion) {
        prefs.setBoolean(PREF_SHOP_DELIVERY_DISTANCE, isShopDeliveryAddressVersion);
    }

    public boolean isDeliveryBunjiDetail() {
        return prefs.isBoolean(PREF_DELIVERY_BUNJI_DETAIL, true);
    }

    public void setDeliveryBunjiDetail(boolean isDeliveryBunjiDetailVersion) {
        prefs.setBoolean(PREF_DELIVERY_BUNJI_DETAIL, isDeliveryBunjiDetailVersion);
    }

    public boolean isRoadAddress() {
        return prefs.isBoolean(PREF_ROAD_ADDRESS, true);
    }

    public void setRoadAddess(boolean isRoadAddessVersion) {
        prefs.setBoolean(PREF_ROAD_ADDRESS, isRoadAddessVersion);
    }

    public boolean isMemoSingleLine() {
        return prefs.isBoolean(PREF_MEMO_SINGLE_LINE, false);
    }

    public void setMemoSingleLine(boolean isMemoSingleLineVersion) {
        prefs.setBoolean(PREF_MEMO_SINGLE_LINE, isMemoSingleLineVersion);
    }

    public boolean isPickupClose() {
        return prefs.isBoolean(PREF_PICKUP_CLOSE, false);
    }

    public void setPickupClose(boolean isPickupCloseVersion) {
        prefs.setBoolean(PREF_PICKUP_CLOSE, isPickupCloseVersion);
    }

    public void setLng(double lng){
        // Saved as a string through Double.toString, so 127.0276 is stored as "127.0276" and
        // parsed back by getLng.
        prefs.setString(PREF_LNG, lng+"");
    }

    public double getLng(){
        double lng = 0;
        try {
            // A missing key parses the "0" default, and an unparsable string is logged and yields
            // 0, so 0 stands for both unset and unreadable.
            lng = Double.parseDouble(prefs.getString(PREF_LNG, "0"));
        }catch(Exception e){
            e.printStackTrace();
        }
        return lng;
    }

    public void setLat(double lat){
        prefs.setString(PREF_LAT, lat+"");
    }

    public double getLat(){
        double lat = 0;
        try {
            // Same parse-with-fallback rule as getLng.
            lat = Double.parseDouble(prefs.getString(PREF_LAT, "0"));
        }catch(Exception e){
            e.printStackTrace();
        }
        return lat;
    }

    public void setMyNoticeNo(long myNoticeVersion){
        prefs.setLong(PREF_MY_NOTICE_NO, myNoticeVersion);
    }

    public Long getMyNoticeNo(){
        // Boxed, but null only if getLong throws; an unset key gives 0.
        Long noticeVersion = null;
        try {
            noticeVersion = prefs.getLong(PREF_MY_NOTICE_NO, 0);
        }catch(Exception e){
            e.printStackTrace();
        }
        return  noticeVersion;
    }

    public boolean isMyNoticeNoCheck(){
        return prefs.isBoolean(PREF_MY_NOTICE_NO_CHECK, false);
    }

    public void setMyNoticeNoCheck(boolean isMyNoticeVersionCheck){
        prefs.setBoolean(PREF_MY_NOTICE_NO_CHECK, isMyNoticeVersionCheck);
    }

    public void setOrderSort(DomainType.OrderSort orderSort) {
        try {
            // Stores the enum as a serialized object, unlike the name()-based enums above; on a
            // write failure the key is removed.
            prefs.setObject(PREF_ORDER_SORT, orderSort);
        } catch (IOException | ClassNotFoundException e) {
            prefs.removePref(PREF_ORDER_SORT);
        }
    }
    public DomainType.OrderSort getOrderSort() {
        DomainType.OrderSort object = null;
        try {
            // Null when unset or unreadable; no default sort is picked here, so callers must
            // supply one.
            object = (DomainType.OrderSort) prefs.getObject(PREF_ORDER_SORT);
        } catch (IOException | ClassNotFoundException e) {
        }
        return object;
    }

    public void setOrderSortOrderBy(boolean orderBy){
        prefs.setBoolean(PREF_ORDER_SORT_ORDER_BY, orderBy);
    }

    public boolean isOrderSortOrderBy(){
        // Defaults to true when no ordering direction has been saved.
        return prefs.isBoolean(PREF_ORDER_SORT_ORDER_BY, true);
    }

    public void setOrderLayoutCodes(List<DomainType.OrderLayoutCode> orderLayoutCodes) {
        try {
            // Same remove-on-failure rule as setOrderSort.
            prefs.setObject(PREF_ORDER_LAYOUT_CODES, orderLayoutCodes);
        } catch (IOException | ClassNotFoundException e) {
            prefs.removePref(PREF_ORDER_LAYOUT_CODES);
        }
    }
    public List<DomainType.OrderLayoutCode> getOrderLayoutCodes() {
        List<DomainType.OrderLayoutCode> object = null;
        try {
            // The cast checks only that the object is a List; element types are not checked here.
            object = (List<DomainType.OrderLayoutCode>) prefs.getObject(PREF_ORDER_LAYOUT_CODES);
        } catch (IOException | ClassNotFoundException e) {
        }
        return object;
    }

    public void setOrderDetailVersion(DomainType.OrderDetailVersion orderDetailVersion) {
        prefs.setString(PREF_ORDER_DETAIL_VERSION,  orderDetailVersion.name());
    }
    public DomainType.OrderDetailVersion getOrderDetailVersion() {
        // Same name/valueOf round trip as the theme color; defaults to Version1.
        final String color = prefs.getString(PREF_ORDER_DETAIL_VERSION, DomainType.OrderDetailVersion.Version1.name());
        return DomainType.OrderDetailVersion.valueOf(color);
    }

    public void setPopupShow(boolean isPopup){
        prefs.setBoolean(PREF_POPUP_SHOW, isPopup);
    }

    public boolean isPopupShow(){
        // Defaults to true, so popups show until turned off.
        return prefs.isBoolean(PREF_POPUP_SHOW, true);
    }

    public void setFirst(boolean isFirst){
        prefs.setBoolean(PREF_FIRST, isFirst);
    }

    public boolean isFirst(){
        // Defaults to true, so the first-run state holds until setFirst(false) is saved.
        return prefs.isBoolean(PREF_FIRST, true);
    }

    public void setAgreement(boolean isAgreement){
        prefs.setBoolean(PREF_AGREEMENT, isAgreement);
    }

    public boolean isAgreement(){
        // Defaults to false until agreement is saved.
        return prefs.isBoolean(PREF_AGREEMENT, false);
    }

    public void setCNTKakaoStoreCode(String cntKakaoStoreCode){
        prefs.setString(PREF_CNT_KAKAO_STORE_CODE, cntKakaoStoreCode);
    }

    public String getCNTKakaoStoreCode(){
        // Null default, so callers can tell an unset code from an empty one.
        return prefs.getString(PREF_CNT_KAKAO_STORE_CODE, null);
    }

    public void setCNTKakaoStoreCheck(boolean isCntKakaoStoreCheck){
        prefs.setBoolean(PREF_CNT_KAKAO_STORE_CHECK, isCntKakaoStoreCheck);
    }

    public boolean isCNTKakaoStoreCheck(){
        // Defaults to false.
        return prefs.isBoolean(PREF_CNT_KAKAO_STORE_CHECK, false);
    }

    public void setRelayStores(List<ApiShopCodesDto> stores) {
        try {
            // Unlike the payment setters, write failures here are rethrown as RuntimeException
            // instead of removing the key.
            prefs.setObject(PREF_RELAY_STORES, stores);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    public List<ApiShopCodesDto> getRelayStores() {
        try {
            // A null read becomes a new empty list, so callers never receive null. A read failure
            // propagates as a RuntimeException instead.
            List<ApiShopCodesDto> stores = (List<ApiShopCodesDto>) prefs.getObject(PREF_RELAY_STORES);
            if (stores == null) {
                stores = new ArrayList<>();
            }
            return stores;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void setKakaoStores(List<ApiShopCodesDto> stores) {
        try {
            prefs.setObject(PREF_KAKAO_STORES, stores);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    public List<ApiShopCodesDto> getKakaoStores() {
        try {
            // Same null-to-empty-list rule and rethrow as getRelayStores.
            List<ApiShopCodesDto> stores = (List<ApiShopCodesDto>) prefs.getObject(PREF_KAKAO_STORES);
            if (stores == null) {
                stores = new ArrayList<>();
            }
            return stores;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void setRelayData(RelayData data) {
        try {
            // Write failures are rethrown as RuntimeException.
            prefs.setObject(PREF_RELAY_DATA, data);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public RelayData getRelayData() {
        try {
            // This local shadows the data field, which this method never reads or sets.
            RelayData data = (RelayData) prefs.getObject(PREF_RELAY_DATA);
            if (data == null) {
                // A missing value is replaced with a new RelayData from its no-argument
                // constructor instead of returning null.
                data = new RelayData();
            }
            return data;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void setRelayUrl(APIHostInfoResponse.Data data) {
        try {
            prefs.setObject(PREF_RELAY_URL, data);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The only reader that tolerates a stored object of another type: the ClassCastException
     * branch returns a fresh Data, while any other failure is rethrown.
     */
    public APIHostInfoResponse.Data getRelayUrl() {
        try {
            APIHostInfoResponse.Data data = (APIHostInfoResponse.Data) prefs.getObject(PREF_RELAY_URL);
            if (data == null) {
                // A missing value becomes a new Data from its no-argument constructor.
                data = new APIHostInfoResponse.Data();
            }
            return data;
        } catch (ClassCastException e) {
            APIHostInfoResponse.Data data = new APIHostInfoResponse.Data();
            return data;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void setTimeSync(long milliSeconds){
        try {
            // Write failures are rethrown, while getTimeSync only logs read failures.
            prefs.setLong(PREF_TIME_SYNC, milliSeconds);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public long getTimeSync(){
        long milliSeconds = 0;
        try {
            // Returns 0 when unset; a read failure is logged and also yields 0.
            milliSeconds = prefs.getLong(PREF_TIME_SYNC, 0);
        }catch(Exception e){
            e.printStackTrace();
        }
        return milliSeconds;
    }

    public void setLastOrderRequest(Date now){
        try {
            // Uses the store's date accessor rather than setObject; failures are rethrown.
            prefs.setDate(PREF_LAST_ORDER_REQUEST, now);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getLastOrderRequest(){
        Date now = null;
        try {
            // Null when unset or when the read fails; the failure is logged.
            now = prefs.getDate(PREF_LAST_ORDER_REQUEST, null);
        }catch(Exception e){
            e.printStackTrace();
        }
        return now;
    }

    public void setPaymentLogs(List<PaymentLocalLog> paymentLogs){
        try {
            // Write failures are only logged and leave the earlier stored list in place, while
            // getPaymentLogs rethrows its read failures.
            prefs.setObject(PREF_PAYMENT_LOGS, paymentLogs);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public List<PaymentLocalLog> getPaymentLogs(){
        try {
            // A null read becomes an empty list; a read failure is rethrown as RuntimeException.
            List<PaymentLocalLog> paymentLogs = (List<PaymentLocalLog>) prefs.getObject(PREF_PAYMENT_LOGS);
            if (paymentLogs == null) {
                paymentLogs = new ArrayList<>();
            }
            return paymentLogs;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
