/*
 * Maps theme-color, font-size and memo-color choices to localized names and to style or color
 * resources, and reapplies the saved theme and font size to a Context's Theme. Each mapper is a
 * chain of equality checks, so a null or unmatched kind yields null for names and 0 for resources.
 * onCreateReload reads both saved choices from PreferenceHelper and overlays them onto the current
 * Theme, theme color first and font size second.
 */
package kr.co.galvazo.app.common.common;

import android.content.Context;

import kr.co.galvazo.app.common.R;

public class StyleHelper {

	public enum ThemeColorKind {
		Light,
		Dark,
	}

	public static String getThemeColorName(Context context, ThemeColorKind themeColorKind) {
		String name = null;
        if (themeColorKind == ThemeColorKind.Light) name = context.getString(R.string.theme_color_light);
        else if (themeColorKind == ThemeColorKind.Dark) name = context.getString(R.string.theme_color_dark);
		return name;
	}

	/**
	 * For example, Dark gives R.style.ThemeColor_Dark, and null gives 0.
	 */
	public static int getThemeColorStyle(ThemeColorKind themeColorKind) {
		int style = 0;
        if (themeColorKind == ThemeColorKind.Light) style = R.style.ThemeColor_Light;
        else if (themeColorKind == ThemeColorKind.Dark) style = R.style.ThemeColor_Dark;
		return style;
	}

	public enum FontSizeKind {
		ExtremeSmall,
		MoreSmall,
		Small,
		Medium,
		Large,
		MoreLarge,
		ExtremeLarge,
	}

	public static String getFontSizeName(Context context, FontSizeKind fontSizeKind) {
		String name = null;
        if (fontSizeKind == FontSizeKind.ExtremeSmall) name = context.getString(R.string.font_size_extremesmall);
        else if (fontSizeKind == FontSizeKind.MoreSmall) name = context.getString(R.string.font_size_moresmall);
        else if (fontSizeKind == FontSizeKind.Small) name = context.getString(R.string.font_size_small);
        else if (fontSizeKind == FontSizeKind.Medium) name = context.getString(R.string.font_size_medium);
        else if (fontSizeKind == FontSizeKind.Large) name = context.getString(R.string.font_size_large);
        else if (fontSizeKind == FontSizeKind.MoreLarge) name = context.getString(R.string.font_size_morelarge);
        else if (fontSizeKind == FontSizeKind.ExtremeLarge) name = context.getString(R.string.font_size_extremelarge);
		return name;
	}

	/**
	 * Returns the matching FontSize_* style resource, or 0 for null.
	 */
	public static int getFontSizeStyle(FontSizeKind fontSizeKind) {
		int style = 0;
        if (fontSizeKind == FontSizeKind.ExtremeSmall) style = R.style.FontSize_ExtremeSmall;
        else if (fontSizeKind == FontSizeKind.MoreSmall) style = R.style.FontSize_MoreSmall;
        else if (fontSizeKind == FontSizeKind.Small) style = R.style.FontSize_Small;
        else if (fontSizeKind == FontSizeKind.Medium) style = R.style.FontSize_Medium;
        else if (fontSizeKind == FontSizeKind.Large) style = R.style.FontSize_Large;
        else if (fontSizeKind == FontSizeKind.MoreLarge) style = R.style.FontSize_MoreLarge;
		else if (fontSizeKind == FontSizeKind.ExtremeLarge) style = R.style.FontSize_ExtremeLarge;
		return style;
	}
	
	/**
	 * Yello maps to the memo_color_yellow string and color resources in both mappers below.
	 */
	public enum MemoColorKind {
		Red,
		Yello,
		Green,
	}

	public static String getMemoColorName(Context context, MemoColorKind memoColorKind) {
		String name = null;
        if (memoColorKind == MemoColorKind.Red) name = context.getString(R.string.memo_color_red);
        else if (memoColorKind == MemoColorKind.Yello) name = context.getString(R.string.memo_color_yellow);
        else if (memoColorKind == MemoColorKind.Green) name = context.getString(R.string.memo_color_green);
		return name;
	}

	/**
	 * Unlike the other *Style methods, this returns a resolved color value rather than a resource
	 * id; null gives 0.
	 */
	public static int getMemoColorStyle(Context context, MemoColorKind memoColorKind) {
		int color = 0;
		if (memoColorKind == MemoColorKind.Red) color = context.getResources().getColor(R.color.memo_color_red);
        else if (memoColorKind == MemoColorKind.Yello) color = context.getResources().getColor(R.color.memo_color_yellow);
        else if (memoColorKind == MemoColorKind.Green) color = context.getResources().getColor(R.color.memo_color_green);
		return color;
	}
	
	/**
	 * Theme.applyStyle affects only attributes resolved afterwards, so this must run before views
	 * are inflated, typically before setContentView, for the change to show.
	 */
	public static void onCreateReload(Context context) {
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);

        ThemeColorKind themeColorKind = prefs.getThemeColor();
        int themeColorResId = StyleHelper.getThemeColorStyle(themeColorKind);
        // force=true lets this style overwrite attributes already present in the Theme.
        context.getTheme().applyStyle(themeColorResId, true);

        FontSizeKind fontSizeKind = prefs.getFontSize();
        int fontSizeResId = StyleHelper.getFontSizeStyle(fontSizeKind);
        // The font-size style is applied after the theme color, so if both styles set the same
        // attribute, the font-size value wins.
        context.getTheme().applyStyle(fontSizeResId, true);
	}

}
