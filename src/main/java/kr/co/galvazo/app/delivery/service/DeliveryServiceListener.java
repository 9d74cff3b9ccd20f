/*
 * Declares the callbacks DeliveryServiceHelper delivers: the connection state, errors, and one
 * method for each broadcast its receiver handles. onCallbackBegin and onCallbackEnd, which the
 * helper also calls, come from the inherited ServiceCallback.ServiceCallbackListener. Local
 * broadcasts and ServiceConnection events reach these methods on the main thread.
 */
package kr.co.galvazo.app.delivery.service;

import java.util.List;

import kr.co.galvazo.app.common.api.ServiceCallback;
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

public interface DeliveryServiceListener extends ServiceCallback.ServiceCallbackListener {

    ////////////////////////////////////////////////////////////////////////////////////////////////

    // service connection status
    void onDeliveryServiceConnected(boolean status);

    // session ack
    void onDeliveryServiceSession(TokenInfo session);

    // session status
    void onDeliveryServiceSessionState(NetManager.SessionState sessionState);

    // receive packet
    void onDeliveryServiceReceived(Packet<?> packet);

    // card payment ack
    void onDeliveryServicePayment(boolean success, boolean retry, Packet<?> result);

    // error
    void onDeliveryServiceError(String message, Throwable ex);

    // finish application (blocked staff)
    void onFinishApplication(String message);

    ////////////////////////////////////////////////////////////////////////////////////////////////

    // DeliveryService internals
    void onDeliveryServiceOrdersChanged();

    /**
     * Receives the menu and order from ACTION_ORDER_CHANGED; either one is null when the broadcast
     * does not carry it.
     */
    void onDeliveryServiceOrderChanged(AppConstants.OrderMenu orderMenu, OrderSummaryDto orderSummary);

    /**
     * The helper passes in the ArrayList taken from the broadcast.
     */
    void onDeliveryServiceDelayOrderChanged(List<OrderDelayDto> delayOrders);

    /**
     * Answers the ACTION_READY_ORDER_LIST broadcast, not the broadcast for getReadyOrderList.
     */
    void onDeliveryServiceReadyOrderList(List<OrderSummaryDto> readyOrderList);

    /**
     * Answers the ACTION_GET_READY_ORDER_LIST broadcast.
     */
    void onDeliveryServiceGetReadyOrderList(List<OrderSummaryDto> orderList);

    /**
     * By the time this is called, AppController already holds this setting.
     */
    void onDeliveryServiceCompanySetting(CompanySettingDto setting);

    /**
     * By the time this is called, AppController already holds this staff object.
     */
    void onDeliveryServiceStaff(StaffDetailDto staff);

    void onDeliveryServiceMessage(MessageLogDto message);

    void onDeliveryServiceDepositChange(DepositChangeCallback.Data depositChange);

    void onDeliveryServiceDepositOut(DepositOutCallback.Data depositOut);

    /**
     * Takes longitude first; both values are -1 when the broadcast lacks them.
     */
    void onDeliveryMyLocation(double lng, double lat);
}
