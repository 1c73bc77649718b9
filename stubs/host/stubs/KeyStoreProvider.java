// Stand-in: a java.security.Provider named "AndroidKeyStore" standing in for the device key
// store, so that AES256Util can generate and fetch its AES key on the JVM. Keys live in one
// static in-memory map shared by every KeyStore instance (the "device").
package stubs;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class KeyStoreProvider extends Provider {

    public static final String NAME = "AndroidKeyStore";

    /** The device store: alias -> key. */
    static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    public KeyStoreProvider() {
        super(NAME, "1.0", "Stand-in for the Android key store");
        // The services build their SPIs directly, so no class is looked up by name.
        putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object param) {
                return new Store();
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", AesGenerator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object param) {
                return new AesGenerator();
            }
        });
    }

    public static synchronized void install() {
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new KeyStoreProvider());
        }
    }

    /** Forgets every stored key (for tests that need a fresh device). */
    public static void clearKeys() {
        KEYS.clear();
    }

    public static class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // Returns the stored SecretKeySpec itself, so getEncoded() gives the raw key bytes,
            // whereas keys from the real Android key store keep their material inside it and give
            // null from getEncoded().
            return alias == null ? null : KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            KEYS.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return alias != null && KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return engineContainsAlias(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }

        /**
         * Any stream and password are ignored here, while the real Android key store accepts only
         * a null stream and a null password in load.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
            // the device store is always loaded
        }
    }

    public static class AesGenerator extends KeyGeneratorSpi {
        private String alias;
        private int keySize = 256;
        private SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (params == null) {
                throw new InvalidAlgorithmParameterException("needs a KeyGenParameterSpec");
            }
            int size;
            if (params instanceof KeyGenParameterSpec) {
                KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
                alias = spec.getKeystoreAlias();
                size = spec.getKeySize();
            } else {
                // The provider is JVM-wide, but each Robolectric sandbox loads its own copy of
                // KeyGenParameterSpec, so a spec from another class loader is read by reflection.
                try {
                    Method getAlias = params.getClass().getMethod("getKeystoreAlias");
                    Method getSize = params.getClass().getMethod("getKeySize");
                    alias = (String) getAlias.invoke(params);
                    size = (Integer) getSize.invoke(params);
                } catch (ReflectiveOperationException e) {
                    throw new InvalidAlgorithmParameterException("not a KeyGenParameterSpec: " + params);
                }
            }
            if (alias == null) {
                throw new InvalidAlgorithmParameterException("no key store alias");
            }
            // An unset size of -1 becomes 256 here, while the real AES generator of the Android
            // key store defaults to 128 bits. No other size is checked, so 100 gives a 12-byte
            // key.
            keySize = size == -1 ? 256 : size;
            if (random != null) {
                this.random = random;
            }
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (alias == null) {
                throw new IllegalStateException("not initialised");
            }
            byte[] bytes = new byte[keySize / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // The key lives only in this JVM's map, while the real Android key store keeps
            // generated keys on the device across process restarts.
            KEYS.put(alias, key);
            return key;
        }
    }
}
