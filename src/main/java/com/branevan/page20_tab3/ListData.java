/*
 * One category: an id, display name and item list.
 */
package com.branevan.page20_tab3;

import java.util.List;

public class ListData {
    public Long id = 0L;
    public String classify = "";
    public List<ListInfoData> list = null;
}
