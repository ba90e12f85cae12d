/*
 * Reads a properties file from the app's assets once, when the object is built, and copies each
 * key and value into a map while logging the pair. Later lookups go only to that map and return
 * the caller's default when a key is absent.
 */
package com.tallelio.fresco;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

@Deprecated
public class PropertiesFile {

	private Map<String, String> mProperties = new HashMap<String, String>();

	public PropertiesFile(Context activity, String propertiesFile) {
		Properties properties = new Properties();
		AssetManager assetManager = activity.getAssets();

		try {
			InputStream inputStream = assetManager.open(propertiesFile);
			InputStream bufferIStream = new BufferedInputStream(inputStream);

			properties.load(bufferIStream);

			for (String key : properties.stringPropertyNames()) {
				String value = properties.getProperty(key);
				mProperties.put(key, value);
				Log.d("DFresco", key + "=" + value);
			}
			bufferIStream.close();

		} catch (IOException e) {
			// When open or load throws, the copy loop never runs, so the map stays empty and every
			// getValue returns its default.
			e.printStackTrace();
		}

	}

	public String getValue(String key, String defaultvalue) {
		String result = mProperties.get(key);
		return result != null ? result : defaultvalue;
	}
}
