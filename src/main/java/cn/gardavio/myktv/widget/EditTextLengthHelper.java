/*
 * Shares one helper object that limits EditText text by a weighted length: characters in the low
 * single-byte range count 1 and all others count 2. lengthResult returns an InputFilter that trims
 * each insertion to what still fits under Num. editTextNum weighs an EditText's current text, cuts
 * it once the weight passes 24, and keeps the cursor inside the shortened text.
 */
package cn.gardavio.myktv.widget;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.widget.EditText;

/**
 * EditText 的输入字符的单例处理类
 */

public class EditTextLengthHelper {

    private static EditTextLengthHelper instance;

    private EditTextLengthHelper() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static EditTextLengthHelper getInstance() {
        if (instance == null) {
            synchronized (EditTextLengthHelper.class) {
                if (instance == null) {
                    instance = new EditTextLengthHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 限制EditText输入框的字数,中文2,英文1和数字1
     */
    public InputFilter lengthResult(final int Num) {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence src,
                                       int start,
                                       int end,
                                       Spanned spanned,
                                       int dStart,
                                       int dEnd) {

                // Weight of the existing text that survives the edit, leaving out the span
                // dStart..dEnd that is being replaced.
                int destNum = 0;
                int sourceNum = 0;
                int srcStart = 0; //src过滤起点
                int srcEnd = 0;//src过滤终点
                int i = 0;

                while (destNum <= Num && i < spanned.length()) {
                    char c = spanned.charAt(i++);
                    // i has already moved past c, so this skips indices dStart to dEnd-1, the
                    // characters the edit replaces.
                    if (i > dStart && i <= dEnd) continue;
                    if (c <= 128) {
                        destNum += 1;
                    } else {
                        destNum += 2;
                    }
                }


                if (destNum > Num)//dest 大于范围
                {
                    i--;
                    // The surviving text alone is over the limit, so the whole insertion is
                    // rejected.
                    return "";

                }

                i = 0;
                // Example: Num 10, surviving text weighing 4, source "cdef中文": the total is 10
                // after 中 and 12 after 文, so i ends at 6 and srcEnd becomes 5, keeping "cdef中".
                while (destNum + sourceNum <= Num && i < src.length()) {
                    char c = src.charAt(i++);
                    if (c < 128) {
                        sourceNum += 1;
                    } else {
                        sourceNum += 2;
                    }
                }
                if (destNum + sourceNum > Num) {
                    srcEnd = --i;
                } else {
                    srcEnd = src.length();
                }

                return src.subSequence(srcStart, srcEnd);
            }
        };
    }

    public int editTextNum(EditText input, int number) {
        Editable editable = input.getText();
        String content = editable.toString();
        int textLength = 0;
        int selEndIndex = Selection.getSelectionEnd(editable);
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (c <= 0x80) {
                textLength++;
            } else {
                textLength += 2;
            }
            // After setText the editable is shorter than content, so the cut happens at most once
            // per call, while counting goes on over the whole original text and that full weight
            // is returned.
            if (textLength > 24 && editable.length() == content.length()) {
                input.setText(content.substring(0, i));
                editable = input.getText();
                //新字符串的长度
                int newLen = editable.length();
                //旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
            }
        }
        // Restores the cursor, clamped when text was cut, e.g. a 30-character text cut to 23 with
        // the cursor at 30 leaves it at 23.
        Selection.setSelection(editable, selEndIndex);

        return textLength;
    }


}
