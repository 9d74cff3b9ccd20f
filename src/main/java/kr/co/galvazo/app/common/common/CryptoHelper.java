/*
 * Wraps an AesConverter so callers can encrypt and decrypt strings and byte arrays with a key
 * derived once in the constructor from a fixed secret. A process-wide instance comes from
 * getInstance. The plain encrypt and decrypt methods turn every caught crypto exception into a
 * BadAccessException with a localized message read through the held Context. The imsi variants
 * swallow failures and hand back their input. The converter must hold a key before any conversion,
 * so the constructor calls generateKey as its last step.
 */
package kr.co.galvazo.app.common.common;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import kr.co.galvazo.app.common.R;
import kr.co.galvazo.app.common.common.utils.AesConverter;
import kr.co.galvazo.app.common.exception.BadAccessException;

public class CryptoHelper {

    /**
     * The converter is created with UTF-8 and must exist before generateKey runs, because
     * generateKey delegates to it.
     */
    public CryptoHelper(Context context) {
        this.context = context;
        this.converter = new AesConverter("UTF-8");
        generateKey("AES_KEY_PLACEHOLDER_0123456789AB");
    }

    private Context context;
    private AesConverter converter;

    private static CryptoHelper instance;
    /**
     * Synchronized so concurrent first calls create only one instance; the Context from the first
     * call is kept for the life of that instance and later arguments are ignored.
     */
    public static synchronized CryptoHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CryptoHelper(context);
        }
        return instance;
    }

    /**
     * Replaces the converter's key for every holder of the shared instance, so text encrypted
     * under the old key is afterwards decrypted with the new one.
     */
    public void generateKey(String secret) {
        try {
            converter.generateKey(secret);
        } catch (UnsupportedEncodingException e) {
            String message = context.getString(R.string.crypto_error_salt);
            throw new BadAccessException(message, e);
        }
    }

    /**
     * Best-effort encryption: on any listed exception the input string is returned unchanged, so
     * the return value alone does not show whether encryption happened.
     */
    public String imsiEncrypt(String plainText) {
        try {
            plainText = this.converter.encrypt(plainText);
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
        }
        return plainText;
    }

    public String encrypt(String plainText) {
        try {
            return this.converter.encrypt(plainText);
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            String message = context.getString(R.string.crypto_error_encrypt);
            throw new BadAccessException(message, e);
        }
    }

    /**
     * Like imsiEncrypt, but it also swallows IllegalArgumentException; on any failure the input
     * comes back unchanged.
     */
    public String imsiDecrypt(String encryptedText) {
        try {
            encryptedText = this.converter.decrypt(encryptedText);
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException | IllegalArgumentException e) {
        }
        return encryptedText;
    }

    /**
     * Unlike imsiDecrypt, this method does not catch an IllegalArgumentException from the
     * converter, so that exception reaches the caller unwrapped.
     */
    public String decrypt(String encryptedText) {
        try {
            return this.converter.decrypt(encryptedText);
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            String message = context.getString(R.string.crypto_error_decrypt);
            throw new BadAccessException(message, e);
        }
    }

    /**
     * Byte-array variant: there is no text encoding step, so UnsupportedEncodingException is not
     * in its catch list.
     */
    public byte[] encrypt(byte[] plainData) {
        try {
            return this.converter.encrypt(plainData);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            String message = context.getString(R.string.crypto_error_encrypt);
            throw new BadAccessException(message, e);
        }
    }

    public byte[] decrypt(byte[] encryptedData) {
        try {
            return this.converter.decrypt(encryptedData);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            String message = context.getString(R.string.crypto_error_decrypt);
            throw new BadAccessException(message, e);
        }
    }
}
