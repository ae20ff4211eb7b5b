/*
 * Pretty-prints a compact JSON string by walking it one character at a time. It adds line breaks
 * and tab indentation around braces, brackets and commas, and a space after each colon. It does
 * not parse the text; it expects single-line input such as Gson's default output.
 */
package com.teldalia.analytics.debug;

public class JSONTool {

    /**
     * Worked example: {"a":[1,2]} becomes { then a newline, a tab, "a": [, a newline, two tabs, 1,
     * a comma, a newline, two tabs, 2, a newline, a tab, ], a newline and }.
     */
    public static String stringToJSON(String json) {
        // 格式化缩进
        int indentLevel = 0;
        char preChar = '\0';
        StringBuffer buffer = new StringBuffer();
        int len = json.length();
        for (int index = 0; index < len; index++) {
            char currentChar = json.charAt(index);
            switch (currentChar) {
                case '{':
                    indentLevel++;
                    buffer.append(currentChar + "\n");
                    buffer.append(getSpaceOrTab(indentLevel));
                    break;
                case '}':
                    indentLevel--;
                    buffer.append("\n");
                    buffer.append(getSpaceOrTab(indentLevel));
                    buffer.append(currentChar);
                    break;
                case ',':
                    buffer.append(currentChar + "\n");
                    buffer.append(getSpaceOrTab(indentLevel));
                    break;
                case ':':
                    buffer.append(currentChar + " ");
                    break;
                case '[':
                    indentLevel++;
                    // An empty array stays on one line as []. Here the opening bracket skips its
                    // newline, and the closing bracket sees preChar '[' and skips its own newline
                    // too.
                    char next = json.charAt(index + 1);
                    if (next == ']') {
                        buffer.append(currentChar);
                    } else {
                        buffer.append(currentChar + "\n");
                        buffer.append(getSpaceOrTab(indentLevel));
                    }
                    break;
                case ']':
                    indentLevel--;
                    if (preChar == '[') {
                        buffer.append(currentChar);
                    } else {
                        buffer.append("\n" + getSpaceOrTab(indentLevel) + currentChar);
                    }
                    break;
                default:
                    buffer.append(currentChar);
                    break;
            }
            // preChar is used only by the empty-array check for ']'.
            preChar = currentChar;

        }
        return buffer.toString();
    }

    /**
     * Returns one tab per level, and an empty string for level 0 or below.
     */
    private static String getSpaceOrTab(int indentLevel) {
        StringBuffer sbTab = new StringBuffer();
        for (int i = 0; i < indentLevel; i++) {
            sbTab.append('\t');
        }
        return sbTab.toString();
    }
}
