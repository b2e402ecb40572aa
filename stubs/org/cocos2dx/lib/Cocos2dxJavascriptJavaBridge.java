// Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge. There is no script engine behind
// it: the script is written to the log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
