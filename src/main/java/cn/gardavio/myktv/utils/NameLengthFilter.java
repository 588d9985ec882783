package cn.gardavio.myktv.utils;

import android.text.InputFilter;
import android.text.Spanned;

import cn.gardavio.myktv.widget.EditTextLengthHelper;

/**
 * Caps input at a weighted length: a CJK (non-ASCII) char counts 2, others 1. The weighting is
 * EditTextLengthHelper.lengthResult's.
 */
public class NameLengthFilter implements InputFilter {

    private final InputFilter mFilter;

    public NameLengthFilter(int maxLength) {
        mFilter = EditTextLengthHelper.getInstance().lengthResult(maxLength);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return mFilter.filter(source, start, end, dest, dstart, dend);
    }
}
