/*
 * Provides a no-op implementation of DeliveryServiceListener in which every callback only writes a
 * debug line to the Android log. Each line goes under the fixed log tag "galvazo-delivery" and
 * reads as the instance's own tag, a dot, and the callback's name. A subclass can extend it and
 * override just the callbacks it handles, while the rest keep logging. No state is shared beyond
 * the tag, so callbacks can arrive in any order.
 */
package kr.co.galvazo.app.delivery.service;

import android.util.Log;

import java.util.List;

import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.common.model.dto.OrderDelayDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.Packet;
import kr.co.galvazo.app.common.packet.callback.DepositChangeCallback;
import kr.co.galvazo.app.common.packet.callback.DepositOutCallback;
import kr.co.galvazo.app.common.service.NetManager;
import kr.co.galvazo.app.delivery.app.AppConstants;

/**
 * 델리버리서비스 콜백 어댑터
 */
public class DeliveryServiceAdapter implements DeliveryServiceListener {

    /** 로그출력용 태그 */
    private String tag;

    /**
     * 생성자
     * @param tag 로그출력용 태그
     */
    public DeliveryServiceAdapter(String tag) {
        // The tag is stored as given and prefixed to every log message; a null tag prints as
        // "null" through string concatenation.
        this.tag = tag;
    }

    @Override
    public void onFinishApplication(String message) {
        Log.d("galvazo-delivery", this.tag + ".onFinishApplication");
    }

    @Override
    public void onDeliveryServiceConnected(boolean isConnected) {
        Log.d("galvazo-delivery", this.tag + ".onDeliveryServiceConnected");
    }

    @Override
    public void onDeliveryServiceSession(TokenInfo session) {
        Log.d("galvazo-delivery", this.tag + ".onDeliveryServiceSession");
    }

    @Override
    public void onDeliveryServiceSessionState(NetManager.SessionState sessionState) {
        // Only this callback and onDeliveryServicePayment add a value to the message, with the
        // session state shown through its string form.
        Log.d("galvazo-delivery", this.tag + ".onDeliveryServiceSessionState: " + sessionState);
    }

    @Override
    public void onDeliveryServiceReceived(Packet<?> packet) {
        Log.d("galvazo-delivery", this.tag + ".onDeliveryServiceMessage");
    }

    @Override
    public void onDeliveryServicePayment(boolean isSuccess, boolean isRetry, Packet<?> result) {
        // Only the success flag is logged; the retry flag and the result packet are not used.
        Log.d("galvazo-delivery", this.tag + ".onDeliveryServicePayment: " + isSuccess);
    }

    @Override
    public void onDeliveryServiceError(String message, Throwable throwable) {
        // The message text is not logged, and the throwable goes to Log.d, which appends its stack
        // trace to the entry.
        Log.d("galvazo-delivery", this.tag + ".onDeliveryServiceError", throwable);
    }

    @Override
    public void onDeliveryServiceCompanySetting(CompanySettingDto companySetting) {
        Log.d("galvazo-delivery", this.tag + ".onDeliveryServiceCompanySetting");
    }

    @Override
    public void onDeliveryServiceStaff(StaffDetailDto staff) {
        Log.d("galvazo-delivery", this.tag + ".onDeliveryServiceStaff");
    }

    @Override
    public void onDeliveryServiceOrdersChanged() {
        Log.d("galvazo-delivery", this.tag + ".onDeliveryServiceOrdersChanged");
    }

    @Override
    public void onDeliveryServiceOrderChanged(AppConstants.OrderMenu orderMenu, OrderSummaryDto order) {
        // Neither the order menu nor the order summary appears in the log, so the entry shows only
        // that a change arrived.
        Log.d("galvazo-delivery", this.tag + ".onDeliveryServiceOrderChanged");
    }

    @Override
    public void onDeliveryServiceDelayOrderChanged(List<OrderDelayDto> orderDelayList) {
        Log.d("galvazo-delivery", this.tag + ".onDeliveryServiceDelayOrderChanged");
    }

    @Override
    public void onDeliveryServiceReadyOrderList(List<OrderSummaryDto> orders) {
        Log.d("galvazo-delivery", this.tag + ".onDeliveryServiceReadyOrderList");
    }

    @Override
    public void onDeliveryServiceGetReadyOrderList(List<OrderSummaryDto> orders) {
        Log.d("galvazo-delivery", this.tag + ".onDeliveryServiceGetReadyOrderList");
    }

    @Override
    public void onDeliveryServiceMessage(MessageLogDto message) {
        Log.d("galvazo-delivery", this.tag + ".onDeliveryServiceMessage");
    }

    @Override
    public void onDeliveryServiceDepositChange(DepositChangeCallback.Data data) {
        Log.d("galvazo-delivery", this.tag + ".onDeliveryServiceDepositChange");
    }

    @Override
    public void onDeliveryServiceDepositOut(DepositOutCallback.Data data) {
        Log.d("galvazo-delivery", this.tag + ".onDeliveryServiceDepositOut");
    }

    @Override
    public void onDeliveryMyLocation(double lng, double lat) {
        // The longitude and latitude are not written, so the log records only that a location
        // update arrived.
        Log.d("galvazo-delivery", this.tag + ".onDeliveryMyLocation");
    }

    @Override
    public void onCallbackBegin() {
        // With onCallbackEnd this logs the start of a callback cycle, so matching begin and end
        // lines in the log mark each cycle's span.
        Log.d("galvazo-delivery", this.tag + ".onCallbackBegin");
    }

    @Override
    public void onCallbackEnd(boolean isSuccess, int code, String message, Throwable throwable) {
        // None of the end arguments (success flag, code, message or throwable) is logged, unlike
        // onDeliveryServiceError.
        Log.d("galvazo-delivery", this.tag + ".onCallbackEnd");
    }
}
