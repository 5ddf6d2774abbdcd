/*
 * Holds the single binding variable id, _all, used by this module.
 */
package com.branevan.page20_tab1;

public class BR {
    public static final int _all = 0;
}
