package com.zenbefen.app6857ug38pd.util;

public class SocialCheckUtils {

    //check统一社会信用代码
    public static boolean isValidUnifiedSocialCreditIdentifier(String UnifiedSocial) {
        //公式开始
        String code = "0123456789ABCDEFGHJKLMNPQRTUWXY";

        //模
        int[] ws = new int[]{1, 3, 9, 27, 19, 26, 16, 17, 20, 29, 25, 13, 8, 24, 10, 30, 28};

        //求和
        int sum = 0;
        // Input must be non-null; a code has 18 characters: one per weight plus the check
        // character. Example: a sum of 5 mod 31 selects code[26], 'T'.
        if (UnifiedSocial.length() != ws.length + 1) {
            return false;
        }
        for (int i = 0; i < UnifiedSocial.length() - 1; i++) {
            int index = code.indexOf(UnifiedSocial.substring(i, i + 1));
            if (index < 0) {
                return false;
            }
            sum += ws[i] * index;
        }

        //取模
        sum = sum % 31;

        //检验码（余数为0时校验码为'0'）
        char checkCode = code.toCharArray()[(31 - sum) % 31];

        if (UnifiedSocial.substring(UnifiedSocial.length() - 1).equals(checkCode + "")) {
            return true;
        } else {
            return false;
        }
    }
}
