/*
 * Defines enums for the supported map and navigation app kinds and maps each one to a localized
 * label from string resources.
 */
package kr.co.galvazo.app.common.common;

import android.content.Context;

import kr.co.galvazo.app.common.R;

public class MapUtils {

	
	public enum MapKindCode {
		DAUM,
		NAVER,
	}

	/**
	 * Returns null for a null code.
	 */
	public static String getMapKindName(Context context, MapKindCode mapKindCode) {
		String name = null;
        if (mapKindCode == MapKindCode.DAUM) name = context.getString(R.string.map_kind_daum);
        else if (mapKindCode == MapKindCode.NAVER) name = context.getString(R.string.map_kind_naver);
		return name;
	}

	
	public enum NaviKindCode {
		KAKAO,
		TMAP,
	}

	/**
	 * Same contract as getMapKindName: a null code gives null.
	 */
	public static String getNaviKindName(Context context, NaviKindCode naviKindCode) {
		String name = null;
        if (naviKindCode == NaviKindCode.KAKAO) name = context.getString(R.string.navi_kind_kakao);
        else if (naviKindCode == NaviKindCode.TMAP) name = context.getString(R.string.navi_kind_tmap);
		return name;
	}

}
