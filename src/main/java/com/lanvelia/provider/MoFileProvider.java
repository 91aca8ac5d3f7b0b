/*
 * Empty FileProvider subclass that inherits all of its behaviour from the support library
 * FileProvider.
 */
package com.lanvelia.provider;

import android.support.v4.content.FileProvider;

public class MoFileProvider extends FileProvider {
}
