/*
 * Converts order status codes from several sources into the shared RelayOrderStatus enum, and
 * turns that enum into a display string. The sources are single-letter strings,
 * CNTKakaoOrderStatus values and numeric string codes. Every converter uses the same pattern:
 * start from null and assign only on an exact match, so any unknown input gives null rather than a
 * default. getBaegofaStatus2RelayStatus chooses between the letter converter and the numeric
 * converter, depending on which input is present.
 */
package kr.co.galvazo.app.common.service.base.relay;

import android.content.Context;
import android.text.TextUtils;

import kr.co.galvazo.app.common.R;
import kr.co.galvazo.app.common.domain.DomainType.CNTKakaoOrderStatus;
import kr.co.galvazo.app.common.domain.DomainType.RelayOrderStatus;

public class RelayBaseOrderStatus {

  /**
   * Returns the string resource for each of the six statuses. For null or any other value it
   * returns "", and in that case context is never touched.
   */
  public static String getRelayOrderStatusKorean(Context context, RelayOrderStatus status) {
    return status == RelayOrderStatus.O ? context.getString(R.string.relay_order_status_O)
        : status == RelayOrderStatus.M ? context.getString(R.string.relay_order_status_M)
            : status == RelayOrderStatus.D ? context.getString(R.string.relay_order_status_D)
                : status == RelayOrderStatus.C ? context.getString(R.string.relay_order_status_C)
                    : status == RelayOrderStatus.E ? context.getString(R.string.relay_order_status_E)
                        : status == RelayOrderStatus.F ? context.getString(R.string.relay_order_status_F) : "";
  }

  /**
   * The match is exact and case-sensitive, so "o" or "X" leave status null, and null or empty
   * input skips the checks and also returns null.
   */
  public static RelayOrderStatus stringStatus2RelayOrderStatus(String code) {
    RelayOrderStatus status = null;
    if (!TextUtils.isEmpty(code)) {
      if ("O".equals(code)) {
        status = RelayOrderStatus.O;
      } else if ("M".equals(code)) {
        status = RelayOrderStatus.M;
      } else if ("D".equals(code)) {
        status = RelayOrderStatus.D;
      } else if ("C".equals(code)) {
        status = RelayOrderStatus.C;
      } else if ("E".equals(code)) {
        status = RelayOrderStatus.E;
      } else if ("F".equals(code)) {
        status = RelayOrderStatus.F;
      }
    }
    return status;
  }

  /**
   * Each constant maps to the RelayOrderStatus of the same name, and only O, M, D, C and E are
   * handled, so this method never returns F. Null or any other constant returns null.
   */
  public static RelayOrderStatus kakaoOrderStatus2RelayOrderStatus(CNTKakaoOrderStatus code) {
    RelayOrderStatus status = null;
    if (code != null) {
      if (code == CNTKakaoOrderStatus.O) {
        status = RelayOrderStatus.O;
      } else if (code == CNTKakaoOrderStatus.M) {
        status = RelayOrderStatus.M;
      } else if (code == CNTKakaoOrderStatus.D) {
        status = RelayOrderStatus.D;
      } else if (code == CNTKakaoOrderStatus.C) {
        status = RelayOrderStatus.C;
      } else if (code == CNTKakaoOrderStatus.E) {
        status = RelayOrderStatus.E;
      }
    }
    return status;
  }

  /**
   * 022, 031, 032, 041 and 042 map to O, M, F, D and E in that order. The five codes 922, 931,
   * 932, 941 and 942 all map to C, and anything else, including null or empty, returns null.
   */
  public static RelayOrderStatus baegofaOrderStatus2RelayOrderStatus(String code) {
    RelayOrderStatus status = null;
    if (!TextUtils.isEmpty(code)) {
      if ("022".equals(code)) {
        status = RelayOrderStatus.O;
      } else if ("031".equals(code)) {
        status = RelayOrderStatus.M;
      } else if ("032".equals(code)) {
        status = RelayOrderStatus.F;
      } else if ("041".equals(code)) {
        status = RelayOrderStatus.D;
      } else if ("042".equals(code)) {
        status = RelayOrderStatus.E;
      } else if ("922".equals(code)) {
        status = RelayOrderStatus.C;
      } else if ("931".equals(code)) {
        status = RelayOrderStatus.C;
      } else if ("932".equals(code)) {
        status = RelayOrderStatus.C;
      } else if ("941".equals(code)) {
        status = RelayOrderStatus.C;
      } else if ("942".equals(code)) {
        status = RelayOrderStatus.C;
      }
    }
    return status;
  }

  /**
   * A non-empty status always wins, with no fallback. ("", "931") gives C through the numeric
   * codes, ("D", "022") gives D, and ("X", "022") gives null, because an unknown letter is not
   * retried against orderStatus.
   */
  public static RelayOrderStatus getBaegofaStatus2RelayStatus(String status, String orderStatus) {
    RelayOrderStatus relayOrderStatus;
    if (TextUtils.isEmpty(status)) {
      relayOrderStatus = baegofaOrderStatus2RelayOrderStatus(orderStatus);
    } else {
      relayOrderStatus = stringStatus2RelayOrderStatus(status);
    }
    return relayOrderStatus;
  }
}
