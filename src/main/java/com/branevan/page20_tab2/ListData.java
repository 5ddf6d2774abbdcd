/*
 * Plain holder for one category: its id, name and items.
 */
package com.branevan.page20_tab2;

import java.util.List;

public class ListData {

  public Long id = 0L;
  public String classify = "";
  public List<ListInfoData> list = null;
}
