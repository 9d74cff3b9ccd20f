/*
 * Lombok data holder in which every field is a String, including quantity and prices.
 */
package kr.co.galvazo.app.common.databinding.view;

import lombok.Data;

@Data
public class OrderItemView {
    private String name;
    private String ea;
    private String price;
    private String options;
    private String totalPrice;
}
