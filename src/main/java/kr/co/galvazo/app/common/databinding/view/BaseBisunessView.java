/*
 * Holds a business's owner, name, phone numbers, address and coordinates, with Lombok generating
 * accessors, equals, hashCode and toString.
 */
package kr.co.galvazo.app.common.databinding.view;

import lombok.Data;

@Data
public class BaseBisunessView {
    private String bossName;
    private String businessName;
    private String telNo;
    private String cellNo;
    /**
     * Generated equals uses the CharSequence's own equals, so a String and a StringBuilder with
     * the same text can differ.
     */
    private CharSequence address;
    private double lng;
    private double lat;
}
