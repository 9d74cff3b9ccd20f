/*
 * Response packet for an order price: the caller fills a Data object with fee amounts and shop
 * details through Lombok setters, then passes it with a status code and message to the Packet
 * constructor.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.DataShopDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "ORDER_PRICE_RESPONSE")
public class OrderPriceResponse extends Packet<OrderPriceResponse.Data> implements Serializable {

  public OrderPriceResponse(String statusCd, String message, OrderPriceResponse.Data data) {
    super(statusCd, message, data);
  }

  /**
   * Lombok generates the accessors, equals, hashCode and toString. No constructor is declared, so
   * Data gets a no-argument one, and any fee left unset reads as 0.0.
   */
  @lombok.Data
  public static class Data implements Serializable {
    private double amountFee;
    private double amountCountFee;
    private double manageCallFee;
    private double distanceFee;
    private double companyRegionFee;
    private double shopRegionFee;
    private double saturdayFee;
    private double sundayFee;
    private double holidayFee;
    private double rainFee;
    private double snowFee;
    private double nightFee;
    private double busyTimeFee;
    private double bundleFee;
    private double freeTimeFee;
    private double manualFee;
    private double deliveryFee;
    private double countFee;
    private DataShopDto dataShop;
  }
}
