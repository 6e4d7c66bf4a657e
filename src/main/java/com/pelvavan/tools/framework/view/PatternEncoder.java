package com.pelvavan.tools.framework.view;

import java.util.List;

/**
 * 把手势图案（格子列表）编码成保存用的字符串：每个格子一个字符，按九宫格键盘的位置记为 '1'..'9'
 * （第一行 1 2 3，第二行 4 5 6，第三行 7 8 9），所以字符串长度等于格子数。
 */
public final class PatternEncoder {

    private PatternEncoder() {
    }

    public static String encode(List<LockPatternView.Cell> pattern) {
        if (pattern == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(pattern.size());
        for (LockPatternView.Cell cell : pattern) {
            result.append((char) ('1' + cell.getRow() * 3 + cell.getColumn()));
        }
        return result.toString();
    }
}
