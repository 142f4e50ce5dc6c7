// Stand-in for ToolsFinal's StringUtils (cn.finalteam.toolsfinal.StringUtils).
package cn.finalteam.toolsfinal;

public class StringUtils {

    /**
     * True for null, "" and whitespace only.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
