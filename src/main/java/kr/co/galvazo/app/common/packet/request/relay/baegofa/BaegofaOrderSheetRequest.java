/*
 * Declares no members, so it is only a serializable type with no payload.
 */
package kr.co.galvazo.app.common.packet.request.relay.baegofa;

import java.io.Serializable;

public class BaegofaOrderSheetRequest implements Serializable {
}
