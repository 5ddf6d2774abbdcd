/*
 * One category: its name, its id and the entries listed under it.
 */
package com.branevan.page20_tab1;

import java.util.List;

public class ListData {
    public List<ListInfoData> list = null;
    public String classify = "";
    public Long id = 0L;
}
