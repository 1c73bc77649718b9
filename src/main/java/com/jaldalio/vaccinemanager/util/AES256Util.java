/*
 * Encrypts and decrypts strings with AES-GCM using a secret key held in the Android Keystore under
 * a fixed alias. The one instance is created on the first getInstance call, and its constructor
 * loads the keystore and creates the key when the alias is missing. aesEncode puts a fresh random
 * nonce in front of the ciphertext and tag and returns Base64. aesDecode reverses that layout, so
 * it accepts only strings made by aesEncode with the same keystore key. The RSA helpers and
 * getSecretKey handle a separate random key stored in SharedPreferences in wrapped form.
 */
package com.jaldalio.vaccinemanager.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.jaldalio.vaccinemanager.VaccineManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES256Util {
    /**
     * The JVM initializes LazyHolder, and so runs the constructor, once on the first getInstance
     * call, with no explicit locking.
     */
    private static class LazyHolder {
        private static final AES256Util INSTANCE = new AES256Util();
    }

    public static AES256Util getInstance()
    {
        return LazyHolder.INSTANCE;
    }

    /**
     * Set by the constructor, and stays null if KeyStore.getInstance throws there; aesEncode and
     * aesDecode then fail when they call getKey on it.
     */
    private KeyStore keyStore;
    private Key keySpec;
    /**
     * Nonce size in bytes; aesEncode writes this many bytes ahead of the ciphertext and aesDecode
     * splits the same count off, so both must agree.
     */
    private static final int IV_LENGTH = 12;
    private static final String AndroidKeyStore = "AndroidKeyStore";
    private static final String AES_MODE_CBC = "AES/CBC/PKCS5Padding";
    private static final String AES_MODE_GCM = "AES/GCM/NoPadding";
    private static final String KEY_ALIAS = "com.jaldalio.vaccinemanager";
    private static final String RSA_MODE =  "RSA/ECB/PKCS1Padding";

    /**
     * Keeps a second key in SharedPreferences as the Base64 of its bytes after rsaEncrypt, and on
     * each call runs those stored bytes back through rsaDecrypt to rebuild the key.
     */
    private Key getSecretKey() throws Exception {
        /**
         * 저장된 aes 키를 가져온다.
         */
        SharedPreferences pref = VaccineManager.appContext.getSharedPreferences("com.jaldalio.vaccinemanager", Context.MODE_PRIVATE);
        byte[] aesKeyByte;
        String keyAes;
        keyAes = pref.getString("keyAesKey" ,null);

        if(keyAes==null){
            /**
             * 안드로이드 저장소에 aes 키가 없을때, 새로 생성한다.
             */
            byte[] valueAes = new byte[16];
            // 16 random bytes form a 128-bit AES key.
            new SecureRandom().nextBytes(valueAes);
            /**
             * 생성된 aes 키를 rsa 키를 암호화하고, 안드로이드 저장소에 저장한다.
             */
            byte[] aesKeyByteEncr = rsaEncrypt(valueAes);
            keyAes = Base64.encodeToString(aesKeyByteEncr,Base64.DEFAULT );

            if(keyAes!=null && !keyAes.isEmpty()){
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("keyAesKey", keyAes);
                editor.apply();
            }
        }
        /**
         * rsa 키를 이용하여, aes 키를 복호화 한다.
         */
        byte[] kekVal = Base64.decode(pref.getString("keyAesKey" ,null), Base64.DEFAULT);
        aesKeyByte = rsaDecrypt(kekVal);
        return new SecretKeySpec(aesKeyByte, "AES");
    }


    private byte[] rsaDecrypt(byte[] encrypted) throws Exception {
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry)keyStore.getEntry(KEY_ALIAS, null);
        Cipher input = Cipher.getInstance(RSA_MODE, "AndroidOpenSSL");
        input.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());

        CipherInputStream cipherInputStream = new CipherInputStream(
                new ByteArrayInputStream(encrypted), input);
        // CipherInputStream yields the output one byte at a time, and the length is not known in
        // advance, so bytes are boxed into a list and then copied into an array.
        ArrayList<Byte> values = new ArrayList<>();
        int nextByte;
        while ((nextByte = cipherInputStream.read()) != -1) {
            values.add((byte)nextByte);
        }

        byte[] bytes = new byte[values.size()];
        for(int i = 0; i < bytes.length; i++) {
            bytes[i] = values.get(i).byteValue();
        }
        return  bytes;
    }

    private byte[] rsaEncrypt(byte[] secret) throws Exception {
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry)keyStore.getEntry(KEY_ALIAS, null);
        Cipher inputCipher = Cipher.getInstance(RSA_MODE, "AndroidOpenSSL");
        inputCipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        CipherOutputStream cipherOutputStream = new CipherOutputStream(
                outputStream, inputCipher);
        cipherOutputStream.write(secret);
        // Closing runs the cipher's final step, and RSA output is written to outputStream only
        // then, so the array must be taken after close.
        cipherOutputStream.close();

        return outputStream.toByteArray();
    }


    /**
     * 앱 리소스의 언어 설정을 변경하기 위한 메소드
     */
    private void setLocale(Locale l) {
        Locale.setDefault(l);
        Resources res = VaccineManager.appContext.getResources();
        Configuration config = res.getConfiguration();
        config.locale = l;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /**
     * 안드로이드 키 저장소에 키가 없으면 aes 키를 생성하여 저장한다.
     */
    private AES256Util() {
        try {
            keyStore = KeyStore.getInstance(AndroidKeyStore);
            keyStore.load(null);

            // The key is created only while the alias is absent and is reused afterwards, so
            // strings encoded in earlier runs stay decodable.
            if( !keyStore.containsAlias(KEY_ALIAS)){
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, AndroidKeyStore);
                keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(false)
                        .build());
                keyGenerator.generateKey();
            }
        } catch ( NoSuchAlgorithmException e ) {
            CopLog.e("NoSuchAlgorithmException!");
        } catch (CertificateException e) {
            CopLog.e("CertificateException!");
        } catch (InvalidAlgorithmParameterException e) {
            CopLog.e("InvalidAlgorithmParameterException!");
        } catch (KeyStoreException e) {
            CopLog.e("KeyStoreException!");
        } catch (IOException e) {
            CopLog.e("IOException!");
        } catch (NoSuchProviderException e) {
            CopLog.e("NoSuchProviderException!");
        }
    }

    /**
     * The output is a fresh random 12-byte IV, the ciphertext and a 16-byte tag (128 bits), in
     * Base64. Example: 5 input bytes become 33 bytes, which is 44 Base64 characters. The DEFAULT
     * flag (0) also adds a line break.
     */
    public String aesEncode(String str) throws Exception {
        Cipher cipher = Cipher.getInstance(AES_MODE_GCM);
        byte[] nonce = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(nonce);
        // The tag length of 128 bits gives the 16-byte tag counted above, and aesDecode must use
        // the same length.
        cipher.init(Cipher.ENCRYPT_MODE, keyStore.getKey(KEY_ALIAS,null), new GCMParameterSpec(128, nonce));

        // The string is encoded as UTF-8, the same charset aesDecode uses to rebuild text, so any
        // string round-trips.
        byte[] encrypted = cipher.doFinal(str.getBytes("UTF-8"));
        byte[] output = new byte[nonce.length + encrypted.length];
        System.arraycopy(nonce, 0, output, 0, nonce.length);
        System.arraycopy(encrypted, 0, output, nonce.length, encrypted.length);

        String byteToString = Base64.encodeToString(output, Base64.DEFAULT);

        return byteToString;
    }

    public String aesDecode(String str) throws Exception {

        Cipher cipher = Cipher.getInstance(AES_MODE_GCM);
        byte[] decodedBytes = Base64.decode(str.getBytes(), Base64.DEFAULT);
        // The nonce is taken in place from the first 12 decoded bytes. Input shorter than that
        // makes GCMParameterSpec throw.
        cipher.init(Cipher.DECRYPT_MODE, keyStore.getKey(KEY_ALIAS,null), new GCMParameterSpec(128, decodedBytes, 0, IV_LENGTH));


        // For the 44-character example, 33 bytes decode and 12 are the nonce. doFinal checks the
        // 16-byte tag in the remaining 21 bytes and strips it, leaving 5 plaintext bytes. If any
        // byte was changed or a different key is used, doFinal throws instead of returning text.
        byte[] decrypted = cipher.doFinal(decodedBytes, IV_LENGTH, decodedBytes.length - IV_LENGTH);

        return new String(decrypted, "UTF-8");
    }

}
