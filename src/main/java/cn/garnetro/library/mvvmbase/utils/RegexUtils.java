package cn.garnetro.library.mvvmbase.utils;

import java.util.regex.Pattern;

import cn.garnetro.library.mvvmbase.config.Constants;

/**
 * Whole-input checks against the patterns in Constants.
 */
public class RegexUtils {

    private RegexUtils() {
    }

    /**
     * A "1" followed by ten digits, nothing else (Constants.regexPhone). Null is not a number.
     */
    public static boolean isMobileSimple(CharSequence input) {
        return isMatch(Constants.regexPhone, input);
    }

    public static boolean isEmail(CharSequence input) {
        return isMatch(Constants.regexEmail, input);
    }

    private static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
