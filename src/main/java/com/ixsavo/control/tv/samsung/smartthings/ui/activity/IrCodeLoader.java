/*
 * Takes file paths from a file loader and reads the first one. It undoes a repeating XOR over the
 * file's characters and parses the result as a JSON array of objects with key and code strings.
 * Each key is upper-cased with Locale.ROOT and mapped to its code, and the whole batch is merged
 * into the shared static irCodes map of IrRemoteActivity.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.ixsavo.control.tv.code.util.NativeLib;

import device.FileUtils;

import files.FileLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IrCodeLoader implements FileLoader.Callback {
    @Override
    public final void onLoaded(List<String> list) {
        ArrayMap codes;
        // An empty list leaves irCodes untouched. An empty first path merges an empty map, which
        // also changes nothing.
        if (list.size() > 0) {
            String path = list.get(0);
            HashMap map = IrRemoteActivity.irCodes;
            if (TextUtils.isEmpty(path)) {
                codes = new ArrayMap();
            } else {
                codes = new ArrayMap();
                File file = new File(path);
                String text;
                try {
                    text = FileUtils.readStreamToString(new FileInputStream(file));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // A missing file goes on as empty text. The XOR loop then runs zero times, and
                    // the JSON parse below fails and is only logged.
                    text = "";
                }
                char[] chars = text.toCharArray();
                // The file content is XOR-ed with a key derived from the file name
                char[] key = NativeLib.ra(file.getName()).toCharArray();
                int keyIndex = 0;
                // The key index wraps to 0 after the key's last character. With a 3-character key,
                // text characters 0, 3 and 6 all use key[0].
                for (int index = 0; index < chars.length; index++) {
                    chars[index] = (char) (chars[index] ^ key[keyIndex]);
                    keyIndex++;
                    if (keyIndex == key.length) {
                        keyIndex = 0;
                    }
                }
                try {
                    JSONArray entries = new JSONArray(String.valueOf(chars));
                    for (int entryIndex = 0; entryIndex < entries.length(); entryIndex++) {
                        JSONObject entry = entries.getJSONObject(entryIndex);
                        String name = entry.getString("key");
                        String upperCase = name.toUpperCase(Locale.ROOT);
                        String code = entry.getString("code");
                        // Keys that differ only in case collapse to one entry, and the later array
                        // entry wins.
                        codes.put(upperCase, code);
                    }
                } catch (JSONException e) {
                    // Entries parsed before a bad one are kept, because codes is still merged
                    // below.
                    e.printStackTrace();
                }
            }
            map.putAll(codes);
        }
    }

    /**
     * The activity argument is not stored.
     */
    public IrCodeLoader(BaseActivity activity) {}
}
