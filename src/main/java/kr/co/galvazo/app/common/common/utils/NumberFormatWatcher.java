package kr.co.galvazo.app.common.common.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigInteger;
import java.text.DecimalFormat;

/**
 * <pre>
 * kr.co.galvazo.app.common.common.utils.NumberFormatWatcher.java
 *
 * 설명:
 *   - 금액 입력란에 천 단위 콤마를 넣는 TextWatcher (예: 12000 -> 12,000)
 *   - 값을 읽을 때는 FormatUtils.string2double / string2int (콤마 무시)를 쓴다.
 * </pre>
 */
public class NumberFormatWatcher implements TextWatcher {

    private final EditText editText;
    private boolean isFormatting;

    private NumberFormatWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * EditText에 콤마 TextWatcher를 붙이고, 이미 들어 있는 값도 맞춘다.
     *
     * @param editText 입력란
     * @return 붙인 watcher
     */
    public static NumberFormatWatcher of(EditText editText) {
        NumberFormatWatcher watcher = new NumberFormatWatcher(editText);
        editText.addTextChangedListener(watcher);
        watcher.afterTextChanged(editText.getText());
        return watcher;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isFormatting || s == null) return;

        String text = s.toString();
        String digits = text.replaceAll("[^0-9]", "");
        String formatted = digits.isEmpty() ? "" : new DecimalFormat("#,##0").format(new BigInteger(digits));
        if (formatted.equals(text)) return;

        // 커서 뒤에 있던 숫자 개수를 유지
        int selection = editText.getSelectionEnd();
        if (selection < 0 || selection > text.length()) selection = text.length();
        int digitsAfter = text.substring(selection).replaceAll("[^0-9]", "").length();

        isFormatting = true;
        // 숫자 전용 입력(DigitsKeyListener) 필터가 콤마를 지우지 않도록 잠시 뺀다
        InputFilter[] filters = s.getFilters();
        s.setFilters(new InputFilter[0]);
        s.replace(0, s.length(), formatted);
        s.setFilters(filters);
        isFormatting = false;

        int position = formatted.length();
        int count = 0;
        while (position > 0 && count < digitsAfter) {
            position--;
            if (Character.isDigit(formatted.charAt(position))) count++;
        }
        if (position <= s.length()) editText.setSelection(position);
    }
}
