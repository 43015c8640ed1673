// Stands in for VirtualApp's VASettings (com.lody.virtual, not served): its switches.
package com.lody.virtual.client.stub;

public class VASettings {

    public static boolean ENABLE_IO_REDIRECT;
    public static boolean ENABLE_INNER_SHORTCUT;
}
