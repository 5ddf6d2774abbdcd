/*
 * Binding variable id table; _all is 0, named back by DataBinderMapperImpl.
 */
package com.branevan.page20_tab2;

public class BR {
  public static final int _all = 0;

}
