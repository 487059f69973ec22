/*
 * Signs a string with an RSA private key for Alipay orders. The base64 PKCS#8 key text is decoded
 * into a PrivateKey, the UTF-8 bytes of the content are signed with SHA1WithRSA, and the signature
 * is returned as base64.
 */
package com.alsavo.user.home.alipay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 功能：支付宝订单签名（RSA，SHA1WithRSA）
 */
public class SignUtils {

    private static final String ALGORITHM = "RSA";

    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";

    private static final String DEFAULT_CHARSET = "UTF-8";

    /**
     * @param content    待签名内容
     * @param privateKey PKCS8 格式、base64 编码的私钥
     * @return base64 编码的签名，失败返回 null
     */
    public static String sign(String content, String privateKey) {
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            KeyFactory keyf = KeyFactory.getInstance(ALGORITHM);
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);

            java.security.Signature signature = java.security.Signature.getInstance(SIGN_ALGORITHMS);
            signature.initSign(priKey);
            signature.update(content.getBytes(DEFAULT_CHARSET));

            byte[] signed = signature.sign();
            // NO_WRAP leaves out line breaks, so the signature is a single line that can go
            // straight into a request string.
            return Base64.encodeToString(signed, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
