/*
 * Shows a dropdown of items from a caller-supplied list whose named String field matches the typed
 * text by Hangul initial-consonant search or by exact equality. setList or setSuperClassList must
 * run first: they store the list and listener and resolve the field by reflection from the first
 * element's class. Each text change rebuilds the shown strings and the parallel searchList of
 * matching items, shows or hides the dropdown, then notifies the listener.
 */
package kr.co.galvazo.app.common.common.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kr.co.galvazo.app.common.R;
import kr.co.galvazo.app.common.common.utils.HangeulChosungSearchUtils;
import kr.co.galvazo.app.common.common.utils.UiUtils;

/**
 * 리스트 항목의 문자열 필드(필드 이름으로 지정)를 초성 검색하여 드롭다운으로 보여주는 AutoCompleteTextView.
 * 필드가 부모 클래스에 선언된 경우 setSuperClassList를 사용한다.
 */

public class HangeulInitialSearchAutoCompleteTextView<T> extends AppCompatAutoCompleteTextView implements TextWatcher, TextView.OnEditorActionListener {

    // 초성 검색에 들어갈 데이터
    private List<T> arrayList;
    private String fieldName;
    private Field field;
    /**
     * Items matching the latest text, kept in the same order as the dropdown strings.
     */
    private List<T> searchList;

    private HangeulInitialSearchAutoCompleteTextViewListener listener;

    public interface HangeulInitialSearchAutoCompleteTextViewListener {
        void onChangeText(String str);
        void onHideKeyboard();
    }

    public HangeulInitialSearchAutoCompleteTextView(Context context) {
        super(context);
    }

    public HangeulInitialSearchAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HangeulInitialSearchAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Always true, so the dropdown may open for any text length instead of waiting for the view's
     * threshold.
     */
    @Override
    public boolean enoughToFilter() {
        return true;
    }
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {}

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable editable) {}

    /**
     * This signature matches TextView's own onTextChanged, so the view calls it on every edit
     * without being added as a watcher.
     */
    @Override
    public void onTextChanged(CharSequence c, int start, int before, int count) {
        try {
            Layout layout = getLayout();
            // Skips matching while the view has no layout yet, such as text set before the first
            // layout pass.
            if (layout != null) {
                setChangeListData(c.toString());
                if (listener != null) listener.onChangeText(c.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (UiUtils.isEditActionDone(actionId, keyEvent)) {
            if (listener != null) listener.onHideKeyboard();
        }
        // Returning false leaves the editor action to the default handling as well.
        return false;
    }

    public void setList(@NonNull List<T> arrayList, @NonNull String fieldName, HangeulInitialSearchAutoCompleteTextViewListener listener) {
        this.arrayList = arrayList;
        this.fieldName = fieldName;
        this.listener = listener;

        // With an empty list no field is resolved, so an earlier field, or null, stays in use.
        if (arrayList.size() > 0) {
            setField();
        }
    }

    // 파라미터가 상속을 받은 클래스일때 사용
    public void setSuperClassList(@NonNull List<T> arrayList, @NonNull String fieldName, HangeulInitialSearchAutoCompleteTextViewListener listener) {
        this.arrayList = arrayList;
        this.fieldName = fieldName;
        this.listener = listener;

        if (arrayList.size() > 0) {
            setSuperClassField();
        }
    }

    private void setField() {
        try {
            // getDeclaredField sees only fields declared on the element's exact class, not
            // inherited ones. When lookup fails, field keeps its previous value.
            field = arrayList.get(0).getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    private void setSuperClassField() {
        try {
            // Looks exactly one level up, so a field declared two or more levels up is not found.
            field = arrayList.get(0).getClass().getSuperclass().getDeclaredField(fieldName);
            field.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    private void setChangeListData(String str) {
        if (!TextUtils.isEmpty(fieldName) && arrayList != null && field != null) {
            List<String> list = new ArrayList<>();
            searchList = new ArrayList<>();

            // Empty text leaves both lists empty, which dismisses the dropdown below.
            if (!TextUtils.isEmpty(str)) {
                boolean isContains;
                for (T t : arrayList) {
                    try {
                        // Null and non-String values fail this check and are skipped.
                        if (field.get(t) instanceof String) {
                            String val = (String) field.get(t);
                            isContains = HangeulChosungSearchUtils.matchString(str, val) || str.equals(val);
                            if (isContains) {
                                list.add(val);
                                searchList.add(t);
                            }
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Example: if 2 of 5 items match, both lists hold those 2 in list order, so dropdown
            // position 1 maps to searchList.get(1).
            if (list.size() == 0) {
                dismissDropDown();
            } else {
                setAdapter(new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, list));
                showDropDown();
            }
        }
    }

    /**
     * Returns the live list from the last text change, which the next change replaces with a new
     * list.
     */
    public List<T> setSearchList() {
        if (searchList == null) searchList = new ArrayList<>();
        return searchList;
    }
}
