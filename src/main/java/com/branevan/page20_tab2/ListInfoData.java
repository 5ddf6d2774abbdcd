/*
 * Plain holder for one item: its id, image URLs and title.
 */
package com.branevan.page20_tab2;

import java.util.List;

public class ListInfoData {
  public Long id = 0L;
  public List<String> imgUrls = null;
  public String title = "";

}
