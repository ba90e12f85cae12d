/*
 * A FileProvider subclass that adds nothing beyond its own class name.
 */
package com.zenbefen.app6857ug38pd.util;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
