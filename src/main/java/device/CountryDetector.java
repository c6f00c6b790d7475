/*
 * Decides whether the device's country code matches any of thirty-one excluded codes.
 * isRestrictedCountry looks up a TelephonyManager on first use and caches it. It takes the network
 * country for GSM phones, falls back to the SIM country and then to the default locale, and stores
 * the result in the shared static countryCode. The excluded codes are set once when the class
 * loads, so every call compares against the same set. Any exception during the lookup is printed
 * and reported as not restricted.
 */
package device;

import app.codec.StringCodec;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Responsible for detecting and validating the user's country.
 */
public final class CountryDetector {

    /**
     * Cached across calls after the first lookup, so later calls skip rebuilding the service name.
     */
    public static TelephonyManager telephonyManager;
    /**
     * Shared result of the latest lookup. Because it persists between calls, a non-GSM phone
     * reuses a code found earlier and skips the SIM and locale fallbacks when that code is
     * non-empty.
     */
    public static String countryCode = "";

    /**
     * Comparison targets for isRestrictedCountry. Each is assigned exactly once, in the static
     * block below, from StringCodec.decode.
     */
    public static final String excludedCountry31;
    public static final String excludedCountry30;
    public static final String excludedCountry29;
    public static final String excludedCountry28;
    public static final String  excludedCountry27;
    public static final String excludedCountry26;
    public static final String excludedCountry25;
    public static final String excludedCountry24;
    public static final String excludedCountry23;
    public static final String excludedCountry22;
    public static final String excludedCountry21;
    public static final String   excludedCountry20;
    public static final String excludedCountry19;
    public static final String excludedCountry18;
    public static final String  excludedCountry17;
    public static final String excludedCountry16;
    public static final String excludedCountry15;
    public static final String excludedCountry14;
    public static final String   excludedCountry13;
    public static final String excludedCountry12;
    public static final String excludedCountry11;
    public static final String excludedCountry10;
    public static final String   excludedCountry09;
    public static final String excludedCountry08;
    public static final String excludedCountry07;
    public static final String excludedCountry06;
    public static final String   excludedCountry05;
    public static final String excludedCountry04;
    public static final String excludedCountry03;
    public static final String excludedCountry02;
    public static final String excludedCountry01;
    static {
        StringCodec.decode(new byte[] {}, new byte[] {});
        // Runs at class load, before any call to isRestrictedCountry can read these fields.
        excludedCountry31 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry30 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry29 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry28 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry27 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry26 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry25 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry24 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry23 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry22 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry21 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry20 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry19 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry18 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry17 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry16 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry15 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry14 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry13 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry12 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry11 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry10 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry09 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry08 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry07 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry06 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry05 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry04 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry03 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry02 = StringCodec.decode(new byte[] {}, new byte[] {});
        excludedCountry01 = StringCodec.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Returns true only when the resolved code equals one of the excluded values, ignoring case.
     * The resolved code also stays in countryCode for other readers.
     */
    public static boolean isRestrictedCountry(Context context)
    {
        try {
            // The service name is rebuilt only while the cache is null, which normally means only
            // on the first call.
            if (telephonyManager == null)
            {
                // XOR-decode the system service name with a repeating key
                byte[] data = {};
                byte[] key = {};
                int dataLength = data.length;
                int keyLength = key.length;
                int keyIndex = 0;
                int index = 0;
                // Each byte is XORed in place with the key byte at the current key position.
                // keyIndex wraps to 0 at the key's end, so a short key repeats over longer data:
                // with a 3-byte key, data index 3 uses key index 0 again.
                while (index < dataLength)
                {
                    if (keyIndex >= keyLength)
                    {
                        keyIndex = 0;
                    }
                    data[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                // The XORed bytes are read as UTF-8 and used as the system service name. The
                // returned service is cast to TelephonyManager and cached.
                telephonyManager = (TelephonyManager) context.getSystemService(
                    new String(data, StandardCharsets.UTF_8));
            }
            
            // Phone type 1 is TelephonyManager.PHONE_TYPE_GSM. Only then is the network country
            // read. Other phone types keep the previous countryCode and rely on the fallbacks
            // below when it is empty.
            if (telephonyManager.getPhoneType() == 1)
            {
                // Overwrites any code left by an earlier call.
                countryCode = telephonyManager.getNetworkCountryIso();
                // decoded value is not used
                byte[] data = {};
                byte[] key = {};
                int dataLength = data.length;
                int keyLength = key.length;
                int keyIndex = 0;
                int index = 0;
                while (index < dataLength)
                {
                    if (keyIndex >= keyLength)
                    {
                        keyIndex = 0;
                    }
                    data[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                new String(data, StandardCharsets.UTF_8);
            }
            // Falls back to the SIM country when no code is set yet. TextUtils.isEmpty treats null
            // and "" alike.
            if (TextUtils.isEmpty(countryCode))
            {
                countryCode = telephonyManager.getSimCountryIso();
                // decoded value is not used
                byte[] data = {};
                byte[] key = {};
                int dataLength = data.length;
                int keyLength = key.length;
                int index = 0;
                int keyIndex = 0;
                while (index < dataLength)
                {
                    if (keyIndex >= keyLength)
                    {
                        keyIndex = 0;
                    }
                    data[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                new String(data, StandardCharsets.UTF_8);
            }
            // The last fallback is the default locale's region, which is empty for a locale that
            // has only a language.
            if (TextUtils.isEmpty(countryCode))
            {
                countryCode = Locale.getDefault().getCountry();
                // decoded value is not used
                byte[] data = {};
                byte[] key = {};
                int dataLength = data.length;
                int keyLength = key.length;
                int index = 0;
                int keyIndex = 0;
                while (index < dataLength)
                {
                    if (keyIndex >= keyLength)
                    {
                        keyIndex = 0;
                    }
                    data[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                new String(data, StandardCharsets.UTF_8);
            }
            // Every comparison ignores case, so a code read in lower case still matches an
            // excluded value stored in upper case. The country counts as unrestricted only when
            // all thirty-one comparisons differ.
            if (!countryCode.equalsIgnoreCase(excludedCountry01) && !countryCode.equalsIgnoreCase(excludedCountry02)
                    && !countryCode.equalsIgnoreCase(excludedCountry03) && !countryCode.equalsIgnoreCase(excludedCountry04)
                    && !countryCode.equalsIgnoreCase(excludedCountry05) && !countryCode.equalsIgnoreCase(excludedCountry06)
                    && !countryCode.equalsIgnoreCase(excludedCountry07) && !countryCode.equalsIgnoreCase(excludedCountry08)
                    && !countryCode.equalsIgnoreCase(excludedCountry09) && !countryCode.equalsIgnoreCase(excludedCountry10)
                    && !countryCode.equalsIgnoreCase(excludedCountry11) && !countryCode.equalsIgnoreCase(excludedCountry12)
                    && !countryCode.equalsIgnoreCase(excludedCountry13) && !countryCode.equalsIgnoreCase(excludedCountry14)
                    && !countryCode.equalsIgnoreCase(excludedCountry15) && !countryCode.equalsIgnoreCase(excludedCountry16)
                    && !countryCode.equalsIgnoreCase(excludedCountry17) && !countryCode.equalsIgnoreCase(excludedCountry18)
                    && !countryCode.equalsIgnoreCase(excludedCountry19) && !countryCode.equalsIgnoreCase(excludedCountry20)
                    && !countryCode.equalsIgnoreCase(excludedCountry21) && !countryCode.equalsIgnoreCase(excludedCountry22)
                    && !countryCode.equalsIgnoreCase(excludedCountry23) && !countryCode.equalsIgnoreCase(excludedCountry24)
                    && !countryCode.equalsIgnoreCase(excludedCountry25) && !countryCode.equalsIgnoreCase(excludedCountry26)
                    && !countryCode.equalsIgnoreCase(excludedCountry27) && !countryCode.equalsIgnoreCase(excludedCountry28)
                    && !countryCode.equalsIgnoreCase(excludedCountry29) && !countryCode.equalsIgnoreCase(excludedCountry30)
                    && !countryCode.equalsIgnoreCase(excludedCountry31))
            {
                return false;
            }
            return true;
        } catch (Exception exception)
        {
            // Any failure, including a service lookup that yields null, is printed and reported as
            // not restricted.
            exception.printStackTrace();
            return false;
        }
    }
}
