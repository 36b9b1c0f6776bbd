package remote;

/**
 * Key of the call screen's hidden caller-list address. The real key is not in these sources: this
 * all-zero AES-128 key keeps the cipher usable but opens nothing, so the request fails through
 * ErrorListener.
 */
public class KeyProvider {
    public static final byte[] keyBytes = new byte[16];
}
