/*
 * Turns backslash-u escape sequences with four hex digits into the characters they encode, copying
 * everything else unchanged.
 */
package com.android.httplib.rxUtils;

/**
 * 文本转换工具
 */
public class TextConvertUtils {

    /**
     * 把反斜杠u加四位十六进制的转义序列转换成字符，其他内容原样保留
     */
    public static String convertUnicode(String text) {
        // With null text or no escape marker, the same string is returned without copying.
        if (text == null || text.indexOf("\\u") < 0) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            // A match needs a backslash, then u, then four hex digits at i+2 to i+5, so i + 5 must
            // still be inside the text. For the 8 chars a, backslash, u, 0, 0, 4, 1, b, at i=1 the
            // digits 0041 parse to 65, 'A' is appended and i jumps to 7, giving aAb. A tail too
            // short for four digits is copied as is.
            if (c == '\\' && i + 5 < text.length() && text.charAt(i + 1) == 'u' && isHex(text, i + 2)) {
                // The cast yields one UTF-16 unit, so a character outside the BMP needs two
                // escapes in a row.
                sb.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    /**
     * Does no bounds check of its own and relies on the caller's i + 5 test.
     */
    private static boolean isHex(String text, int start) {
        for (int j = start; j < start + 4; j++) {
            if (Character.digit(text.charAt(j), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
