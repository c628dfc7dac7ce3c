/*
 * Enforces a maximum length on an EditText. When afterTextChanged sees more than maxLength
 * characters, it deletes the overflow from the end, puts the cursor at the end and shows a toast.
 * The toast shows the hint, which defaults to a message naming the limit and can be replaced with
 * setHint.
 */
package com.weldano.hxyxt.utils.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 限制输入长度：超出 maxLength 时截掉多出的字并提示
 */
public class StringTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int maxLength;
    private String hint;

    public StringTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
        this.hint = "输入的内容不能超过" + maxLength + "字";
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            // The delete fires afterTextChanged again, but the length now equals maxLength, so the
            // nested call does nothing; pasting 12 characters with a limit of 10 keeps the first
            // 10.
            s.delete(maxLength, s.length());
            // After the truncation the old cursor position could be past the end, so the cursor is
            // moved to the new end.
            editText.setSelection(s.length());
            ToastUtil.showToast(editText.getContext(), hint);
        }
    }
}
