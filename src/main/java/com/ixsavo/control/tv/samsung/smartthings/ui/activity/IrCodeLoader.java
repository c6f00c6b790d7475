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

/**
 * Reads IR codes from the first path in the list only and merges them into
 * IrRemoteActivity.irCodes; any later paths are ignored.
 */
public final class IrCodeLoader implements FileLoader.Callback {
    @Override
    public final void onLoaded(List<String> list) {
        ArrayMap codes;
        // An empty list leaves the shared map untouched. An empty path merges an empty map, which
        // changes nothing.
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
                    // A missing file falls through as empty text, so the JSON parse fails and
                    // nothing is added.
                    text = "";
                }
                char[] charArray = text.toCharArray();
                // The file content is XOR-ed with a key derived from the file name
                char[] key = NativeLib.ra(file.getName()).toCharArray();
                int i = 0;
                for (int i2 = 0; i2 < charArray.length; i2++) {
                    charArray[i2] = (char) (charArray[i2] ^ key[i]);
                    i++;
                    // The key repeats over the content. With a 3-char key, content char 4 uses key
                    // char 1 again.
                    if (i == key.length) {
                        i = 0;
                    }
                }
                try {
                    JSONArray jSONArray = new JSONArray(String.valueOf(charArray));
                    for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i3);
                        String string = jSONObject.getString("key");
                        // Keys are upper-cased with Locale.ROOT so they don't vary with device
                        // language. For duplicate keys the last code wins, and putAll overwrites
                        // existing entries.
                        String upperCase = string.toUpperCase(Locale.ROOT);
                        String string2 = jSONObject.getString("code");
                        codes.put(upperCase, string2);
                    }
                } catch (JSONException e2) {
                    // A parse error partway through still keeps the entries read before it.
                    e2.printStackTrace();
                }
            }
            map.putAll(codes);
        }
    }

    public IrCodeLoader(BaseActivity activity) {}
}
