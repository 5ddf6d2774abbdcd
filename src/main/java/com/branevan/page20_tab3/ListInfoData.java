package com.branevan.page20_tab3;

import java.util.List;

/**
 * One entry; Tab3ListAdapter uses imgUrls.get(0) as its cover.
 */
public class ListInfoData {
    public Long id = 0L;
    public List<String> imgUrls = null;
    public String title = "";
}
