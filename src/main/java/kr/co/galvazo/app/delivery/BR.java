/*
 * Assigns sequential int ids, from _all = 0 up to shopSummaryView = 10, to named variables such as
 * activity, holder and orderSummaryView.
 */
package kr.co.galvazo.app.delivery;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int cardLogView = 2;

  public static final int dialog = 3;

  public static final int fragment = 4;

  public static final int holder = 5;

  public static final int onClickView = 6;

  public static final int orderItemView = 7;

  public static final int orderSummaryView = 8;

  public static final int shopSettingView = 9;

  public static final int shopSummaryView = 10;
}
