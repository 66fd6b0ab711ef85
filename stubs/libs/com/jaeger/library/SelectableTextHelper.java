// Stand-in for jaeger's SelectableTextHelper (com.jaeger.library, no published coordinate). The
// app only sets the static flag t (false while its buttons are locked, true when they are restored),
// so that flag is all there is.
package com.jaeger.library;

public class SelectableTextHelper {
    public static boolean t;

    private SelectableTextHelper() {}
}
