package com.jalvelix.baselib.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request signatures (login, codes, orders) are SecurityUtil.SHA1 of "key=...&a=..&b=.." strings. */
@RunWith(RobolectricTestRunner.class)
public class SecurityUtilTest {
    @Test
    public void sha1IsLowerCaseHexOfUtf8Bytes() {
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", SecurityUtil.SHA1("abc"));
        // non-ASCII text is hashed as UTF-8
        assertEquals("3e3d59a25863752a880bf25e1172ec5b77d8f743", SecurityUtil.SHA1("验证码"));
    }

    @Test
    public void base64OfUtf8() {
        assertEquals("aG9wZQ==", SecurityUtil.Base64("hope"));
    }
}
