/*
 * Static checks for registration input: a phone-number pattern test and inclusive 6 to 16
 * character length limits for usernames and passwords.
 */
package com.welnoTec.gamesdk.util;

import java.util.regex.PatternSyntaxException;

public class ValidateUtil {

	public static boolean isPhoneNumEqualsRegex(String str) throws PatternSyntaxException {
        boolean isPhone = false;
        // The whole string must be 11 digits: one of the listed three-digit prefixes or 147, then
        // eight digits. For example, "13912345678" passes and "12012345678" fails.
        String expr = "^((13[0-9])|(15[0-35-9])|(18[0235-9])|(17[0-8])|(147))\\d{8}$";
        if (str.matches(expr)) {
            isPhone = true;
        }
        return isPhone;
    }
	
	public static boolean isUsernameLegal(String username) {
		boolean isLegal = false;
		int lenght = username.length();
		if (lenght >= 6 && lenght <= 16) {
			isLegal = true;
		}
		return isLegal;
	}

	public static boolean isPasswordLegal(String password) {
		boolean isLegal = false;
		int lenght = password.length();
		if (lenght >= 6 && lenght <= 16) {
			isLegal = true;
		}
		return isLegal;
	}

}
