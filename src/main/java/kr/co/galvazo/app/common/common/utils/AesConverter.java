/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, using a key taken straight from a
 * secret string's bytes. generateKey must run first: it stores the key spec and a 16-byte IV
 * copied from the front of the key, and every later call reuses both. The String methods wrap the
 * byte methods with charset conversion and unwrapped Base64. Each byte method builds a fresh
 * Cipher through cipher(mode).
 */
package kr.co.galvazo.app.common.common.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * <pre>
 * kr.co.galvazo.app.common.common.utils.AesConverter.java
 *
 * 설명:
 *   - AES/CBC/PKCS5Padding 암복호화
 *   - 키: 비밀 문자열의 바이트 (16/24/32 바이트 = AES-128/192/256), IV: 키의 앞 16 바이트
 *   - 문자열은 지정 문자셋으로 바꾸어 암호화하고, 암호문은 Base64 문자열로 주고받는다
 * </pre>
 */
public class AesConverter {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private final String charset;
    private SecretKeySpec keySpec;
    private IvParameterSpec ivSpec;

    /**
     * @param charset 문자열 변환 문자셋 (예: UTF-8)
     */
    public AesConverter(String charset) {
        this.charset = charset;
    }

    /**
     * 비밀 문자열로 키와 IV 생성
     */
    public void generateKey(String secret) throws UnsupportedEncodingException {
        // Key size is the encoded byte count, not the character count. For example, 16 ASCII
        // characters in UTF-8 give 16 bytes, which is AES-128. Any length other than 16, 24 or 32
        // bytes is rejected later at Cipher.init with InvalidKeyException.
        byte[] key = secret.getBytes(charset);
        byte[] iv = new byte[16];
        // Math.min lets a key shorter than 16 bytes leave the remaining IV bytes zero. A 24- or
        // 32-byte key contributes only its first 16 bytes.
        System.arraycopy(key, 0, iv, 0, Math.min(key.length, iv.length));
        this.keySpec = new SecretKeySpec(key, "AES");
        this.ivSpec = new IvParameterSpec(iv);
    }

    /**
     * 문자열 암호화 (Base64)
     */
    public String encrypt(String plainText) throws UnsupportedEncodingException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        byte[] encrypted = encrypt(plainText.getBytes(charset));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * 문자열 복호화 (Base64)
     */
    public String decrypt(String encryptedText) throws UnsupportedEncodingException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        byte[] decrypted = decrypt(Base64.decode(encryptedText, Base64.NO_WRAP));
        return new String(decrypted, charset);
    }

    /**
     * 바이트 암호화
     */
    public byte[] encrypt(byte[] plainData) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        return cipher(Cipher.ENCRYPT_MODE).doFinal(plainData);
    }

    /**
     * 바이트 복호화
     */
    public byte[] decrypt(byte[] encryptedData) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        return cipher(Cipher.DECRYPT_MODE).doFinal(encryptedData);
    }

    private Cipher cipher(int mode) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException {
        // Turns a missing generateKey call into a clear InvalidKeyException before any Cipher is
        // created.
        if (keySpec == null) {
            throw new InvalidKeyException("AES key is not generated");
        }
        // A new Cipher per call means no cipher state carries over between encrypt and decrypt
        // calls.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, keySpec, ivSpec);
        return cipher;
    }
}
