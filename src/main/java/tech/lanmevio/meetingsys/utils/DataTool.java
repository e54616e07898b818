package tech.lanmevio.meetingsys.utils;

/**
 * Small text checks.
 */
public class DataTool {

    /**
     * True if the text holds a digit, which tells a picked date or time from a hint.
     */
    public static boolean isContainsNum(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
